/*
 * Checks that copyStream returns the number of bytes copied. When asked to close, it must close
 * the output on success and close both streams when a read throws.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import org.junit.Test;

public class IoUtilsTest {

    /**
     * Overriding close only records the call, so toByteArray can still be compared afterwards.
     */
    static class Tracked extends ByteArrayOutputStream {
        boolean closed;

        @Override public void close() { closed = true; }
    }

    @Test
    public void copiesEveryByteAndClosesWhenAsked() throws IOException {
        byte[] data = new byte[2500];
        // The (byte) cast wraps, so values repeat every 256 bytes: index 256 holds 0 again. A
        // dropped or reordered chunk therefore changes the array.
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        Tracked out = new Tracked();
        assertEquals(2500, IoUtils.copyStream(new ByteArrayInputStream(data), out, true));
        assertArrayEquals(data, out.toByteArray());
        assertTrue(out.closed);
    }

    @Test
    public void closesBothStreamsWhenAReadFails() {
        boolean[] inClosed = {false};
        InputStream failing = new InputStream() {
            @Override public int read() throws IOException { throw new IOException("broken"); }
            @Override public void close() { inClosed[0] = true; }
        };
        Tracked out = new Tracked();
        assertThrows(IOException.class, () -> IoUtils.copyStream(failing, out, true));
        assertTrue(inClosed[0]);
        assertTrue(out.closed);
    }
}
