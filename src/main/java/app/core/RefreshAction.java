package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** O que uma lista de cadastros/perfis faz para se atualizar (suspend () -> Unit). */
public interface RefreshAction extends Function1<Continuation<? super kotlin.Unit>, Object> {
}
