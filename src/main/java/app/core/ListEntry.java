package app.core;

/**
 * An entry of a section's list (its header, a permission prompt, a row): what the section emits in
 * order, and what a row's click or binding hands its handler.
 */
public interface ListEntry {
}
