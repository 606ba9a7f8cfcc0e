package app.core;

import android.content.Context;

/**
 * The fourth tracker that ViewModelHolder's tracker set makes below API 28, with the application context and the
 * task executor (DrmInit) that it reports on.
 */
public final class AccountLinker {
    public final Context context;
    public final DrmInit executor;

    public AccountLinker(Context context, DrmInit executor) {
        this.context = context;
        this.executor = executor;
    }
}
