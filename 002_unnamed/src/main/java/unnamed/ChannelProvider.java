/*
 * Source that opens a FileChannel on request and may throw IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ChannelProvider {
    FileChannel openChannel() throws IOException;
}
