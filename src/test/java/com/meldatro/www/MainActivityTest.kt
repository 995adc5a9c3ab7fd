/*
 * Drives MainActivity under Robolectric by sending calls through the stub FlutterView as the Dart
 * side would, then checks the reply string and the intents it starts. call records whichever
 * Result callback fires and idles the main looper before reading it. install adds packages to the
 * shadow package manager, which the Kepler stub queries. Start reuses these helpers for one call
 * chosen by system properties.
 */
package com.meldatro.www

import android.content.pm.*
import android.os.Looper
import io.flutter.plugin.common.*
import io.flutter.plugins.KaolaLinker
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

const val JD = "app.JDChannel.api"
const val PAGE = "https://item.jd.com/1.html"

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * JUnit makes a new instance for each test, so each test gets a freshly set-up activity.
     */
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val app = shadowOf(activity.application)

    fun install(name: String) = shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = name })

    /** Sends a call as the Dart side does; returns the reply. */
    fun call(channel: String, method: String, url: String?): String {
        var reply = "none"
        activity.flutterView.send(channel, MethodCall(method, url?.let { mapOf("url" to it) }), object : MethodChannel.Result {
            override fun success(result: Any?) { reply = "success $result" }
            override fun error(code: String, message: String?, details: Any?) { reply = "error $code $message" }
        })
        // Runs the work posted to the main looper, so the reply is set before it is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return reply
    }

    /**
     * The Kepler stub's init always fails, so the first log under the Kepler tag should carry the
     * failure message.
     */
    @Test
    fun startLogsKeplerInitOutcome() = assertTrue(ShadowLog.getLogsForTag("Kepler")[0].msg.contains("授权失败"))

    @Test
    fun jdOpenurl() {
        // Without the JD package, the Kepler stub reports status 3, which the activity answers as
        // error 200.
        assertEquals("error 200 未安装京东", call(JD, "openurl", PAGE))
        install("com.jingdong.app.mall")
        // Once the package is installed, the stub starts JD's app and reports status 0, which is
        // answered as success 100.
        assertEquals("success 100", call(JD, "openurl", PAGE))
        assertEquals("com.jingdong.app.mall", app.nextStartedActivity.`package`)
        assertEquals("error 202 协议错误", call(JD, "openurl", "openapp.jdmobile://x"))
        // A null url sends no arguments. The code "error" is what FlutterView replies when the
        // handler throws a RuntimeException.
        assertTrue(call(JD, "openurl", null).startsWith("error error"))
        assertFalse(activity.isFinishing)
    }

    @Test
    fun kaolaOpenurl() {
        call("com.kaola.api", "openurl", PAGE)
        assertEquals(PAGE, app.nextStartedActivity.dataString)
    }

    @Test
    fun backDesktop() {
        assertEquals("success true", call("android/back/desktop", "backDesktop", null))
        assertTrue(shadowOf(activity).isTaskMovedToBack)
    }

    @Test
    fun kaolaLinker() {
        val k = KaolaLinker()
        for (open in listOf(k::cpsToHome, k::cpsToGoodsDetail, k::cpsToGoodsDetailHk, k::cpsToH5)) {
            open(activity, "a://${open.name}")
            assertEquals("a://${open.name}", app.nextStartedActivity.dataString)
        }
        k.toKaolaAuth("u", "t", activity)
        val auth = app.nextStartedActivity.extras!!
        assertEquals("u t", auth.getString("uin") + " " + auth.getString("userToken"))
    }

    /**
     * getPermissionInfo throws if the manifest does not declare the permission, which fails the
     * test.
     */
    @Test
    fun jpushPermissionIsDeclared() = assertEquals(PermissionInfo.PROTECTION_SIGNATURE,
        activity.packageManager.getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0).protection)
}

/** The start: sends the call that -Dchannel, -Dmethod and -Durl give; -Dinstalled marks a package installed. */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        // Prints Robolectric logs, including the Kepler init outcome.
        ShadowLog.stream = System.out
        val t = MainActivityTest()
        System.getProperty("installed")?.let(t::install)
        println("reply: " + t.call(System.getProperty("channel"), System.getProperty("method"), System.getProperty("url")))
        // Prints null when the call started no activity.
        println("started: " + t.app.nextStartedActivity)
        println("task moved to back: " + shadowOf(t.activity).isTaskMovedToBack)
    }
}
