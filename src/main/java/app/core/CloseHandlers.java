package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The root module's close callbacks (ModuleRegistry, kinds 2 to 29), handed the instance when the
 * container drops it. No class that these kinds close holds a resource (no job, stream, receiver or
 * listener registration that it opened itself), so each kind leaves the instance as it is:
 * 2 UserProfileRepository, 4 AppListRepository, 5 AppLabelRepository, 6 BadgeRepository, 8 PinnedAppsRepository,
 * 12, 13, 15, 16, 20, 21, 23, 24, 27-29 (ManagerDefinitions' repositories) and 14 TextStyleRepository: empty
 * key classes; 17 SuggestionRepository: none is made; 22 ContactsRepository: holds no contacts;
 * 3 HiddenAppsRepository, 7 FolderRepository, 25 PurchaseRepository: member-less key types;
 * 9 AppUsageTracker, 10 ShortcutRepository, 19 IconPackRepository, 26 PlayStoreManager: only values and lookups;
 * 11 AppHost: values and a lazy sensor check; 18 the ThemeHost, which ThemingModule's bindings share.
 */
public final class CloseHandlers implements Function1<Object, Unit> {
    public final int kind;

    public CloseHandlers(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object instance) {
        return Unit.INSTANCE;
    }
}
