package app.core;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Crash-report file helpers. Not here yet: the instance role (the report directories, queue and
 * state) that CrashlyticsHolder and TaskRunnable read.
 */
public class MarkedTask {
    /** The files of a directory listing as a list; empty when the listing failed (null). */
    public static List<File> waitUntilReady(File[] files) {
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }
}
