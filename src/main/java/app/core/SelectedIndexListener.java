package app.core;

/** Told which option a selection sheet was closed with (SelectionHandler 12, a page's dismiss action). */
public interface SelectedIndexListener {
    void onSelected(Integer selection);
}
