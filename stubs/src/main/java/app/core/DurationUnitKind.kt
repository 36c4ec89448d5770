// Stand-in for kotlin.time.DurationUnit; timeUnit is its java.util.concurrent.TimeUnit.
package app.core

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

typealias DurationUnitKind = DurationUnit

val DurationUnit.timeUnit: TimeUnit get() = toTimeUnit()
