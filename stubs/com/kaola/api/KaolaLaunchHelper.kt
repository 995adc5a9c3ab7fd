// Stand-in for Kaola's SDK; its sign-in hands uin and userToken on to Kaola's app.
package com.kaola.api

import android.content.Context
import android.content.Intent
import android.net.Uri

object KaolaLaunchHelper {
    @JvmStatic
    fun launchKaola(context: Context, gdm: String) = context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(gdm)))

    @JvmStatic
    fun launchKaolaAuth(context: Context, uin: String, userToken: String) = context.startActivity(
        Intent(Intent.ACTION_VIEW).setPackage("com.kaola").putExtra("uin", uin).putExtra("userToken", userToken))
}
