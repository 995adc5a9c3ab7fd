// Stand-in for JD's Kepler SDK; its authorisation server can't be reached, so init always fails.
package com.kepler.jd.login

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.kepler.jd.Listener.AsyncInitListener
import com.kepler.jd.Listener.OpenAppAction
import com.kepler.jd.sdk.bean.KeplerAttachParameter

object KeplerApiManager {
    private const val JD = "com.jingdong.app.mall"

    fun asyncInitSdk(app: Application, appKey: String, keySecret: String, listener: AsyncInitListener) =
        listener.onFailure()

    fun getWebViewService() = this

    /**
     * The stub ignores parameter, unlike the Kepler SDK, which reads it.
     */
    fun openAppWebViewPage(context: Context, url: String, parameter: KeplerAttachParameter, action: OpenAppAction) {
        if (!url.matches(Regex("https?://.*"))) return action.onStatus(2, url)
        try {
            context.packageManager.getPackageInfo(JD, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            return action.onStatus(3, url)
        }
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(JD)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        action.onStatus(0, url)
    }
}
