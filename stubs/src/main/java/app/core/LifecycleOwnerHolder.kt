// Stand-in for compose ui-text's input.TextInputService (what ViewScope's second parameter is).
package app.core

typealias LifecycleOwnerHolder = androidx.compose.ui.text.input.TextInputService
