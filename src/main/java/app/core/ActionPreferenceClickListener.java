package app.core;

/**
 * What runs once the remote configuration's stores have loaded (CallbackHub), by kind over what it captured.
 * Kind 12 (a new listener of the active configuration: its config, the store's load and the report sender):
 * the sender is told the loaded state, as Config says each listener is. Kind 8 (the loader and the loads of
 * its primary and secondary stores, after both finish): the primary store's value when it loaded one, else
 * the secondary's; no file shows more of how the two are combined (a guess).
 */
public final class ActionPreferenceClickListener implements ConsentCallback, SupportCallback {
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
