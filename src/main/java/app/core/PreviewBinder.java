package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** Shows the themes list's current theme in the preview list below its pages. */
public interface PreviewBinder {
    void attach(RecyclerView list);
}
