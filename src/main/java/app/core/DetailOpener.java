package app.core;

import kotlin.jvm.functions.Function1;

/** Abre a tela de um item de lista. */
public interface DetailOpener extends Function1 {
}
