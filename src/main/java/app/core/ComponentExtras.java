package app.core;

/** The second part that ComponentProvider.Parts hands out (a type its getter names; nothing reads one). */
public interface ComponentExtras {
}
