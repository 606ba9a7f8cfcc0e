package app.core;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

/**
 * A back-press callback that hands each back press to its function, given the callback itself
 * (ActivityBase registers one on its PermissionRequest, the activity's back dispatcher).
 */
public final class ResultAdapter extends OnBackPressedCallback {
    public final Function1 onBack;

    public ResultAdapter(Function1 onBack, boolean enabled) {
        super(enabled);
        this.onBack = onBack;
    }

    @Override
    public void handleOnBackPressed() {
        onBack.invoke(this);
    }
}
