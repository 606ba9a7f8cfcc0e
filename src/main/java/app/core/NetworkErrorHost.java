package app.core;

/**
 * A type that DialogActionHandler names (as data). Its callers read none of its members yet, so it
 * declares none.
 */
public interface NetworkErrorHost {
}
