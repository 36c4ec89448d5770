package app;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import app.core.LocalsMap;
import app.core.TW;
import app.core.dh;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for androidx.compose.runtime.ComposerImpl as the decompiled code calls it (also named
 * UiComposer and dh): one wrapper per real Composer, every call handed on to it.
 */
public class Composer {
    private static final Map<androidx.compose.runtime.Composer, dh> WRAPPERS =
            Collections.synchronizedMap(new WeakHashMap<>());

    /** Composer.Empty under the names the decompiled code compares with (EmptyMarker, SlotMarker, F6). */
    public static final Empty EMPTY = new Empty();

    public static final class Empty implements EmptyMarker, app.core.SlotMarker, app.core.F6 {
        private Empty() {
        }

        @Override
        public String toString() {
            return "Empty";
        }
    }

    public final androidx.compose.runtime.Composer real;
    /** ComposerImpl.inserting, read as a field; refreshed after every call. */
    public boolean inserting;
    /** ComposerImpl.compoundKeyHash, read as a field; refreshed after every call. */
    public int compoundKeyHash;

    protected Composer(androidx.compose.runtime.Composer real) {
        this.real = real;
        sync();
    }

    /** The single wrapper of a real composer (a wrapper is returned as it is). */
    public static dh wrap(Object composer) {
        if (composer instanceof dh) {
            dh d = (dh) composer;
            d.sync();
            return d;
        }
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        dh d = WRAPPERS.get(c);
        if (d == null) {
            d = new dh(c);
            WRAPPERS.put(c, d);
        } else {
            d.sync();
        }
        return d;
    }

    /** The real composer behind a wrapper (a real composer is returned as it is). */
    public static androidx.compose.runtime.Composer unwrap(Object composer) {
        if (composer instanceof Composer) {
            return ((Composer) composer).real;
        }
        return (androidx.compose.runtime.Composer) composer;
    }

    /** Reads back the fields the decompiled code reads directly. */
    public void sync() {
        inserting = real.getInserting();
        compoundKeyHash = real.getCompoundKeyHash();
    }

    private static Object fromSlot(Object value) {
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? EMPTY : value;
    }

    public final Composer startRestartGroup(int key) {
        real.startRestartGroup(key);
        sync();
        return this;
    }

    public final RestartScope endRestartGroup() {
        ScopeUpdateScope scope = real.endRestartGroup();
        sync();
        if (scope == null) {
            return null;
        }
        RestartScope restart = new RestartScope();
        scope.updateScope(new Function2<androidx.compose.runtime.Composer, Integer, Unit>() {
            @Override
            public Unit invoke(androidx.compose.runtime.Composer c, Integer changed) {
                restart.run(c, changed);
                return Unit.INSTANCE;
            }
        });
        return restart;
    }

    public final boolean getSkipping() {
        boolean skipping = real.getSkipping();
        sync();
        return skipping;
    }

    public final boolean skipping() {
        return getSkipping();
    }

    public final void skipToGroupEnd() {
        real.skipToGroupEnd();
        sync();
    }

    public final boolean changed(Object value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    public final boolean changedInstance(Object value) {
        boolean changed = real.changedInstance(value);
        sync();
        return changed;
    }

    public final boolean changedInt(int value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    public final boolean changedFloat(float value) {
        boolean changed = real.changed(value);
        sync();
        return changed;
    }

    /** Composer.consume(local); a stand-in local (Locals.Local) reads the real one and wraps the value. */
    public final Object consume(Object local) {
        Object value = local instanceof Locals.Local
                ? ((Locals.Local) local).consume(real)
                : real.consume((CompositionLocal<?>) local);
        sync();
        return value;
    }

    public final void startReplaceGroup(int key) {
        real.startReplaceGroup(key);
        sync();
    }

    public final void startReplaceableGroup(int key) {
        real.startReplaceableGroup(key);
        sync();
    }

    public final void startMovableGroup(int key, Object dataKey) {
        real.startMovableGroup(key, dataKey);
        sync();
    }

    /** ComposerImpl.end(isNode): false ends the current group, true ends the current node. */
    public final void end(boolean isNode) {
        if (isNode) {
            real.endNode();
        } else {
            real.endReplaceGroup();
        }
        sync();
    }

    public final Object rememberedValue() {
        Object value = real.rememberedValue();
        sync();
        return fromSlot(value);
    }

    public final void updateRememberedValue(Object value) {
        real.updateRememberedValue(value);
        sync();
    }

    public final TW currentLocals() {
        TW locals = LocalsMap.of(real.getCurrentCompositionLocalMap());
        sync();
        return locals;
    }

    public final TW currentLocalMap() {
        return currentLocals();
    }

    public final void startReusableNode() {
        real.startReusableNode();
        sync();
    }

    public final void createNode(Function0 factory) {
        real.createNode(factory);
        sync();
    }

    public final void useNode() {
        real.useNode();
        sync();
    }

    public final void startDefaults() {
        real.startDefaults();
        sync();
    }

    public final void endDefaults() {
        real.endDefaults();
        sync();
    }

    public final boolean defaultsInvalid() {
        boolean invalid = real.getDefaultsInvalid();
        sync();
        return invalid;
    }
}
