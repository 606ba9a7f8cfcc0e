package app.core;

/**
 * A type that ActionLambda names (as handler). Its callers read none of its members yet, so it
 * declares none.
 */
public interface WallpaperSaveHandler {
}
