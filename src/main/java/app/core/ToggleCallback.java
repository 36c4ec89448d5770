package app.core;

/** Liga ou desliga uma opção de um grupo de filtros. */
public interface ToggleCallback {
    void toggle(LazyFilterGroup group, FilterOption option);
}
