/*
 * File name filter that accepts a file exactly when its name starts with the given prefix,
 * ignoring the directory.
 */
package app.core;

import java.io.File;
import java.io.FilenameFilter;

public final class PrefixFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilter(String prefix) {
        this.prefix = prefix;
    }

    public final boolean accept(File dir, String filename) {
        return filename.startsWith(prefix);
    }
}
