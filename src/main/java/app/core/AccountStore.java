package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Where the user's account is kept: the app's context, the preferences that hold the account's
 * flags, and the signed-in session (null while signed out). The Niagarald account model
 * (LauncherContext) is this store.
 */
public abstract class AccountStore {

    public final Context context;
    public final SharedPreferences kind;

    protected AccountStore(Context context, SharedPreferences kind) {
        this.context = context;
        this.kind = kind;
    }

    /** The signed-in account (its e-mail and session token), or null while signed out. */
    public abstract Account currentAccount();
}
