/*
 * Declares a resettable, seekable source that reads into a ReadBuffer and accepts a listener
 * container.
 */
package app.core;

import java.io.IOException;

public interface SeekableReader {
   void reset();

   int readInto(ReadBuffer buffer) throws IOException;

   void seek(long position);

   void setListener(Container container);
}
