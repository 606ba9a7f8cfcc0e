package app.core;

import android.animation.StateListAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The list of an open settings page (ListHost; PageAdapter is the base of the app's other lists, another
 * role): the rows of the screen on top of its back stack, each its title and summary. A click on a row runs
 * the listener its screen set; a switch row flips; a row that is a screen of its own opens it. The stack always starts at
 * rootScreen, the empty screen that LocalProviderKind 8 builds.
 */
public final class SettingsPageAdapter extends RecyclerView.Adapter<SettingsPageAdapter.RowHolder> {
    public static final kotlin.Lazy<Object> rootScreen = kotlin.LazyKt.lazy(LocalProviderKind.SCOPE_HOLDER);

    public final Stack<PreferenceScreen> backStack = new Stack<>();
    /** The rows shown, as refresh last read them from the screen on top. */
    public final Content content = new Content();
    public final PageModel pageModel = new PageModel();
    /** The press animation of the rows. */
    public StateListAnimator animator;
    /** The open page that shows this list; null once it is going away. */
    public ListHost owner;

    public SettingsPageAdapter() {
        backStack.push((PreferenceScreen) rootScreen.getValue());
    }

    public PageModel getPageModel() {
        return pageModel;
    }

    /** The model of the page the list shows, and who follows its changes (the list itself while it is attached). */
    public static final class PageModel {
        public Object observer;
    }

    public final class Content {
        public final List<MenuItemHolder> rows = new ArrayList<>();

        /** Reads the rows of the screen on top of the back stack again. */
        public void refresh() {
            rows.clear();
            rows.addAll(backStack.peek().preferences);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return content.rows.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_page_row, parent, false);
        if (animator != null) {
            view.setStateListAnimator(animator.clone());
        }
        return new RowHolder(view);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        MenuItemHolder row = content.rows.get(position);
        android.content.Context context = holder.itemView.getContext();
        CharSequence title = row.titleRes != -1 ? context.getText(row.titleRes) : row.title;
        CharSequence summary = row.summaryRes != -1 ? context.getText(row.summaryRes) : row.summary;
        holder.title.setText(title);
        holder.summary.setText(summary);
        holder.summary.setVisibility(summary == null || summary.length() == 0 ? View.GONE : View.VISIBLE);
        holder.itemView.setEnabled(row.enabled);
        holder.itemView.setOnClickListener(view -> onRowClick(row, view));
    }

    private void onRowClick(MenuItemHolder row, View view) {
        if (!row.enabled) return;
        if (row instanceof PreferenceItem) {
            flip((PreferenceItem) row, view);
            return;
        }
        LinkClickListener listener = row.onClick != null ? row.onClick
                : row.clickListener != null ? row.clickListener : row.onClickListener;
        if (listener != null && listener.onLinkClick(row, new ClickTarget(view))) return;
        if (row instanceof PreferenceScreen) {
            backStack.push((PreferenceScreen) row);
            content.refresh();
        }
    }

    /**
     * A switch row flips: its listener is asked first (it answers whether the new state stands), then a stored row keeps
     * the new state under its key, and the row shows it.
     */
    private void flip(PreferenceItem item, View view) {
        android.content.SharedPreferences prefs = item.persistent && owner != null ? owner.activity.getSharedPrefs() : null;
        boolean value = !(prefs != null ? prefs.getBoolean(item.key, item.defaultChecked) : item.checked);
        if (item.onChangeListener != null
                && !item.onChangeListener.onChanged(new ContextHolder(view.getContext()), new ClickTarget(view), value)) {
            return;
        }
        if (prefs != null) {
            prefs.edit().putBoolean(item.key, value).apply();
        }
        item.setChecked(value);
        notifyDataSetChanged();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView summary;

        public RowHolder(View view) {
            super(view);
            title = view.findViewById(android.R.id.title);
            summary = view.findViewById(android.R.id.summary);
        }
    }
}
