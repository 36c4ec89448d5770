package app.core;

import java.util.ArrayList;

/** Linhas da tela inicial guardadas: a = quando foram baixadas (ms), b = as linhas. */
public final class ri0 {
    public final long a;
    public final ArrayList b;

    public ri0(long savedAt, ArrayList rows) {
        this.a = savedAt;
        this.b = rows;
    }
}
