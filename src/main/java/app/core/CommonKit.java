package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

/** Keys of the coroutine context as the compiled frames name them: JOB_KEY finds the job (kotlinx.coroutines' Job.Key). */
public final class CommonKit {
    public static final CoroutineContext.Key<Job> JOB_KEY = Job.Key;

    private CommonKit() {
    }

    /**
     * The key an icon list searches a drawable name by (SuspendTask's icon pack list): the name in lower case, with
     * its separators ('_' and '.') as spaces unless keepSeparators (no file shows the key's form: a guess).
     */
    public static String searchKey(String name, boolean keepSeparators) {
        String key = name.toLowerCase(java.util.Locale.ROOT);
        return keepSeparators ? key : key.replace('_', ' ').replace('.', ' ');
    }
}
