package app.core;

/** Sai da tela de filtros. */
public interface BackCallback {
    void back();
}
