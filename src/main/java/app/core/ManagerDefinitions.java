package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import dralalio.launcher.play_store.PlayStoreManager;
import dralalio.launcher.text.TextStyleRepository;
import dralalio.launcher.theming.ThemeHost;

/**
 * The root module's repository definitions (ModuleRegistry), one per kind: each builds the class that its
 * binding registers, with its constructor's dependencies looked up from the resolver.
 */
public final class ManagerDefinitions implements InstanceFactory {
    public final int kind;

    public ManagerDefinitions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Object arg1, Object arg2) {
        ComponentResolver resolver = (ComponentResolver) arg1;
        switch (kind) {
            case 0:
                // The factory is looked up when the repository first asks for it.
                return new ShortcutRepository(
                        () -> (ShortcutFactory) resolver.resolve(ClassLookup.qualifierOf(ShortcutFactory.class), null, null));
            case 1:
                return new AlarmRepository();
            case 2:
                return new NotificationRepository();
            case 3:
                return new TextStyleRepository();
            case 4:
                return new BackupRepository();
            case 5:
                // A SuggestionRepository is one app's suggestions in one icon pack (BackgroundTaskLambda
                // reads its app entry and pack); there is none to make without them.
                return null;
            case 6:
                return new AppListRepository();
            case 7:
                // The theme manager is the container's one ThemeHost (ThemingModule), not a second theme.
                return resolver.resolve(ClassLookup.qualifierOf(ThemeHost.class), null, null);
            case 8:
                return new IconPackRepository((Context) resolver.resolve(ClassLookup.qualifierOf(Context.class), null, null));
            case 9:
                return new SearchHistoryRepository();
            case 10:
                return new WebSearchRepository();
            case 11:
                // The contacts that search finds (SecretCommandHelper reloads them through the Impl); this
                // one holds none, so a reload has nothing to read.
                return new ContactsRepositoryImpl() {
                    @Override
                    public Object reload(boolean force, Continuation<? super Unit> continuation) {
                        return Unit.INSTANCE;
                    }
                };
            case 12:
                return new CalculatorRepository();
            case 13:
                return new SubscriptionRepository();
            case 14:
                // A key type with no members: the binding holds a bare instance of it (no purchase).
                return new PurchaseRepository() {
                };
            case 15:
                return new FeedbackRepository();
            case 16:
                return new ChangelogRepository();
            case 17:
                return new FavoritesRepository();
            case 18:
                return new ReminderRepository();
            case 19:
                return new EventRepository();
            case 20:
                return new MusicRepository();
            case 21:
                return new AppInstallMonitor();
            case 22:
                return new DefaultLauncherMonitor();
            case 23:
                return new WidgetHostRepository();
            case 24:
                return new CallLogRepository();
            case 25:
                return new NotesRepository();
            case 26:
                return new TaskRepository();
            case 27:
                return new TipsRepository();
            case 28:
                // Built as ServiceFactory2 28 builds it.
                return new PlayStoreManager((Context) resolver.resolve(ClassLookup.qualifierOf(Context.class), null, null),
                        (JsonCodec) resolver.resolve(ClassLookup.qualifierOf(JsonCodec.class), null, null),
                        (SharedPreferences) resolver.resolve(ClassLookup.qualifierOf(SharedPreferences.class), null, null));
            case 29:
                return new ExperimentRepository();
            default:
                throw new IllegalStateException("No definition of kind " + kind);
        }
    }
}
