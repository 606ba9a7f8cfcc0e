package app.core;

/** What a ClickScrollView tells when its taps step the list to another page (no file shows it told yet). */
public interface PageChangeListener {
}
