package app.core;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import dralalio.launcher.R;

import java.lang.ref.WeakReference;

import org.koin.java.KoinJavaComponent;

/**
 * The "Move home widget" line over the home screen (a MoveUndoController). The home widget's column starts at its
 * place, its top padding: the default top padding (as the theme previews compute it, ThemeCardViewHolder) times the
 * stored FAVORITES_TOP_PADDING_PERCENTAGE (1 when none is stored, as LauncherWorker 15 reads it). The line stands at
 * that place; dragging it moves the widget there and stores the new place, its undo takes the widget back to where the
 * move began, and its move button ends the move (the line shrinks, then its host takes it off the screen).
 */
public final class HomeWidgetMover extends MoveUndoController {
    public static final String KEY = "dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE";
    /** The home screen's widget column whose place is kept (keepPlace), while it shows. */
    private static WeakReference<ViewGroup> homeColumn = new WeakReference<>(null);

    private final ViewGroup column;
    private final SharedPreferences preferences;
    private final int start;

    private HomeWidgetMover(Host host, View line, ViewGroup column, SharedPreferences preferences) {
        super(host, line);
        this.column = column;
        this.preferences = preferences;
        this.start = getRestPosition();
        moveButton.setOnClickListener(view -> hideLine());
    }

    /** Puts the home widget's column at its stored place, and again whenever the place changes. */
    public static void keepPlace(ViewGroup column, SharedPreferences preferences) {
        SharedPreferences.OnSharedPreferenceChangeListener listener = (prefs, key) -> {
            if (KEY.equals(key)) applyPlace(column, prefs);
        };
        // The preferences hold their listeners weakly: the column holds this one.
        column.setTag(R.id.line, listener);
        preferences.registerOnSharedPreferenceChangeListener(listener);
        homeColumn = new WeakReference<>(column);
        applyPlace(column, preferences);
    }

    private static void applyPlace(View column, SharedPreferences preferences) {
        column.setPadding(column.getPaddingLeft(), place(column, preferences), column.getPaddingRight(), column.getPaddingBottom());
    }

    private static int place(View column, SharedPreferences preferences) {
        return Math.round(defaultPadding(column) * preferences.getFloat(KEY, 1.0f));
    }

    /** The top padding at percentage 1: the theme previews' default for the screen's height, within its bounds. */
    private static int defaultPadding(View column) {
        int padding = WindowInsetsInfo.Companion.computeTopPadding(column.getContext(),
                column.getResources().getDisplayMetrics().heightPixels, 0);
        int min = column.getResources().getDimensionPixelSize(R.dimen.favorites_top_padding_min_default);
        int max = column.getResources().getDimensionPixelSize(R.dimen.home_screen_top_padding_max);
        return Math.max(min, Math.min(max, padding));
    }

    /** Starts the move on the home screen that shows (the widget settings' "Move home widget"), on the main thread. */
    public static void startOnHome() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ViewGroup column = homeColumn.get();
            if (column == null || !column.isAttachedToWindow() || !(column.getParent() instanceof ViewGroup)) return;
            ViewGroup screen = (ViewGroup) column.getParent();
            View line = LayoutInflater.from(column.getContext()).inflate(R.layout.home_widget_move_line, screen, false);
            Host host = new Host();
            host.root = line;
            host.mover = new HomeWidgetMover(host, line, column, KoinJavaComponent.get(SharedPreferences.class));
            screen.addView(line, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, line.getLayoutParams().height));
            line.getViewTreeObserver().addOnGlobalLayoutListener(host.mover);
        });
    }

    @Override
    public int getRestPosition() {
        return place(column, preferences);
    }

    @Override
    public int getEndPosition() {
        return start;
    }

    @Override
    public int clampPosition(int position) {
        int half = root.getHeight() / 2;
        return Math.max(half, Math.min(((View) root.getParent()).getHeight() - half, position));
    }

    /** Moves the line, and the widget with it: the new place is stored. */
    @Override
    public int setPosition(int position, float velocity) {
        int place = super.setPosition(position, velocity);
        preferences.edit().putFloat(KEY, place / (float) defaultPadding(column)).apply();
        return place;
    }

    /** The line's host: a finger on the line drags it; once the line is hidden, the host takes it off the screen. */
    static final class Host extends UiHost {
        HomeWidgetMover mover;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                mover.setPosition(Math.round(view.getY() + event.getY()), 0.0f);
            }
            return true;
        }

        @Override
        public void lineHidden() {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(mover);
            if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
        }
    }
}
