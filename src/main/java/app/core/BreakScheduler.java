package app.core;

/**
 * A type that DialogAction names (as scheduler). Its callers read none of its members yet, so it
 * declares none.
 */
public interface BreakScheduler {
}
