/*
 * Watches a RecyclerView's layout and, only when its width changes, passes each attached child's
 * view holder to ViewHolderLayouts with the parent. Each holder can then adapt to the new width.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ChildRelayoutListener implements View.OnLayoutChangeListener {
    @Override
    public final void onLayoutChange(View v, final int l, final int t, final int r, final int b, final int oldL, final int oldT, final int oldR, final int oldB) {
        // Only react when the width changed
        if (r - l == oldR - oldL) return;

        // Both casts assume the listener is attached only to a RecyclerView whose holders are all
        // CoroutineScopeHolder instances.
        final RecyclerView parent = (RecyclerView) v;
        for (int i = 0; i < parent.getChildCount(); ++i) {
            final View child = parent.getChildAt(i);
            if (child == null) throw new IndexOutOfBoundsException();
            final CoroutineScopeHolder vh = (CoroutineScopeHolder) parent.getChildViewHolder(child);
            ViewHolderLayouts.onParentLayoutChanged(vh, parent);
        }
    }
}
