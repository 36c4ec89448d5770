// Stand-in for kotlinx.coroutines.flow.SharingConfig (Kotlin-internal there): upstream and context of a sharing.
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

class SharingConfig(@JvmField val upstream: Flow<Any?>?, @JvmField val extraBufferCapacity: Int, @JvmField val context: CoroutineContext)
