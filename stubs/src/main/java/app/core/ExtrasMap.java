package app.core;

import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Map;

/** Stand-in for androidx.lifecycle.viewmodel.CreationExtras: map is its (Kotlin-internal) key-value map. */
public final class ExtrasMap {
    public final Map<CreationExtras.Key<?>, Object> map;

    public ExtrasMap(CreationExtras extras) {
        this.map = extras.getMap$lifecycle_viewmodel_release();
    }
}
