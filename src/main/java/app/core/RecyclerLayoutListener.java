package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pads a settings list below its toolbar once the first layout has measured the toolbar (ListHost):
 * the list is padded down by the toolbar's height and clipped from half of it, then scrolled to its
 * top; the listener then removes itself.
 */
public final class RecyclerLayoutListener implements View.OnLayoutChangeListener {
    public final ListHost host;
    public final RecyclerView listView;
    public final int kind;

    public RecyclerLayoutListener(ListHost host, RecyclerView listView, int kind) {
        this.host = host;
        this.listView = listView;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        int toolbarBgHeight = host.toolbarBackground.getHeight();
        listView.setClipBounds(new Rect(0, toolbarBgHeight / 2, listView.getWidth(), Integer.MAX_VALUE));
        listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop() + toolbarBgHeight,
                listView.getPaddingRight(), listView.getPaddingBottom());
        listView.scrollToPosition(0);
    }
}
