package app.core

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/** Suspends until [task] completes and gives its result, which must not be null; a failed task throws its exception. */
suspend fun <T : Any> awaitTask(task: Task<T?>): T = checkNotNull(task.await()) { "the task gave no result" }
