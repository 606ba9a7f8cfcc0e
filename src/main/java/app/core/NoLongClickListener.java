/*
 * Long-click listener that always returns false, so it never consumes the long press.
 */
package app.core;

import android.view.View;

public final class NoLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View view) {
        return false;
    }
}
