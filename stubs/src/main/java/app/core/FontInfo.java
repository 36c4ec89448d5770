package app.core;

import androidx.core.provider.FontsContractCompat;

/** Stand-in for androidx.core's provider.FontsContractCompat.FontInfo (weight, italic). */
public final class FontInfo {
    public final FontsContractCompat.FontInfo info;
    public final int weight;
    public final boolean italic;

    public FontInfo(FontsContractCompat.FontInfo info) {
        this.info = info;
        this.weight = info.getWeight();
        this.italic = info.isItalic();
    }
}
