/*
 * Writes buffered bytes into a shared FileStore at a running offset, one buffer segment at a time.
 * Every access to the underlying random-access file is synchronized on the FileStore, so sinks
 * sharing it do not interleave a seek with another's write. Closing is reference-counted: the file
 * itself is closed only when the last opener leaves after the store is marked closed.
 */
package app.core;

import java.util.concurrent.locks.ReentrantLock;

public final class FileSink implements WriteTarget {
   public final FileStore file;
   public long position;
   public boolean closed;

   public FileSink(FileStore file) {
      this.file = file;
      this.position = 0L;
   }

   @Override
   public final void write(DataBuffer source, long byteCount) {
      try {
         if (!this.closed) {
            FileStore file = this.file;
            long offset = this.position;
            // Checks byteCount against source.size, starting at offset 0, before any byte is
            // copied.
            IoChecks.checkOffsetAndCount(source.size, 0L, byteCount);
            long end = offset + byteCount;
            // Copy segment by segment into the file, consuming the source buffer as we go.
            while (offset < end) {
               BufferSegment head = source.head;
               // Copies at most what remains and what the head segment holds; e.g. byteCount 10
               // with 6 readable bytes in head copies 6, frees that segment, then copies 4 from
               // the next one.
               int toCopy = (int)Math.min(end - offset, head.limit - head.pos);
               byte[] data = head.data;
               int pos = head.pos;
               synchronized (file) {
                  file.randomAccessFile.seek(offset);
                  file.randomAccessFile.write(data, pos, toCopy);
               }
               int newPos = head.pos += toCopy;
               long copied = toCopy;
               offset += copied;
               source.size -= copied;
               if (newPos == head.limit) {
                  source.head = head.pop();
                  SegmentCache.recycle(head);
               }
            }
            // position advances only after the whole count is written, so a failure midway leaves
            // it unchanged even though some bytes may already be in the file.
            this.position += byteCount;
         } else {
            Requirements.checkState("closed");
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final void flush() {
      try {
         if (!this.closed) {
            FileStore f = this.file;
            synchronized (f) {
               f.randomAccessFile.getFD().sync();
            }
         } else {
            Requirements.checkState("closed");
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public final IoTimeout timeout() {
      return IoTimeout.NONE;
   }

   @Override
   public final void close() {
      try {
         if (!this.closed) {
            this.closed = true;
            FileStore f = this.file;
            ReentrantLock lock = f.lock;
            lock.lock();

            try {
               // The count drops once for every close of this sink; returning here still releases
               // the lock through finally and leaves the file open for its other users.
               if (--f.openCount != 0 || !f.closed) {
                  return;
               }
            } finally {
               lock.unlock();
            }

            synchronized (f) {
               f.randomAccessFile.close();
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }

   }

   // Rethrows checked I/O exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
