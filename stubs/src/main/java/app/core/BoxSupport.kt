// Stand-in for androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy (also StateKt.collectAsState).
package app.core

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object BoxSupport {
  @JvmStatic
  fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): ReadOnlyState =
      PolicyRef(BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints))

  private class PolicyRef(private val policy: MeasurePolicy) : ReadOnlyState, MeasurePolicy by policy {
    override fun real(): MeasurePolicy = policy

    override fun equals(other: Any?): Boolean = policy == (if (other is MeasurePolicyRef) other.real() else other)

    override fun hashCode(): Int = policy.hashCode()
  }
}
