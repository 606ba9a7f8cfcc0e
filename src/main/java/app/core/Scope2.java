package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that its handler builds (ScreenTracker.openScreen makes it with the context and the licence check's result
 * box): resolving it in an activity shows what the handler fills, as ActionScreen does. As a list dialog's sink
 * (ActionLambda 15) it keeps the items shown, whether a list has arrived, and the button the dialog closed with: it is
 * the sheet's screen, the MutableDialogOutput that the sheet's tiles report to (SelectableItem.onClick).
 */
public final class Scope2 extends MutableDialogOutput implements ScopeBase {
    public final Context context;
    public final LicenseResultBox licenceResult;
    public final ActionHandler handler;
    public List items = EmptyList.INSTANCE;
    public boolean ready;

    public Scope2(Context context, LicenseResultBox licenceResult, ActionHandler handler) {
        this.context = context;
        this.licenceResult = licenceResult;
        this.handler = handler;
    }

    /**
     * Bound to an activity (ScreenTracker.trackScreen), the sheet page or else the dialog that the handler fills goes
     * up (DialogDispatcher); the binding holds nothing of it.
     */
    @Override
    public Object resolve(BaseActivity activity, kotlin.coroutines.Continuation<? super Object> continuation) {
        new DialogDispatcher().openScreen(handler);
        return new LauncherScreen(this) {
        };
    }

    /** The items of a list that arrives, in its order. */
    public static List toItems(Iterable iterable) {
        ArrayList items = new ArrayList();
        for (Object item : iterable) {
            items.add(item);
        }
        return items;
    }
}
