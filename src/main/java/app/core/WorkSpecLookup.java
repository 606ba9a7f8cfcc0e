package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A one-argument action by kind. 3: a "learn more" link in a dialog's or sheet's message (an
 * ActionSpan's action) opens its address from the clicked view. Kind 10 is the work-spec query that
 * DatabaseTask runs; it comes with that file.
 */
public final class WorkSpecLookup implements Function1<Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public WorkSpecLookup(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 3:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) second));
                ActivityStarter.startActivitySafely(intent, (Context) first, (View) arg);
                return Unit.INSTANCE;
            default:
                return null;
        }
    }
}
