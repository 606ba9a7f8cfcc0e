package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * The theme colour picker's grid (DispatchTask kind 2, layout content_view_theme_color_grid): a
 * round swatch for each offered colour (the wallpaper's and the device's first, then the presets),
 * the chosen one (selected.value) ringed. Picking one makes it the chosen colour and hands it to
 * onChosen, a suspend function of the colour, started in the dialog's scope. swatches keeps each
 * colour's bound view, bound the views bound now.
 */
public final class ColorGridBinder implements SuspendFunction {
    public final List<ColorOption> options;
    public final List<ColorOption> presets;
    public final Map<Integer, View> swatches;
    public final List<View> bound;
    public final int autoColor;
    public final RetryCounter selected;
    public final Object onChosen;

    public ColorGridBinder(List options, List presets, Map swatches, List bound, int autoColor, RetryCounter selected, Object onChosen) {
        this.options = options;
        this.presets = presets;
        this.swatches = swatches;
        this.bound = bound;
        this.autoColor = autoColor;
        this.selected = selected;
        this.onChosen = onChosen;
    }

    /** Binds the grid into view (the content view's root) for the dialog's context. */
    @Override
    public Object invoke(Object context, Object view) {
        final LauncherScreen host = (LauncherScreen) context;
        final RecyclerView grid = (RecyclerView) view;
        final List<ColorOption> all = new ArrayList<>(options);
        all.addAll(presets);
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                Context itemContext = parent.getContext();
                int size = Math.round(40 * itemContext.getResources().getDisplayMetrics().density);
                int margin = Math.round(4 * itemContext.getResources().getDisplayMetrics().density);
                View swatch = new View(itemContext);
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
                params.setMargins(margin, margin, margin, margin);
                swatch.setLayoutParams(params);
                return new RecyclerView.ViewHolder(swatch) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final ColorOption option = all.get(position);
                View swatch = holder.itemView;
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(option.value);
                if (option.value == selected.value) {
                    int ring = Math.round(3 * swatch.getResources().getDisplayMetrics().density);
                    // A light ring around a dark colour and a dark one around a light colour.
                    circle.setStroke(ring, isDark(option.value) ? Color.WHITE : Color.BLACK);
                }
                swatch.setBackground(circle);
                swatch.setContentDescription(option.name);
                swatches.put(option.value, swatch);
                if (!bound.contains(swatch)) {
                    bound.add(swatch);
                }
                swatch.setOnClickListener(clicked -> choose(host, grid, option.value));
            }

            @Override
            public int getItemCount() {
                return all.size();
            }
        });
        return Unit.INSTANCE;
    }

    private void choose(LauncherScreen host, RecyclerView grid, final int color) {
        if (selected.value == color) {
            return;
        }
        selected.value = color;
        RecyclerView.Adapter adapter = grid.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (onChosen instanceof Function2) {
            final Function2 chosen = (Function2) onChosen;
            CoroutineLauncher.launch(host.scope, null, 0, new Function2<Object, Object, Object>() {
                @Override
                public Object invoke(Object scope, Object continuation) {
                    return chosen.invoke(color, continuation);
                }
            }, 3);
        }
    }

    private static boolean isDark(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000 < 128;
    }
}
