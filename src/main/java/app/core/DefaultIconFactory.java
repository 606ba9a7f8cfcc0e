package app.core;

/** The icon drawer that the section scrollbar is handed: those that draw its icons (SectionProvider) listen to it. */
public class DefaultIconFactory implements IconDrawer {
    public final ListenerList listeners = new ListenerList();
}
