package app.core;

/** Uma opção de filtro: o valor e se está ligada. */
public final class FilterOption {
    public final String value;
    public final boolean selected;

    public FilterOption(String value, boolean selected) {
        this.value = value;
        this.selected = selected;
    }
}
