package app.core;

/**
 * A type that ThemePreviewAdapter takes from the container and keeps (hostFactory). Its callers read none
 * of its members yet, so it declares none.
 */
public interface HostFactory {
}
