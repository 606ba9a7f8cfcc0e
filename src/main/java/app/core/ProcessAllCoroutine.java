package app.core;

import android.content.Context;

import java.util.Collection;

/**
 * The Anycons style sheet's previews (AnyconsDialogContinuation 0-2: material, outline chroma, outline): the items
 * processed for the sheet's activity in the setting's colour (processAllCoroutine), as its IconDialogAdapter loads them.
 */
public final class ProcessAllCoroutine implements SuspendFunction {
    public final DialogHost host;
    public final Collection items;
    public final SettingsHolder settings;
    public final int kind;

    public ProcessAllCoroutine(DialogHost host, Collection items, SettingsHolder settings, Continuation2 completion, int kind) {
        this.host = host;
        this.items = items;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object activity, Object continuation) {
        return ProcessAllCoroutineKt.processAllCoroutine((Context) activity, host, items, settings,
                (kotlin.coroutines.Continuation) continuation);
    }
}
