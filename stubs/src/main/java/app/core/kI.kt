// Stand-in (R8 name kI) for compose-ui's platform.PlatformTextInputMethodRequest.
package app.core

typealias kI = androidx.compose.ui.platform.PlatformTextInputMethodRequest
