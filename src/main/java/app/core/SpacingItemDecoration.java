/*
 * Base item decoration whose drawing hooks do nothing and whose default offsets are zero on every
 * side. getItemOffsets still needs the view's layout params to be ThemeLayoutParams with a
 * non-null behavior, or the cast or getClass call throws.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class SpacingItemDecoration {
    public void onDraw(Canvas canvas, RecyclerView recyclerView) {
    }

    public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
    }

    public void getItemOffsets(Rect rect, View view) {
        ((ThemeLayoutParams) view.getLayoutParams()).behavior.getClass();
        rect.set(0, 0, 0, 0);
    }
}
