/*
 * Skips until the full byte count is skipped or the stream ends. When the wrapped stream skips
 * nothing, one byte is read instead.
 */
package com.mivorio.dev86290.app251165;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class FullSkipInputStream extends FilterInputStream {
    public FullSkipInputStream(InputStream in) {
        super(in);
    }

    @Override
    public final long skip(long byteCount) throws IOException {
        long skipped = 0;
        while (skipped < byteCount) {
            long justSkipped = this.in.skip(byteCount - skipped);
            if (justSkipped == 0) {
                // A zero skip does not mean end of stream, so one byte is read to move forward or
                // to detect the end. Example: skip(10), where the inner stream skips 4 and then 0,
                // reads one byte and carries on from 5.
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
