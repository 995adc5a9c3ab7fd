// Stand-in for Flutter's v1 embedding: an Activity showing a FlutterView.
package io.flutter.app

import android.app.Activity
import android.os.Bundle
import io.flutter.view.FlutterView

open class FlutterActivity : Activity() {
    lateinit var flutterView: FlutterView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        flutterView = FlutterView(this)
        setContentView(flutterView)
    }
}
