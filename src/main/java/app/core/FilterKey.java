package app.core;

/** The key a filter item is kept under in a FilterRegistry (OpcodeTask 23); no member is read. */
public interface FilterKey {
}
