package app.core;

import java.util.concurrent.CancellationException;

/** Stand-in (R8 name) for kotlinx.coroutines.Job (a = cancel). */
public interface jE extends Keyed {
    void a(CancellationException cause);
}
