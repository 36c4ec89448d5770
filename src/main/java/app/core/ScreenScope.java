package app.core;

import kotlinx.coroutines.CoroutineScope;

/** O escopo de corrotinas de uma tela (onde rodam as ações das suas linhas). */
public final class ScreenScope {
    public final CoroutineScope real;

    public ScreenScope(CoroutineScope real) {
        this.real = real;
    }
}
