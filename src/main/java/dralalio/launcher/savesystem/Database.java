package dralalio.launcher.savesystem;

import app.core.LauncherSettings;
import app.core.AppDispatchers;
import app.core.PurchaseStore;
import app.core.ShortcutResolver;
import app.core.BaseDatabase;
import app.core.ThemeStore;
import app.core.DatabaseHolder;
import app.core.ShortcutStore;
import app.core.IconStore;
import app.core.CollectionPresenter;
import app.core.WallpaperStore2;
import app.core.WalCheckpointer;
import app.core.WidgetStore;
import app.core.MessageBatcher;
import app.core.WallpaperSetting;
import app.core.ProfileStore;
import app.core.BatchDatabase;
import app.core.Owner;
import app.core.ThemeLastAppliedQuery;
import app.core.AppIconDao;
import app.core.CategoryResolver;
import app.core.ColorDao;
import app.core.FeedDao;
import app.core.HistoryDao;
import app.core.LabelDao;
import app.core.PageHandlers;
import app.core.AppDao;
import app.core.ItemDao;
import app.core.ShortcutDao;
import app.core.NotificationStore;
import app.core.SurveyStore;
import app.core.LayoutCache;
import app.core.ActivityDao;
import app.core.LaunchDao;

/**
 * Holds no state of its own; every accessor is abstract, so a concrete subclass must supply all of
 * them before this type can be instantiated, and callers reach each store only through these
 * methods.
 */
public abstract class Database extends BaseDatabase {

    public abstract ProfileStore profileStore();

    public abstract IconStore iconStore();

    public abstract WidgetStore widgetStore();

    public abstract WalCheckpointer walCheckpointer();

    public abstract ThemeStore themeStore();

    public abstract ShortcutResolver shortcutResolver();

    public abstract ShortcutStore shortcutStore();

    public abstract AppDispatchers appDispatchers();

    public abstract MessageBatcher messageBatcher();

    public abstract Owner owner();

    public abstract DatabaseHolder databaseHolder();

    public abstract CollectionPresenter collectionPresenter();

    public abstract ThemeLastAppliedQuery themeLastAppliedQuery();

    public abstract LauncherSettings launcherSettings();

    public abstract WallpaperStore2 wallpaperStore2();

    public abstract WallpaperSetting wallpaperSetting();

    public abstract PurchaseStore purchaseStore();

    public abstract BatchDatabase batchDatabase();

    public abstract PageHandlers getDao02();

    public abstract HistoryDao getDao05();

    public abstract FeedDao getDao06();

    public abstract CategoryResolver getDao13();

    public abstract LabelDao getDao17();

    /*
     * The container's DAO definitions (DependencyFactory 0-2) hand these out; no file shows which
     * store each is, so they are the table stores the container binds that no other accessor gives
     * (a guess: notifications, survey answers, home layouts).
     */
    public abstract NotificationStore getDao14();

    public abstract SurveyStore getDao15();

    public abstract LayoutCache getDao16();

    public abstract ColorDao colorDao();

    public abstract AppIconDao appIconDao();

    /** The App table's access object (the app sync, the recent apps). */
    public abstract AppDao appDao();

    /** The Shortcut table's access object (the shortcut sync). */
    public abstract ShortcutDao shortcutDao();

    /** The item table's access object (the item-table rebuild). */
    public abstract ItemDao getItemDao();

    /** getItemDao under the name the background tasks give it. */
    public ItemDao itemDao() {
        return getItemDao();
    }

    /** The Shortcut table's access object (getDao02) under the name the icon sync gives it. */
    public PageHandlers customIconDao() {
        return getDao02();
    }

    /** The CustomIcon table's access object, for the custom icon upload. */
    public app.core.CustomIconDaoImpl getCustomIconDao() {
        return new app.core.CustomIconDaoImpl(this);
    }

    /** The Shortcut table's access object (getDao02) under the name the package's icon update gives it (ActivityListModel). */
    public PageHandlers iconDao() {
        return getDao02();
    }

    /** The SurveyResponse table's store (getDao15) under the name the usage report gives it. */
    public SurveyStore surveyResponseDao() {
        return getDao15();
    }

    /** The Notification table's store (getDao14) under the name the usage report gives it. */
    public NotificationStore notificationDao() {
        return getDao14();
    }

    /** The Oc table's (launches) access object, for the usage report. */
    public LaunchDao launchDao() {
        return new LaunchDao(this);
    }

    /** launchDao under the name the most-used ranking gives it. */
    public LaunchDao getUsageEventDao() {
        return launchDao();
    }

    /** The Activity table's access object, for the usage report. */
    public ActivityDao activityDao() {
        return new ActivityDao(this);
    }

    /** batchDatabase under its getter name. */
    public BatchDatabase getBatchDatabase() {
        return batchDatabase();
    }
}
