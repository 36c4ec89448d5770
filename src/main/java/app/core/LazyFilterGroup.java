package app.core;

import java.util.List;

/** Um grupo de filtros de uma tela (nome e opções). */
public final class LazyFilterGroup {
    public final String name;
    public final List<FilterOption> options;

    public LazyFilterGroup(String name, List<FilterOption> options) {
        this.name = name;
        this.options = options;
    }
}
