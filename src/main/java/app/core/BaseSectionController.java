package app.core;

import android.content.Context;

import java.util.ArrayList;

/**
 * The base of the controllers of app-drawer sections: the items selected for a reorder, the copy kept
 * to undo it, and the hook that runs when the order changed.
 */
public abstract class BaseSectionController {

    public Context context;

    public int requestType;

    public Object settings;

    public ArrayList<BaseItem> selectedItemInfoList = new ArrayList<>();

    public ArrayList<BaseItem> selectedItemInfoListBackup;

    /** The scope that the section's coroutines (loading its items) run in. */
    public final CoroutineJob scope = CoroutineLauncher.mainScope();

    /** Runs after the selected items were reordered or the order was restored. */
    public void onOrderChanged() {
    }
}
