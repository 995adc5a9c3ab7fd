// Stand-in for Flutter's MethodCall.
package io.flutter.plugin.common

/**
 * Flutter's MethodCall accepts any arguments object; this stub accepts only a map or null.
 */
class MethodCall(val method: String, private val arguments: Map<String, *>?) {
    @Suppress("UNCHECKED_CAST")
    fun <T> argument(key: String) = arguments?.get(key) as T?
}
