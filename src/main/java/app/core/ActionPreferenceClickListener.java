package app.core;

/**
 * What runs once the remote configuration's stores have loaded (CallbackHub), by kind over what it captured.
 * Kind 12 (a new listener of the active configuration: its config, the store's load and the report sender):
 * the sender is told the loaded state, as Config says each listener is. Kind 8 (the loader and the loads of
 * its primary and secondary stores, after both finish): the primary store's value when it loaded one, else
 * the secondary's; no file shows more of how the two are combined (a guess).
 */
public final class ActionPreferenceClickListener implements ConsentCallback, SupportCallback, LinkClickListener {
    public final Object owner;
    public final LoadListener first;
    public final Object second;
    public final int kind;

    public ActionPreferenceClickListener(Object owner, LoadListener first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** The analytics name of a settings row's click (the advanced settings' rows), null for the other kinds. */
    public String name;

    /**
     * The click on a settings row (the advanced settings: owner the screen, name the row's event, action what runs).
     */
    public ActionPreferenceClickListener(Object owner, String name, Object action) {
        this(owner, null, action, -1);
        this.name = name;
    }

    /**
     * A settings row clicked: its event is tracked as pref_NAME, as the other settings links track theirs (a guess at
     * the prefix), then its action runs where it is one to run (a Runnable, or a lambda of none or of the row's view);
     * the click is not consumed, as the other settings links return.
     */
    @Override
    public boolean onLinkClick(MenuItemHolder item, ClickTarget target) {
        Analytics2.track(AnalyticsEvent.Companion, "pref_" + name);
        Object action = second;
        if (action instanceof Runnable) {
            ((Runnable) action).run();
        } else if (action instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0<?>) action).invoke();
        } else if (action instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1<Object, ?>) action).invoke(target.view);
        } else if (action instanceof ActionHandler) {
            ((ActionHandler) action).invoke(target.view);
        }
        return false;
    }

    @Override
    public void onComplete(LoadListener task) {
        if (kind == 12 && task.isSuccessful() && task.getResult() != null) {
            ((ReportSender) second).submitReports((ReportBatch) task.getResult());
        }
    }

    @Override
    public Object handle(LoadListener task) {
        LoadListener primary = first;
        LoadListener secondary = (LoadListener) second;
        if (primary.isSuccessful() && primary.getResult() != null) {
            return primary.getResult();
        }
        return secondary.isSuccessful() ? secondary.getResult() : null;
    }
}
