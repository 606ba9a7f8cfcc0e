package app.core;

/** What shows the list's sections with their icons (the section scrollbar): told when the icons change. */
public interface SectionProvider {
    void onChanged();
}
