package app.core;

import java.util.Collection;

/** As chaves escondidas pelo perfil (as de HiddenItems.keys). */
public final class AboutDialogKt {
    public static final Collection<String> k = HiddenItems.keys;

    private AboutDialogKt() {
    }
}
