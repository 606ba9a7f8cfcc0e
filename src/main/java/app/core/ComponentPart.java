package app.core;

/** The first part that ComponentProvider.Parts hands out (a type its getter names; nothing reads one). */
public interface ComponentPart {
}
