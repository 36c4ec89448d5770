package app.core;

/** Se o item fica fora da tela inicial do perfil (ItemFilters.isExcluded). */
public final class Zc {
    private Zc() {
    }

    public static boolean a(v6 navigator, Xc item) {
        return ItemFilters.isExcluded(navigator, item);
    }
}
