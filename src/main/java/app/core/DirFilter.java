package app.core;

import java.io.File;
import java.io.FilenameFilter;

/** The filter that a crash controller lists its pending directory's files with; every file there is pending. */
public final class DirFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return true;
    }
}
