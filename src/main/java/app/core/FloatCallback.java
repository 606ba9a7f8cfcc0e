package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.util.DisplayMetrics;

/**
 * The launcher's layout as its screens read it: the window's height and insets (bounds), the
 * display scale, the space kept beside and between items (offset, gap), the top inset, the value
 * that the top padding slider sets (onValue), and the drawer's item count, scroll position and
 * scrollbar track insets (metrics). Screens that follow it add themselves to listeners or callbacks.
 */
public class FloatCallback extends CallbackHolder implements ThemeSaveFragment, DockService {
    public final Context context;
    public final SharedPreferences preferences;
    /** The item filter (an ItemFilter) it was made with. */
    public final Object itemFilter;
    public final LazyValue lazySource;
    public final ListenerList listeners = new ListenerList();
    public final ListenerList callbacks = new ListenerList();
    public int height;
    public final Rect bounds = new Rect();
    public float scale;
    public int offset;
    public int gap;
    public int topInset;
    public float value;
    public int count;
    public int scrollPosition;
    public ThumbState metrics = new ThumbState(0f, 0f, 0f, 0f);

    public FloatCallback(Context context, SharedPreferences preferences, Object itemFilter, LazyValue lazySource) {
        super(null);
        this.context = context;
        this.preferences = preferences;
        this.itemFilter = itemFilter;
        this.lazySource = lazySource;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.scale = metrics.density;
        this.height = metrics.heightPixels;
    }

    /** Takes the value that the slider set. */
    public void onValue(float value) {
        this.value = value;
    }
}
