/*
 * Carries a text value and an action code, and applies one of four behaviours when invoked with a
 * target and a view. Code 0 copies the text to the clipboard and shows a confirmation toast. Code
 * 1 launches a coroutine on the target's scope. Code 2 opens the text as a URL and records an
 * analytics event. Any other code starts a VIEW intent on the parsed text.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;

/** Click action on a text value; the action code selects what is done with the text. */
public final class ClickActionHandler implements BinaryFunction {

	/**
	 * Selects the switch branch in invoke; codes other than 0, 1 and 2 all take the default
	 * branch.
	 */
	public final int action;
	public final String text;

	public ClickActionHandler(String text, int action) {
		this.action = action;
		this.text = text;
	}

	@Override
	public final Object invoke(Object target, Object arg) {
		var callback = this.action;
		NoValue result = NoValue.INSTANCE;
		String text = this.text;
		// The class of target must match the branch: branch 1 expects a ToggleTarget, and every
		// other branch expects a SmallImageViewHolder, so a mismatched pair throws
		// ClassCastException.
		switch (callback) {
			case 0:
				SmallImageViewHolder viewHolder = (SmallImageViewHolder) target;
				View view = (View) arg;
                Context context = viewHolder.context;
				ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				// The same text serves as both the clip's label and its content.
				clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
				Toast.makeText(context, R.string.dialog_debug_copied_text_confirmation, Toast.LENGTH_SHORT).show();
                break;
			case 1:
				ToggleTarget toggleTarget = (ToggleTarget) target;
				view = (View) arg;
				// The view and text go into the coroutine body; the arguments null, 0 and 3 pass
				// through to CoroutineLauncher unchanged.
				CoroutineLauncher.launch(toggleTarget.scope, null, 0, new CoroutineLambda(view, text, null, 7), 3);
                break;
            case 2:
                SmallImageViewHolder viewHolder2 = (SmallImageViewHolder) target;
                view = (View) arg;
                CoroutineLauncher.openUrl(viewHolder2.context, text);
                Analytics2.track(AnalyticsEvent.Companion, "terms_migration_clicked_changes_summary");
                break;
            default:
                SmallImageViewHolder viewHolder3 = (SmallImageViewHolder) target;
                view = (View) arg;
                // Any code other than 0, 1 or 2 lands here, so the text must parse as a URI.
                AppUtils.startActivitySafely(new Intent("android.intent.action.VIEW", Uri.parse(text)), viewHolder3.context, view);
                break;
        }
        // The result is the same NoValue.INSTANCE whichever action ran.
        return result;
    }
}
