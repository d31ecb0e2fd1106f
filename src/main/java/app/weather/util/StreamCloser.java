package app.weather.util;

import java.io.Closeable;

/**
 * Closes a stream, ignoring null and close errors.
 */
public class StreamCloser {

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
