// Stand-in (R8 name GD) for compose-foundation's interaction.InteractionSource: a = interactions;
// c = kotlinx Flow.collect.
package app.core

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias GD = InteractionSource

fun GD.a(): Flow<Interaction> = interactions

suspend fun Flow<Interaction>.c(collector: FlowCollector<Interaction>) = collect(collector)
