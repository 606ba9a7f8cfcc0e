/*
 * Gathers the shared dependencies of the drawer's sections into one immutable holder. The
 * constructor takes each dependency as a parameter and stores the reference as given in a public
 * final field, with no checks or copies. A section reads whatever it needs straight off the host.
 * No field can be replaced after construction, so every section built from one host sees the same
 * objects.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the app drawer's sections are made with (the container builds it, DefinitionFactory's
 * order): the context and preferences, the item model (holder, a LauncherModel), the binders,
 * formatters, loaders and checks that the sections share.
 */
public final class SectionHost {
    public final Context context;
    public final SharedPreferences preferences;
    public final LazyValue firstLazy;
    public final LazyValue secondLazy;
    public final ItemBinder itemBinder;
    /** The item model (an ItemFilter; callers cast it to LauncherModel). */
    public final ItemFilter holder;
    public final CallbackHolder callbackHolder;
    public final SearchIndex searchIndex;
    public final TextFormatter textFormatter;
    public final ClockSource clockSource;
    public final TileBinder tileBinder;
    public final RequestParams2 requestParams;
    public final xHQhTJmjAzjSkCSD iconSettings;
    public final ActionDispatcher7 screenHost;
    public final ImageLoader imageLoader;
    public final ActionBuilder actionBuilder;
    public final ValidityChecker validityChecker;
    public final ThemeLoader themeLoader;
    public final AppCoroutineScope scope;
    /**
     * The field named clock holds a UserProfileService; the ClockSource is the clockSource field.
     */
    public final UserProfileService clock;
    public final AnimationSource haptics;

    /**
     * The parameters come in the same order as the fields, all twenty-one of them, and are passed
     * positionally. Two of the same type, such as firstLazy and secondLazy (both LazyValue), can
     * be swapped without any compile error.
     */
    public SectionHost(Context context, SharedPreferences preferences, LazyValue firstLazy, LazyValue secondLazy,
            ItemBinder itemBinder, ItemFilter holder, CallbackHolder callbackHolder, SearchIndex searchIndex,
            TextFormatter textFormatter, ClockSource clockSource, TileBinder tileBinder, RequestParams2 requestParams,
            xHQhTJmjAzjSkCSD iconSettings, ActionDispatcher7 screenHost, ImageLoader imageLoader,
            ActionBuilder actionBuilder, ValidityChecker validityChecker, ThemeLoader themeLoader,
            AppCoroutineScope scope, UserProfileService clock, AnimationSource haptics) {
        // Any argument may be null; a missing dependency shows up only when a section later reads
        // that field.
        this.context = context;
        this.preferences = preferences;
        this.firstLazy = firstLazy;
        this.secondLazy = secondLazy;
        this.itemBinder = itemBinder;
        this.holder = holder;
        this.callbackHolder = callbackHolder;
        this.searchIndex = searchIndex;
        this.textFormatter = textFormatter;
        this.clockSource = clockSource;
        this.tileBinder = tileBinder;
        this.requestParams = requestParams;
        this.iconSettings = iconSettings;
        this.screenHost = screenHost;
        this.imageLoader = imageLoader;
        this.actionBuilder = actionBuilder;
        this.validityChecker = validityChecker;
        this.themeLoader = themeLoader;
        this.scope = scope;
        this.clock = clock;
        this.haptics = haptics;
    }
}
