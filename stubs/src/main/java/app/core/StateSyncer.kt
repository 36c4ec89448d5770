// Stand-in for kotlinx.coroutines.Job (renamed StateSyncer): a = cancel(CancellationException?).
package app.core

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

typealias StateSyncer = Job

fun Job.a(cause: CancellationException?) = cancel(cause)
