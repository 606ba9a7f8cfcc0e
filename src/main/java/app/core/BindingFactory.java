package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.TextRepository;
import dralalio.launcher.themes.ThemeCatalog;

/**
 * The root module's definitions (ModuleRegistry), one per kind: each builds the class that its
 * binding registers, with its constructor's dependencies looked up from the resolver.
 */
public final class BindingFactory implements InstanceFactory {
    public final int kind;

    public BindingFactory(int kind) {
        this.kind = kind;
    }

    private static Object get(ComponentResolver resolver, Class type) {
        return resolver.resolve(ClassLookup.qualifierOf(type), null, null);
    }

    @Override
    public final Object create(Object arg1, Object arg2) {
        ComponentResolver resolver = (ComponentResolver) arg1;
        switch (kind) {
            case 0:
                return new SleepModeRepository();
            case 1:
                return new FocusModeRepository();
            case 2:
                return new ScheduleRepository();
            case 3:
                return new PushTokenRepository();
            case 4:
                return new MessageRepository();
            case 5:
                return new InboxRepository();
            case 6:
                // ThemeCatalog holds only static members (its themes); the binding holds a bare instance.
                return new ThemeCatalog() {
                };
            case 7:
                return new WorkManagerHolder();
            case 8:
                return new LazyNotificationManager((Context) get(resolver, Context.class));
            case 9:
                return new WidgetCatalog();
            case 10:
                return new SearchSettings((SearchIndex) get(resolver, SearchIndex.class),
                        (SharedPreferences) get(resolver, SharedPreferences.class),
                        (SettingsChangeNotifier) get(resolver, SettingsChangeNotifier.class),
                        (PackageEventSource) get(resolver, PackageEventSource.class));
            case 11:
                // Icons are drawn at the largest size that the icon size manager (kind 13) allows.
                return new IconSizeProviderImpl(((IconSizeManager) get(resolver, IconSizeManager.class)).getMaxIconSize());
            case 12:
                // The icon renderer, at the largest density that the icon size manager needs.
                return new IconLoader((Context) get(resolver, Context.class), (UserProfileService) get(resolver, UserProfileService.class),
                        (Subscribable) get(resolver, Subscribable.class),
                        ((IconSizeManager) get(resolver, IconSizeManager.class)).getMaxDensityDpi());
            case 13:
                return new IconSizeManager((Context) get(resolver, Context.class),
                        (SharedPreferences) get(resolver, SharedPreferences.class));
            case 14:
                return new ContactsProvider();
            case 15:
                return new PackageQuery(((Context) get(resolver, Context.class)).getPackageManager());
            case 16:
                return new RecentsSettings();
            case 17:
                return new ViewModelHolder((Context) get(resolver, Context.class), (DrmInit) get(resolver, DrmInit.class));
            case 18:
                return new KeyboardController();
            case 19:
                return new StatusBarController();
            case 20:
                return new ScreenLockHelper();
            case 21:
                return new HapticsSettings();
            case 22:
                return new AccessibilityHelper();
            case 23:
                // The database's own shortcut DAO.
                return ((Database) get(resolver, Database.class)).shortcutResolver();
            case 24:
                // The text that the text previews show, empty until one is set.
                return new TextRepository("");
            case 25:
                return new OnboardingSettings();
            case 26:
                return new PremiumSettings();
            case 27:
                // A key type with no members: the binding holds a bare instance of it.
                return new ColorSettings() {
                };
            case 28:
                return new AnimationSettings();
            case 29:
                return new ClipboardHelper();
            default:
                throw new IllegalStateException("No definition of kind " + kind);
        }
    }
}
