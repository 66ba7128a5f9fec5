/*
 * Skips until the requested count is skipped or the stream ends, reading single bytes when the
 * wrapped stream skips none.
 */
package com.mivorio.dev86290.app251165;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipInputStream extends FilterInputStream {
    public SkipInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long skipped = 0;
        while (skipped < byteCount) {
            long justSkipped = this.in.skip(byteCount - skipped);
            if (justSkipped == 0) {
                // A zero skip is not end of stream, so one byte is read to make progress. Example:
                // skip(8), where the inner stream skips 3 and then 0, reads a byte and continues
                // from 4.
                if (read() < 0) {
                    break;
                }
                justSkipped++;
            }
            skipped += justSkipped;
        }
        return skipped;
    }
}
