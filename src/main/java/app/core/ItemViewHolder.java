/*
 * View holder for a dialog sheet row that binds a SelectableItem into an optional switch, an
 * optional secondary text and an optional icon view. bindItem and bindDiff both go through
 * bindSwitch. bindSwitch and bindIcon share boundJob, the icon load started by the latest bind.
 * Each bind cancels that job before it starts another, so a load for the row's previous item is
 * stopped when the row is reused.
 */
package app.core;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import dralalio.launcher.R;

public final class ItemViewHolder extends ChoiceViewHolder {
    public final DialogSheetAdapter adapter;
    public final AppCompatImageView iconImageView;
    public LaunchedJob boundJob;
    public final CompoundButton compoundButton;
    public final TextView secondaryTextView;

    /**
     * Any of the three child views can be absent from the layout, which is why every use below
     * checks for null.
     */
    public ItemViewHolder(DialogSheetAdapter dialogSheetAdapter, View view) {
        super(dialogSheetAdapter, view);
        this.adapter = dialogSheetAdapter;
        this.iconImageView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
        this.secondaryTextView = (TextView) view.findViewById(R.id.secondary_text_view);
        this.compoundButton = (CompoundButton) view.findViewById(R.id.compound_button);
        dialogSheetAdapter.registerHolder(this, view, new LambdaDispatcher(11, dialogSheetAdapter));
        view.setOnLongClickListener(new LongClickHandler(this, new ActionDispatcher6(3), dialogSheetAdapter, 1));
    }

    public final void bindSwitch(final SelectableItem selectableItem) {
        int i;
        final boolean enabled = selectableItem.enabled;
        super.bindItem(selectableItem);
        CompoundButton compoundButton = this.compoundButton;
        if (compoundButton != null) {
            compoundButton.setChecked(selectableItem.checked);
        }
        TextView textView = this.secondaryTextView;
        if (textView != null) {
            // The secondary text shows the item's title. When the title is null or empty, i
            // becomes 1, the view is set to GONE and its old text is left as it was.
            final CharSequence subtitle = selectableItem.title;
            if (subtitle != null && subtitle.length() != 0) {
                i = 0;
            } else {
                i = 1;
            }
            textView.setVisibility(i != 0 ? View.GONE : View.VISIBLE);
            if (i == 0) {
                textView.setText(subtitle);
            }
        }
        View view = this.itemView;
        // Clickability and the enabled state both follow the item's enabled flag, so a disabled
        // row ignores taps.
        view.setClickable(enabled);
        view.setEnabled(enabled);
        // The optional fallbackConverter receives this holder after the text and state are bound,
        // so an item can adjust the row further.
        ActionFunction callback = selectableItem.fallbackConverter;
        if (callback != null) {
            callback.invoke(this);
        }
        AppCompatImageView appCompatImageView = this.iconImageView;
        if (appCompatImageView != null) {
            // Without this cancel, a load started by an earlier bind could still deliver its icon
            // into this reused image view.
            CancellableJob job = this.boundJob;
            if (job != null) {
                job.cancel(null);
                this.boundJob = null;
            }
            // The icon's visibility follows whether the item has a label, not whether it has an
            // icon.
            appCompatImageView.setVisibility(selectableItem.label != null ? View.VISIBLE : View.GONE);
            // With noListener set, the item's own drawable is shown directly and no load starts.
            if (selectableItem.noListener) {
                appCompatImageView.setImageDrawable(selectableItem.icon);
                return;
            }
            // The view is cleared first so the previous item's icon doesn't stay visible while
            // ItemIconFetchAction loads in the adapter's tileColorScheme scope. Its job is kept so
            // the next bind can cancel it.
            appCompatImageView.setImageDrawable(null);
            DialogSheetAdapter dialogSheetAdapter = this.adapter;
            this.boundJob = CoroutineLauncher.launch(dialogSheetAdapter.tileColorScheme, null, 0, new ItemIconFetchAction(selectableItem, dialogSheetAdapter, appCompatImageView, null, 19), 3);
        }
    }

    /**
     * Shows a row's own icon (LabelItem); a row without one has its icon cleared and loaded by loader in the adapter's
     * scope. As in bindSwitch, the previous bind's load is cancelled first.
     */
    public final void bindIcon(android.graphics.drawable.Drawable icon, kotlin.jvm.functions.Function2 loader) {
        AppCompatImageView appCompatImageView = this.iconImageView;
        if (appCompatImageView == null) {
            return;
        }
        CancellableJob job = this.boundJob;
        if (job != null) {
            job.cancel(null);
            this.boundJob = null;
        }
        appCompatImageView.setImageDrawable(icon);
        if (icon == null) {
            this.boundJob = CoroutineLauncher.launch(this.adapter.tileColorScheme, null, 0, loader, 3);
        }
    }

    @Override // app.core.ChoiceViewHolder
    public final void bindItem(BaseChoice baseChoice) {
        // Items bound here must be SelectableItems, or the cast throws ClassCastException.
        bindSwitch((SelectableItem) baseChoice);
    }

    @Override // app.core.ChoiceViewHolder
    public final void bindDiff(Prioritized prioritized) {
        bindSwitch((SelectableItem) prioritized);
    }
}
