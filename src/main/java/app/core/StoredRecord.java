package app.core;

/**
 * A type that DialogAction, OpcodeTask names (as record). Its callers read none of its members yet,
 * so it declares none.
 */
public interface StoredRecord {
}
