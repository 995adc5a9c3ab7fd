/*
 * Hosts the Flutter UI and connects three method channels to native actions. onCreate registers
 * plugins, starts the Kepler SDK asynchronously, then binds the handlers: JDChannel passes a URL
 * to openJDUrl, KaolaChannel passes one to KaolaLinker, and backDesktopChannel sends the task to
 * the background. openJDUrl answers its Flutter call later, from the Kepler status callback,
 * through mHandler.
 */
package com.meldatro.www

import android.os.Bundle
import android.os.Handler
import android.os.StrictMode
import android.util.Log

import com.kepler.jd.Listener.AsyncInitListener
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.login.KeplerApiManager
import com.kepler.jd.sdk.bean.KeplerAttachParameter

import io.flutter.app.FlutterActivity
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugins.GeneratedPluginRegistrant
import io.flutter.plugins.KaolaLinker

class MainActivity: FlutterActivity() {
    private val backDesktopChannel = "android/back/desktop"
    internal val eventBackDesktop = "backDesktop"
    val appKey = "YOUR_KEPLER_APP_KEY"
    val keySecret = "YOUR_KEPLER_APP_SECRET"
    /**
     * Created while the activity is constructed, so posted blocks run on the main thread.
     */
    private val mHandler = Handler()

    val JDChannel = "app.JDChannel.api"
    val KaolaChannel = "com.kaola.api"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        GeneratedPluginRegistrant.registerWith(this)

        // The listener only logs the outcome, and onCreate goes on without waiting for it.
        KeplerApiManager.asyncInitSdk(this.application,appKey,keySecret,
                object : AsyncInitListener {
                    override fun onSuccess() {
                        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ")
                    }

                    override fun onFailure() {
                        Log.e("Kepler",
                            "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致")
                    }
        })

        MethodChannel(flutterView, JDChannel).setMethodCallHandler{
                call, result ->
            if (call.method == "openurl") {
                // An "openurl" call must carry a "url" argument, because !! throws if it is
                // absent.
                val url = call.argument<String>("url")!!;
                openJDUrl(url, result);
            }
        }

        MethodChannel(flutterView, KaolaChannel).setMethodCallHandler{
            call, result ->
            if (call.method == "openurl") {
                val url = call.argument<String>("url")!!;

                KaolaLinker().cpsToGoodsDetail(flutterView.context, url)
            }
        }

        // An empty builder replaces any VM policy with one that detects nothing.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())

        initBackDesktop()
    }

    /**
     * The Flutter result is completed inside onStatus, not when this method returns.
     */
    fun openJDUrl(url: String, result: MethodChannel.Result){
        val parameter = KeplerAttachParameter()
        KeplerApiManager.getWebViewService().openAppWebViewPage(this.applicationContext,url, parameter, object :
            OpenAppAction {
            override fun onStatus(status: Int, url: String) {
                // Kepler status codes are mapped to result codes for the Flutter side
                mHandler.post {
                    // Each known status sends one reply, for example status 3 gives error code
                    // "200" and status 0 gives success "100".
                    if(status == 3){
                        Log.i("jingdong", "未安装京东")
                        result.error("200", "未安装京东", null)
                    }else if(status == 4){
                        Log.i("jingdong", "不在白名单")
                        result.error("201", "不在白名单", null)
                    }else if(status == 2){
                        Log.i("jingdong", "协议错误")
                        result.error("202", "协议错误", null)
                    }else if(status == 0){
                        Log.i("jingdong", "呼京东成功")
                        result.success("100")
                    }else if(status == -1100){
                        Log.i("jingdong", "网络异常")
                        result.error("203", "网络异常", null)
                    }
                }
            }
        })
    }

    private fun initBackDesktop() {
        MethodChannel(flutterView, backDesktopChannel).setMethodCallHandler { methodCall, result ->
            if (methodCall.method == eventBackDesktop) {
                // With false, the task moves only when this activity is the root of its task, but
                // the reply is true either way.
                moveTaskToBack(false)
                result.success(true)
            }
        }
    }
}
