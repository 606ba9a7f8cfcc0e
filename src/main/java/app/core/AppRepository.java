package app.core;

import android.content.Context;
import dralalio.launcher.savesystem.Database;

/** The repository of the installed apps' entries, as the DI container builds it (ServiceFactory 4). */
public final class AppRepository {
    public final Context context;
    public final AppInfoProvider appInfoProvider;
    public final IconCache iconCache;
    public final Database database;
    public final LauncherSettings launcherSettings;
    public final Marker5 marker5;
    public final ResourceHelper resourceHelper;
    public final Clock3 clock3;

    public AppRepository(Context context, AppInfoProvider appInfoProvider, IconCache iconCache, Database database, LauncherSettings launcherSettings, Marker5 marker5, ResourceHelper resourceHelper, Clock3 clock3) {
        this.context = context;
        this.appInfoProvider = appInfoProvider;
        this.iconCache = iconCache;
        this.database = database;
        this.launcherSettings = launcherSettings;
        this.marker5 = marker5;
        this.resourceHelper = resourceHelper;
        this.clock3 = clock3;
    }
}
