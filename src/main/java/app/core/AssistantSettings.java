package app.core;

/**
 * A type that DialogAction names (as settings). Its callers read none of its members yet, so it
 * declares none.
 */
public interface AssistantSettings {
}
