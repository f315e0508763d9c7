/*
 * Closes streams while swallowing IOException; closeReaderQuietly only forwards, as a Reader is
 * Closeable. Runtime exceptions thrown by close are not caught and still propagate.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;

public class StreamUtils {

    /**
     * A null stream is skipped and an error while closing is ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeReaderQuietly(Reader reader) {
        closeQuietly(reader);
    }
}
