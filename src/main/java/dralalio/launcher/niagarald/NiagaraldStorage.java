package dralalio.launcher.niagarald;

import android.content.Context;

/** Where the account's data file lives (LauncherWorker 2 deletes files/niagarald_data). */
public final class NiagaraldStorage {
    public final Context context;

    public NiagaraldStorage(Context context) {
        this.context = context;
    }
}
