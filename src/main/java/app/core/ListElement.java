package app.core;

/** One element of a section's list: its header (SectionDescriptor) or one of its rows (ActionItem). */
public interface ListElement {
}
