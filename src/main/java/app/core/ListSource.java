package app.core;

import kotlin.jvm.functions.Function0;

/** De onde vem a lista de uma tela de lista (carrega de novo ao ser chamada). */
public interface ListSource extends Function0 {
}
