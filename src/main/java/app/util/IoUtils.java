package app.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers.
 */
@Deprecated
public final class IoUtils {

    /** Copies all bytes from the input stream to the output stream.
     *
     * @param from the input stream to read from
     * @param to the output stream to write to
     * @param closeStreams whether both streams are closed afterwards
     * @return the number of bytes copied
     */
    @Deprecated
    public static long copyStream(InputStream from, OutputStream to, boolean closeStreams)
            throws IOException {
        // Bytes are moved in 1024-byte chunks, so memory use stays fixed whatever the stream
        // length.
        byte[] buf = new byte[1024];
        long total = 0;
        try {
            while(true) {
                int r = from.read(buf, 0, 1024);
                // Only -1 ends the loop; a read of zero bytes just loops again.
                if (r == -1) {
                    break;
                }
                to.write(buf, 0, r);
                total += r;
            }
            return total;
        } finally {
            // Closing happens in finally, so both streams are closed on success and on a failed
            // read or write alike.
            if (closeStreams) {
                closeQuietly(from);
                closeQuietly(to);
            }
        }
    }

    /** Closes the given object, ignoring null and any IOException. */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {}
    }
}
