package app.core;

import kotlin.jvm.functions.Function0;

/** Stand-in for androidx.compose.runtime.ComposerImpl under its R8 name: each member hands on to app.Composer. */
public final class dh extends UiComposer {
    /** inserting */
    public boolean O;
    /** compoundKeyHash */
    public int P;

    public dh(androidx.compose.runtime.Composer real) {
        super(real);
    }

    @Override
    public void sync() {
        super.sync();
        O = inserting;
        P = compoundKeyHash;
    }

    public boolean C() {
        return skipping();
    }

    public void Q() {
        skipToGroupEnd();
    }

    public TW m() {
        return currentLocals();
    }

    public void a0() {
        startReusableNode();
    }

    public void l(Function0 factory) {
        createNode(factory);
    }

    public void j0() {
        useNode();
    }

    public Object M() {
        return rememberedValue();
    }

    public void p(boolean isNode) {
        end(isNode);
    }

    public void W(int key) {
        startReplaceGroup(key);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public void g0(Object value) {
        updateRememberedValue(value);
    }
}
