package app.core;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;
import java.util.Objects;

/**
 * A host made with a kind and the two values that kind works on. Kind 14 compares the search screen's old rows
 * (first) with its new rows (second) for ContextHelper.calculateDiff: a row stays the same row when it is the same
 * item (ViewItem.sameItem: same type and key), and keeps its contents when it equals the new one.
 */
public class TaskHost extends DiffUtil.Callback implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    /** The owner's state as DispatchRunnable reads it (a MigrationState). */
    public Object state;

    public TaskHost(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** A script argument as the host reads it; a plain value stands for itself (RequireFunction). */
    public ScriptValue resolveValue(Config config, ScriptValue value) {
        return value;
    }

    @Override
    public int getOldListSize() {
        return ((List) first).size();
    }

    @Override
    public int getNewListSize() {
        return ((List) second).size();
    }

    @Override
    public boolean areItemsTheSame(int oldPosition, int newPosition) {
        return ((ViewItem) ((List) first).get(oldPosition)).sameItem((ViewItem) ((List) second).get(newPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldPosition, int newPosition) {
        return Objects.equals(((List) first).get(oldPosition), ((List) second).get(newPosition));
    }

    /**
     * Kind 1, the advanced settings' terms of service row (first the screen, second the accepted terms' state): the
     * clicked row's view opens the terms of service, as the terms texts' legal link does (TermsLinkClick 1).
     */
    @Override
    public Object invoke(Object view) {
        if (kind != 1) return kotlin.Unit.INSTANCE;
        return new TermsLinkClick(((android.view.View) view).getContext(), second, new LinkOpener(15), 1).invoke((android.view.View) view);
    }
}
