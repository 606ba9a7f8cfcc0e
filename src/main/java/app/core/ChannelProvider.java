/*
 * Interface for anything that can open a FileChannel, possibly throwing IOException.
 */
package app.core;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ChannelProvider {
    FileChannel openChannel() throws IOException;
}
