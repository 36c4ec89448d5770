package app.core;

import androidx.core.content.res.FontResourcesParserCompat;

/** Stand-in for androidx.core's content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry. */
public final class FontFamilyEntry {
    public final FontResourcesParserCompat.FontFamilyFilesResourceEntry entry;

    public FontFamilyEntry(FontResourcesParserCompat.FontFamilyFilesResourceEntry entry) {
        this.entry = entry;
    }
}
