package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Skips the full requested count, reading single bytes when the wrapped
 * stream skips nothing, until the end of the stream.
 */
public class SkippingInputStream extends FilterInputStream {
    public SkippingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = 0L;
        while (skipped < n) {
            long skippedNow = in.skip(n - skipped);
            // A zero skip is not taken as end of stream, so one byte is read to tell. A -1 ends
            // the loop and returns the shorter count.
            if (skippedNow == 0L) {
                if (read() < 0) break;
                skippedNow = 1L;
            }
            skipped += skippedNow;
        }
        return skipped;
    }}
