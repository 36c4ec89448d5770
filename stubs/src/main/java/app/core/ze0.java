package app.core;

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy;

/** Stand-in (R8 name) for androidx.compose.ui.layout.SubcomposeSlotReusePolicy. */
public interface ze0 extends SubcomposeSlotReusePolicy {
}
