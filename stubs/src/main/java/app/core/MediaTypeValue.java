package app.core;

import java.util.regex.Pattern;
import okhttp3.MediaType;

/** Stand-in for okhttp3.MediaType (4.x): its parsing patterns, and the parsed value (original text, parameters). */
public final class MediaTypeValue {
    public static final Pattern TYPE_SUBTYPE = (Pattern) InlineCalls.call(MediaType.class, "access$getTYPE_SUBTYPE$cp", null, new Class<?>[0]);
    public static final Pattern PARAMETER = (Pattern) InlineCalls.call(MediaType.class, "access$getPARAMETER$cp", null, new Class<?>[0]);
    /**
     * Unlike okhttp3.MediaType, which also keeps the parsed type and subtype, this holds only the
     * parameter name/value pairs and the original text.
     */
    public final String[] parameterNamesAndValues;
    public final String mediaType;

    public MediaTypeValue(String[] parameterNamesAndValues, String mediaType) {
        this.parameterNamesAndValues = parameterNamesAndValues;
        this.mediaType = mediaType;
    }
}
