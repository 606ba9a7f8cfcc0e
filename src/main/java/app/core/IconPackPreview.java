package app.core;

/**
 * A type that DialogAction names (as preview). Its callers read none of its members yet, so it
 * declares none.
 */
public interface IconPackPreview {
}
