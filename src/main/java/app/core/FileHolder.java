/*
 * Base class that stores a file and makes each subclass provide getFile.
 */
package app.core;

import java.io.File;

public abstract class FileHolder {
    public final File file;

    public FileHolder(File file) {
        this.file = file;
    }

    public abstract File getFile();
}
