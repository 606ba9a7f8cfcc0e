package app.core;

import java.io.RandomAccessFile;
import java.util.concurrent.locks.ReentrantLock;

/** A file opened for random access, shared by the sinks that write to it. */
public final class FileStore {
    public final RandomAccessFile randomAccessFile;
    public final ReentrantLock lock = new ReentrantLock();
    public int openCount;
    public boolean closed;

    public FileStore(RandomAccessFile randomAccessFile) {
        this.randomAccessFile = randomAccessFile;
    }
}
