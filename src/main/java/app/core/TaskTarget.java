package app.core;

/**
 * What a delayed task resumes its caller on: the dispatcher that posted it (a kotlinx
 * CoroutineDispatcher, so that the caller resumes in place when it already runs there).
 */
public interface TaskTarget {
}
