package app.core;

/**
 * A type that CrashlyticsHolder, ViewActionDispatcher names (as spec, animationSpec). Its callers
 * read none of its members yet, so it declares none.
 */
public interface AnimationSpec {
}
