/*
 * A mutable bag of one view's state: data, tag, position, enabled flag, size, scale, payload,
 * anchor view and holder. No invariants are enforced.
 */
package app.core;

import android.view.View;

// Изменяемое состояние вью
public final class ViewState {
    public Object data;
    public Object tag;
    public int left;
    public int top;
    public int right;
    public boolean enabled;
    public int width;
    public int height;
    public float scale;
    public Object payload;
    public View anchorView;
    public Object holder;
}
