// Stand-in for androidx.compose.ui.focus.FocusRequester under its readable name (the R8 name is Ou).
package app.core

typealias FocusHandle = Ou
