/* Stand-in for DanmakuFlameMaster (master.flame.danmaku), which isn't served: closes a stream, ignoring null and errors. */
package master.flame.danmaku.danmaku.util;

import java.io.Closeable;
import java.io.IOException;

public final class IOUtils {
    private IOUtils() {
    }

    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
                // nothing to do
            }
        }
    }
}
