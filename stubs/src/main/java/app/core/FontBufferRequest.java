package app.core;

import androidx.media3.extractor.metadata.MetadataInputBuffer;
import java.nio.ByteBuffer;

/** Stand-in for media3-extractor's metadata.MetadataInputBuffer: buffer = its data. */
public final class FontBufferRequest {
    public final MetadataInputBuffer input;
    public final ByteBuffer buffer;

    public FontBufferRequest(MetadataInputBuffer input) {
        this.input = input;
        this.buffer = input.data;
    }
}
