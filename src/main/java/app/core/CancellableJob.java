package app.core;

import kotlinx.coroutines.Job;

/** A coroutine job that callers cancel and ask whether it was cancelled (kotlinx Job). */
public interface CancellableJob extends Job {
}
