// Stand-in for kotlinx.coroutines.CoroutineStart.
package app.core

typealias StartMode = kotlinx.coroutines.CoroutineStart
