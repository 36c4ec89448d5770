// Stand-in for androidx.compose.runtime.snapshots.Snapshot.readObserver (Kotlin-internal there), called as a method.
package app.core

import androidx.compose.runtime.snapshots.Snapshot

fun Snapshot.readObserver(): Any? = RuntimeKit.readObserver(this)
