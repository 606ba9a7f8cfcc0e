/*
 * Bundles several unrelated four-argument callbacks into one Function4 type: caseId picks the
 * branch, payload and extra carry the values captured when the dispatcher was built, and the four
 * invoke arguments come from the caller. The branches copy text to the clipboard with a
 * confirmation toast, open a share chooser, start coroutines for a deep link or for a search
 * error, and apply window insets as padding. Every branch returns Unit.INSTANCE, and each casts
 * payload, extra and the arguments to the types its case expects, so a mismatched construction
 * fails with ClassCastException only when invoke runs.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import dralalio.launcher.R;
import dralalio.launcher.ui.MotionLayoutRubberBandChild;
import dralalio.launcher.util.exception.ServerConnectionException;

import kotlin.jvm.functions.Function4;

public final class ActionDispatcher3 implements Function4 {
    /**
     * Selects the branch in invoke; 0 to 3 have their own cases and any other value falls to the
     * default search-error branch.
     */
    public final int caseId;
    public final Object payload;
    public final Object extra;

    public ActionDispatcher3(int caseId, Object payload, Object extra) {
        this.caseId = caseId;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int caseId = this.caseId;
        Unit result = Unit.INSTANCE;

        Object extraValue = this.extra;
        Object payloadValue = this.payload;

        switch (caseId) {

            case 0: {
                ContextHolder holder = (ContextHolder) payloadValue;
                String text = (String) extraValue;

                ViewState p1c = (ViewState) p1;
                View p2c = (View) p2;
                ViewItem p3c = (ViewItem) p3;
                Bundle p4c = (Bundle) p4;

                Context context = holder.context;
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

                // The clip label is the copied text itself, so label and content are identical.
                String label = text;
                ClipData clip = ClipData.newPlainText(label, text);

                clipboard.setPrimaryClip(clip);

                int id = R.string.dialog_debug_copied_text_confirmation;
                int duration = Toast.LENGTH_SHORT;

                // The confirmation toast is shown only after setPrimaryClip returns.
                Toast toast = Toast.makeText(context, id, duration);
                toast.show();

                return result;
            }

            case 1: {
                BaseDestination destination = (ChooserDestination) payloadValue;
                Intent shareIntent = (Intent) extraValue;

                ViewState p1c = (ViewState) p1;
                View p2c = (View) p2;
                ViewItem p3c = (ViewItem) p3;
                Bundle p4c = (Bundle) p4;

                Context context = destination.context;
                // Built once from the destination's context and passed along with the chooser
                // launch.
                Bundle animBundle = ActivityOptionsHelper.makeOptions(null, context);

                try {
                    // The chooser is created with no title.
                    Intent targetIntent = Intent.createChooser(shareIntent, null);

                    int flags = 0;
                    // NEW_TASK lets the start work from a context that is not an activity, and
                    // CLEAR_TASK with it clears any existing task that would host the activity
                    // before it starts.
                    flags |= Intent.FLAG_ACTIVITY_NEW_TASK;
                    flags |= Intent.FLAG_ACTIVITY_CLEAR_TASK;

                    targetIntent.addFlags(flags);
                    // TASK_ON_HOME makes leaving the new task return to the home task.
                    targetIntent.addFlags(Intent.FLAG_ACTIVITY_TASK_ON_HOME);

                    context.startActivity(targetIntent, animBundle);
                } catch (ActivityNotFoundException e) {
                    // When no activity can handle the chooser, a generic error toast is shown
                    // instead of letting the exception escape.
                    Toast.makeText(context, R.string.error_unknown, Toast.LENGTH_SHORT).show();
                }
                return result;
            }

            case 2: {
                DeepLinkHandler handler = (DeepLinkHandler) payloadValue;
                Uri uri = (Uri) extraValue;

                ViewState p1c = (ViewState) p1;
                View p2c = (View) p2;
                ViewItem p3c = (ViewItem) p3;
                Bundle p4c = (Bundle) p4;

                // The coroutine body receives the uri and the handler; it runs in the handler's
                // parser scope, and this callback returns without waiting for it.
                BillingLambda block = new BillingLambda(uri, handler, null, 6);

                CoroutineLauncher.launch(handler.parser, null, 0, block, 3);
                return result;
            }

            case 3: {
                View rootView = (MotionLayoutRubberBandChild) payloadValue;
                ListHost params = (ListHost) extraValue;

                View view = (View) p1;
                WindowInsetsCompat insets = (WindowInsetsCompat) p2;

                Rect initialPadding = (Rect) p3;
                Rect currentPadding = (Rect) p4;

                int mask = 519;

                // Insets for the types selected by the mask; their top goes to the root view and
                // their bottom to the list.
                Insets thumb = insets.getInsets(mask);

                int paddingLeft = rootView.getPaddingLeft();
                int paddingRight = rootView.getPaddingRight();
                int paddingBottom = rootView.getPaddingBottom();

                // Only the top padding changes, and it is set to the inset value rather than added
                // to the current padding, so repeated inset dispatches do not accumulate.
                rootView.setPadding(paddingLeft, thumb.top, paddingRight, paddingBottom);

                View recycler = params.recyclerView;
                int bottomPadding = thumb.bottom;

                int recyclerPaddingLeft = recycler.getPaddingLeft();
                int recyclerPaddingTop = recycler.getPaddingTop();
                int recyclerPaddingRight = recycler.getPaddingRight();

                int dimenId = R.dimen.material8;
                int extraPadding = CardLayoutFactory.resolveDimension(params.activity, dimenId);

                // The list's bottom padding is the bottom inset plus the material8 dimension
                // resolved from the activity: a 48 px inset with a 16 px dimension gives 64 px.
                int totalPadding = bottomPadding + extraPadding;

                recycler.setPadding(recyclerPaddingLeft, recyclerPaddingTop, recyclerPaddingRight, totalPadding);

                return result;
            }

            default: {
                SearchSession session = (SearchSession) payloadValue;
                ServerConnectionException error = (ServerConnectionException) extraValue;

                ViewState p1c = (ViewState) p1;
                View p2c = (View) p2;
                ViewItem p3c = (ViewItem) p3;
                Bundle p4c = (Bundle) p4;

                // The error is reported against the session's query first, then the follow-up
                // coroutine is launched in the session's scope without waiting.
                ShapeFragment.onError(session.query, error);

                TileUpdateContinuation block = new TileUpdateContinuation(session, null, 1);
                CoroutineLauncher.launch(session.scope, null, 0, block, 3);

                return result;
            }
        }
    }
}
