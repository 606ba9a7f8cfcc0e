package app.core;

import kotlin.Lazy;
import kotlinx.coroutines.Job;

/**
 * A handle on background work: a coroutine job (cancelled, walked up through its parents) and, as
 * the start-up code declares it in the DI container, the lazily made value of that work.
 */
public interface TaskHandle extends Job, Lazy<Object> {
}
