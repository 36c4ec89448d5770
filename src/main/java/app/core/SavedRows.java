package app.core;

import java.util.ArrayList;

/** Linhas da tela inicial guardadas: savedAt = quando foram baixadas (ms), rows = as linhas. */
public final class SavedRows {
    public final long savedAt;
    public final ArrayList rows;

    public SavedRows(long savedAt, ArrayList rows) {
        this.savedAt = savedAt;
        this.rows = rows;
    }
}
