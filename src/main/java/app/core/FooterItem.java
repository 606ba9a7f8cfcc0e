package app.core;

/** Marks the footer of a list: its item and its view holder; neither is dragged nor filtered. */
public interface FooterItem {
}
