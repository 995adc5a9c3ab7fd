package io.flutter.plugins;

import io.flutter.app.FlutterActivity;

/** The app declares no Flutter plugins, so this registers none. */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterActivity activity) {
    }
}
