package app.core;

import java.util.Collections;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The service type under which the timer controller is handed out; callers take it as the executor of their tasks
 * (TimerScreen is one). It also holds the per-package category bits that an app row built for an activity gets on top
 * of its ApplicationInfo category (ActivityMerger.createItem): none are known until a source fills them, so the
 * map is empty (a guess: no file shows where they come from).
 */
public abstract class TaskExecutor {
    public final Lazy<Map<String, Long>> categoryFlags = LazyKt.lazy(Collections::emptyMap);
}
