/*
 * Checked exception that attaches a media3 Format to either a message or a wrapped cause, through
 * the final field details.
 */
package app.core;

import androidx.media3.common.Format;

public final class DetailedException extends Exception {

    public final Format details;

    public DetailedException(String message, Format details) {
        super(message);
        this.details = details;
    }

    public DetailedException(Throwable cause, Format details) {
        super(cause);
        this.details = details;
    }

}
