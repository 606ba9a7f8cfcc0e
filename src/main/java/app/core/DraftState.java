package app.core;

import android.content.Context;

/**
 * The theme being edited as the editor's dialogs see it (ClickHandler 4): the editor's context, and the screen host
 * (taskQueue) that opens its sheets, such as the theme colour sheet.
 */
public final class DraftState extends ContextHolder {
    public final BatchSettings taskQueue;

    public DraftState(Context context, BatchSettings taskQueue) {
        super(context);
        this.taskQueue = taskQueue;
    }
}
