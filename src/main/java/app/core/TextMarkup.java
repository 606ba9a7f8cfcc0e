package app.core;

/** How marked-up text is turned into styled text (DispatcherHolder.wrapText). */
public interface TextMarkup {
}
