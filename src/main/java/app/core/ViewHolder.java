package app.core;

import android.view.View;
import android.widget.TextView;

/** The views of a row that a {@link TouchExplorationListener} looks after: its text field and the container around it. */
public class ViewHolder {
    public TextView textView;
    public View container;
    /** What a posted refresh of the row (EmojiTask 17) tells. */
    public HostObserver host;
}
