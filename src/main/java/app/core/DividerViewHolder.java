package app.core;

import android.view.View;

/** A holder of a view that binds no data (dividers, spacers, error and list rows); kind names which. */
public final class DividerViewHolder extends ThemeItemHolder {
    public final int kind;

    public DividerViewHolder(View itemView) {
        this(itemView, 0);
    }

    public DividerViewHolder(View itemView, int kind) {
        super(itemView);
        this.kind = kind;
    }
}
