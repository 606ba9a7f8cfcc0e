package app.core;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The search's own destination, of the SEARCH screen type (SearchScreen.logSearchOpened switches to it when the search
 * opens; DeepLinkHandler keeps the one it acts in): built from the home navigator it returns to, the search's screen
 * host and the search's other view dependencies (SearchTransitions). Its items are the installed apps that the typed
 * query finds (search: LauncherWorker 7's fuzzy search over them), best first, as the app list's rows, under the
 * action that its link provider (DeepLinkHandler, acting in this destination's scope) makes of a typed link and the
 * result of a typed calculation (CalculatorRepository), and above
 * the contacts whose name matches it when contact search is on (IconLoadBlock 14 over ContactSearch), and
 * followed, once they come, by the chosen web search engine's suggestions for it (WebSearchSuggestions), each opening
 * its search in the browser, and by the Sesame app's shortcuts for it while Sesame is installed.
 */
public final class NavigationScope extends BaseDestination {
    public final ColorListener navigator;
    /** The last search's result, which a longer query refines. */
    private SearchResult previous;
    private DeepLinkHandler links;
    /** The installed apps that this opened search looks in, read at its first query and again once the model's lists change (each keystroke searches them again). */
    private SearchSource apps;
    /** The query shown; suggestions that come for an older one are dropped. */
    private String shownQuery;

    public NavigationScope(ColorListener navigator, ScreenHost screenHost, Object transitionOut, Object enterAnimation,
                           Object exitAnimation, Object duration, Object interpolator) {
        super(screenHost, ScreenType.SEARCH, new int[0], 0);
        this.navigator = navigator;
    }

    /** Searches the installed apps for query and shows what it finds. */
    public void search(CharSequence query) {
        if (apps == null) {
            Map<String, SearchEntry> entries = new LinkedHashMap<>();
            for (AppEntry app : NativeHelper.INSTANCE.getUnsafeItemData(1, null)) {
                entries.put(String.valueOf(app.key), new SearchEntry(String.valueOf(app.key), app.searchLabel, app));
            }
            // The apps' shortcuts that the shortcut sync stored: this user's Shortcut rows, read whole (ShortcutQuery 12),
            // each as the item made of a stored row (ShortcutAction2), whose icon the container's Presenter draws.
            PageHandlers shortcuts = (PageHandlers) ScopeProvider.getScope(context).resolve(ClassLookup.of(PageHandlers.class), null, null);
            long serial = ((UserCache) ScopeProvider.getScope(context).resolve(ClassLookup.of(UserProfileService.class), null, null)).mySerialNumber;
            ItemParams params = (ItemParams) ScopeProvider.getScope(context).resolve(ClassLookup.of(ItemParams.class), null, null);
            for (Object row : (List) DatabaseQuery.query(shortcuts.owner, true, false, new ShortcutQuery(12, serial, shortcuts))) {
                ShortcutAction2 shortcut = new ShortcutAction2((ShortcutEntity) row, params,
                        (Presenter) ScopeProvider.getScope(context).resolve(ClassLookup.of(Presenter.class), null, null), new SourceHolder(null));
                entries.put(String.valueOf(shortcut.key), new SearchEntry(String.valueOf(shortcut.key), shortcut.searchLabel, shortcut));
            }
            apps = new SearchSource(entries);
        }
        SearchRequest request = new SearchRequest(new TextNormalizerImpl(), query.toString(), apps, previous);
        previous = (SearchResult) new LauncherWorker(request, null, 7).invokeSuspend(UnitValue.INSTANCE);
        List rows = new ArrayList<>();
        if (links == null) {
            links = new DeepLinkHandler(context, currentJob, this,
                    (ActionBuilder) ScopeProvider.getScope(context).resolve(ClassLookup.of(ActionBuilder.class), null, null));
        }
        ViewItem link = links.isKeyAllowed(query.toString()) ? links.fetchProvider(query.toString()) : null;
        if (link != null) rows.add(link);
        String result = ((CalculatorRepository) ScopeProvider.getScope(context).resolve(ClassLookup.of(CalculatorRepository.class), null, null))
                .calculate(query.toString());
        if (result != null) {
            rows.add(ActionBuilder.build(links.launcher, 0, result, 0, 0, null, 0, R.drawable.ic_ip_cat_calculator, null, true,
                    ActionType.SEARCH, 0, null, 0));
        }
        for (Object found : previous.results) {
            rows.add(itemMapper.map(new ListRow(1, ((SearchEntry) found).item, null)));
        }
        if (query.length() > 0 && preferences.getBoolean("dralalio.launcher.key.ENABLE_CONTACT_SEARCH", false)) {
            ContactSearch contacts = new ContactSearch(context, ScopeProvider.getScope(context).resolve(ClassLookup.of(UserProfileService.class), null, null));
            for (Object found : (List) new IconLoadBlock(contacts, query.toString(), null, 14).invokeSuspend(UnitValue.INSTANCE)) {
                ContactProfile contact = (ContactProfile) found;
                rows.add(ActionBuilder.build(links.launcher, 0, contact.displayName, 0, 0, null, 0, R.drawable.ic_ip_act_user_circled,
                        null, true, ActionType.SEARCH, 0, (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (a, view, item, b) -> {
                            context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                                    android.net.Uri.withAppendedPath(android.provider.ContactsContract.Contacts.CONTENT_LOOKUP_URI, contact.lookupKey))
                                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
                            return kotlin.Unit.INSTANCE;
                        }, 0));
            }
        }
        show(rows);
        shownQuery = query.toString();
        ImportController sesame = (ImportController) ScopeProvider.getScope(context).resolve(ClassLookup.of(ImportController.class), null, null);
        if (query.length() > 0 && sesame.isSesameEnabled()) {
            searchSesame(sesame, query.toString());
        }
        WebSearchSuggestions web = (WebSearchSuggestions) ScopeProvider.getScope(context).resolve(ClassLookup.of(WebSearchSuggestions.class), null, null);
        if (web.isSearchEnabled() && query.length() > 0) {
            String text = query.toString();
            kotlinx.coroutines.Deferred<Object> suggestions = kotlinx.coroutines.BuildersKt.async(currentJob,
                    kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    (scope, continuation) -> web.fetchSuggestions(text, continuation));
            suggestions.invokeOnCompletion(cause -> {
                if (cause == null && text.equals(shownQuery) && suggestions.getCompleted() instanceof List) {
                    List more = new ArrayList<>(items);
                    for (Object suggestion : (List) suggestions.getCompleted()) {
                        String url = ((SearchSuggestion) suggestion).url;
                        more.add(ActionBuilder.build(links.launcher, 0, ((SearchSuggestion) suggestion).query, 0, 0, null, 0,
                                R.drawable.ic_ip_act_search, null, true, ActionType.SEARCH, 0,
                                (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (a, view, item, b) -> {
                                    CoroutineLauncher.openUrl(context, url);
                                    return kotlin.Unit.INSTANCE;
                                }, 0));
                    }
                    show(more);
                }
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    /**
     * Adds, once they come, the Sesame app's shortcuts that match text (SuggestionLoader over the Sesame bridge), each as
     * the launcher item of its first action (ShortcutLaunchItem), which starts the action's intent when it is clicked.
     */
    private void searchSesame(ImportController sesame, String text) {
        ItemParams params = (ItemParams) ScopeProvider.getScope(context).resolve(ClassLookup.of(ItemParams.class), null, null);
        SesameShortcutProvider provider = new SesameShortcutProvider() {
            @Override
            public boolean isAvailable() {
                return sesame.isSesameEnabled();
            }

            @Override
            public Object resolve(ninja.sesame.lib.bridge.v1.SesameShortcut shortcut) {
                if (shortcut.actions.isEmpty() || "open".equals(shortcut.actions.get(0).category)) return null;
                return new ShortcutLaunchItem(shortcut, shortcut.actions.get(0), params, null);
            }
        };
        SuggestionSource source = (request, continuation) -> null;
        kotlinx.coroutines.flow.Flow found = new SuggestionLoader(provider, text, source, false).getSuggestions();
        kotlinx.coroutines.Deferred<Object> last = kotlinx.coroutines.BuildersKt.async(currentJob,
                kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> kotlinx.coroutines.flow.FlowKt.last(found, continuation));
        last.invokeOnCompletion(cause -> {
            if (cause == null && text.equals(shownQuery)) {
                List more = new ArrayList<>(items);
                for (Object item : (List) last.getCompleted()) {
                    more.add(itemMapper.map(new ListRow(1, ((SuggestionItem) item).getItem(), null)));
                }
                show(more);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /** The model's app lists changed while the search shows (an app hidden from its options): the query is searched again in the apps as they are now. */
    @Override
    public void onDataChanged(LoadedItem list, List added, List removed, List updated, List other, boolean animate) {
        if (list != null) return;
        apps = null;
        previous = null;
        if (shownQuery != null) search(shownQuery);
    }

    private void show(List rows) {
        items = rows;
        visibleItems = rows;
        if (isOwnedByParent()) getConfig().reload();
    }
}
