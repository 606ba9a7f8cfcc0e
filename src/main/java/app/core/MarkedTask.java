package app.core;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Crash-report file helpers. Not here yet: the instance role (the report directories, queue and
 * state) that CrashlyticsHolder and TaskRunnable read. An instance holds the entries waiting for the
 * reports (queue), the workers that write them (context) and the entries last written.
 */
public class MarkedTask {
    public final ReportQueue queue;
    public final CrashWorkers context;
    /** The entries last written, which the next report carries. */
    public volatile List writtenEntries = Collections.emptyList();
    /** The report directories: pending files, sessions, events and finished reports (CrashlyticsHolder empties them). */
    public File dir, sessionDir, eventDir, reportDir;
    /** A stored custom value and whether it changed since it was last handed on (TaskRunnable sets, EmojiTask clears). */
    public final AtomicMarkableReference<String> state = new AtomicMarkableReference<>(null, false);
    /** The value's key and who is told when it changes. */
    public String key;
    public ReferenceListener listener;
    /** The session the changed keys belong to. */
    public Object name;

    public MarkedTask(ReportQueue queue, CrashWorkers context) {
        this.queue = queue;
        this.context = context;
    }

    /** The files of a directory listing as a list; empty when the listing failed (null). */
    public static List<File> waitUntilReady(File[] files) {
        return files == null ? Collections.<File>emptyList() : Arrays.asList(files);
    }
}
