/*
 * Builds the contents of a widget picker for WidgetPreviewPresenter as a two-argument suspend
 * lambda, with caseIndex choosing one of two bodies. Case 0 turns the presenter's current groups
 * into display rows and expands the previews of the group whose spec matches the presenter's
 * filter. Any other case reads the installed widget providers from the presenter's
 * WidgetHostManager and groups those not in private space by key. It returns up to eight ranked
 * suggestion groups, followed by a sorted group for each package the presenter's lookup resolves.
 * invoke makes a fresh copy through create and runs invokeSuspend on it with Unit, so no state
 * carries over between calls.
 */
package app.core;

import android.appwidget.AppWidgetProviderInfo;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WidgetPickerLoader extends SuspendLambdaBase implements ContinuationInterface {
    /**
     * 0 selects the row-building body and any other value selects the provider-grouping body;
     * create copies a 0 as 0 and every other value as 1.
     */
    public final int caseIndex;
    /**
     * Supplies every input read by both bodies and is the receiver of each ClickFunction created
     * here.
     */
    public final WidgetPreviewPresenter presenter;

    public WidgetPickerLoader(WidgetPreviewPresenter widgetPreviewPresenter, Continuation2 continuation, int caseIndex) {
        // The 2 passed up matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.caseIndex = caseIndex;
        this.presenter = widgetPreviewPresenter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PackageKey packageKey;
        List list;
        Collection collection;
        AppEntry pinnedApp;
        ArrayList list3;
        Map.Entry groupEntry;
        SelectorComparator hsiSorter;
        List topEntries;
        switch (this.caseIndex) {
            case 0:
                // The resume value goes through AppUtils.throwIfFailed before any work, as in the
                // other branch.
                AppUtils.throwIfFailed(obj);
                ItemBuilder itemBuilder = new ItemBuilder();
                WidgetPreviewPresenter presenter = this.presenter;
                // Rows are added in display order: a list row from the picker context's spec, then
                // the section descriptor with the presenter's title, subtitle and the
                // select-widget description, then the groups.
                itemBuilder.add(new ItemList(((WidgetPickerContext) presenter.context).spec));
                itemBuilder.add(new SectionDescriptor(presenter.title, presenter.subtitle, R.string.app_options_select_widget_description, null, null, 56));

                Iterator it3 = presenter.groups.iterator();
                while (it3.hasNext()) {
                    WidgetGroup widgetGroup = (WidgetGroup) it3.next();
                    itemBuilder.add(widgetGroup);
                    // A group is expanded only when its spec equals presenter.filter, and its
                    // previews follow directly after its header. With no match the result holds
                    // headers only, and several matching groups would each be expanded.
                    if (EqualityUtils.areEqual(widgetGroup.spec, presenter.filter)) {
                        for (WidgetPreviewRequest widgetPreviewRequest : (List<WidgetPreviewRequest>) widgetGroup.widgets) {
                            // Each preview row gets a click handler bound to the presenter's
                            // onClickOnWidgetPreviewHsi, plus the owning group's title and the
                            // presenter's current source.
                            itemBuilder.add(new WidgetPreviewItem(widgetPreviewRequest, new ClickFunction(1, presenter, WidgetPreviewPresenter.class, "onClickOnWidgetPreviewHsi", "onClickOnWidgetPreviewHsi(Lbitpit/launcher/widget/WidgetPreviewHsi;)V", 0, 0, 19), widgetGroup.title, presenter.sourceHolder.source));
                        }
                    }
                }
                return itemBuilder;
            default:
                AppUtils.throwIfFailed(obj);
                WidgetPreviewPresenter presenter2 = this.presenter;
                // This label is handed to every group built below, in both parts of the result.
                PreviewInfo requestLabel = presenter2.previewInfo;
                AccessibilityNode lookup = presenter2.lookup;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                WidgetHostManager widgetHostManager = (WidgetHostManager) presenter2.widgetHostManager;
                // Providers come from widgetHostManager with the arguments null and true; their
                // list order fixes both the indices below and the order of keys in linkedHashMap.
                ArrayList installedProviders = widgetHostManager.getInstalledProviders(null, true);
                // The initial capacity comes from collectionSizeOrDefault on the provider list,
                // with 10 as the fallback.
                ArrayList listOfWidgetPreviewDefaults = new ArrayList(CollectionsUtil.collectionSizeOrDefault(installedProviders, 10));
                Iterator it4 = installedProviders.iterator();
                int i2 = 0;
                while (it4.hasNext()) {
                    AppWidgetProviderInfo provider = (AppWidgetProviderInfo) it4.next();
                    int i3 = i2 + 1;
                    // i2 counts from 0. After Integer.MAX_VALUE increments it wraps negative, and
                    // CursorUtils.throwIndexOverflow is called instead of tagging a request with a
                    // negative index.
                    if (i2 < 0) {
                        CursorUtils.throwIndexOverflow();
                        throw null;
                    }
                    ResultCallback callback = widgetHostManager.callback;
                    // Each request pairs its zero-based position in the provider list with the
                    // provider and the callback's current value; for example, the third provider
                    // gets index 2.
                    listOfWidgetPreviewDefaults.add(new WidgetPreviewRequest(i2, provider, callback.value));
                    i2 = i3;
                }
                Iterator it5 = listOfWidgetPreviewDefaults.iterator();
                while (it5.hasNext()) {
                    WidgetPreviewRequest widgetPreviewRequest2 = (WidgetPreviewRequest) it5.next();
                    // Requests flagged isPrivateSpace are dropped and the rest are bucketed by
                    // key. The LinkedHashMap keeps first-seen key order, so providers A1, B1, A2
                    // give keys A then B, with A holding [A1, A2].
                    if (!widgetPreviewRequest2.isPrivateSpace) {
                        Object group = linkedHashMap.get(widgetPreviewRequest2.key);
                        if (group == null) {
                            group = new ArrayList();
                            linkedHashMap.put(widgetPreviewRequest2.key, group);
                        }
                        ((List) group).add(widgetPreviewRequest2);
                    }
                }
                Iterator it6 = linkedHashMap.values().iterator();
                while (it6.hasNext()) {
                    List list4 = (List) it6.next();
                    // Each bucket is sorted in place with ListSorter before any group is built,
                    // and the suggested and full groups below reuse these same list objects.
                    ListSorter.sort(list4);
                }
                // arrayList2 collects a group for every resolved package and arrayList3 collects
                // only the suggested ones; arrayList3 comes first in the result.
                ArrayList arrayList2 = new ArrayList();
                ArrayList arrayList3 = new ArrayList();
                // A view of the map's keys in first-seen order; the map is not changed after this
                // point.
                Collection<PackageKey> keys = linkedHashMap.keySet();

                // Ranking weights of packages whose widgets are suggested first
                LinkedHashMap popularityByPackage = new LinkedHashMap();
                // packageKey.packageName is matched exactly against these strings. A package
                // missing from this table gets no weight and cannot be suggested unless it is the
                // pinned app.
                popularityByPackage.put("org.kustom.widget", Double.valueOf(0.5738255033557047));
                popularityByPackage.put("com.weawow", Double.valueOf(0.46835443037974683));
                popularityByPackage.put("com.locket.Locket", Double.valueOf(0.3902439024390244));
                popularityByPackage.put("com.appgenix.bizcal", Double.valueOf(0.36));
                popularityByPackage.put("com.sec.android.daemonapp", Double.valueOf(0.35714285714285715));
                popularityByPackage.put("com.ticktick.task", Double.valueOf(0.3541666666666667));
                popularityByPackage.put("com.samsung.android.lool", Double.valueOf(0.33695652173913043));
                popularityByPackage.put("org.breezyweather", Double.valueOf(0.32608695652173914));
                popularityByPackage.put("widget.dd.com.overdrop.free", Double.valueOf(0.3181818181818182));
                popularityByPackage.put("prox.lab.calclock", Double.valueOf(0.2916666666666667));
                popularityByPackage.put("mobi.lockdown.weather", Double.valueOf(0.2857142857142857));
                popularityByPackage.put("com.google.android.apps.wellbeing", Double.valueOf(0.2621664050235479));
                popularityByPackage.put("com.habitnow", Double.valueOf(0.2608695652173913));
                popularityByPackage.put("com.todoist", Double.valueOf(0.24));
                popularityByPackage.put("com.samsung.android.forest", Double.valueOf(0.23333333333333334));
                popularityByPackage.put("todolist.scheduleplanner.dailyplanner.todo.reminders", Double.valueOf(0.21875));
                popularityByPackage.put("com.duolingo", Double.valueOf(0.21450151057401812));
                popularityByPackage.put("org.tasks", Double.valueOf(0.17391304347826086));
                popularityByPackage.put("com.yazio.android", Double.valueOf(0.16129032258064516));
                popularityByPackage.put("uk.gov.metoffice.weather.android", Double.valueOf(0.15151515151515152));
                popularityByPackage.put("com.microsoft.todos", Double.valueOf(0.14461538461538462));
                popularityByPackage.put("com.toggl.giskard", Double.valueOf(0.14285714285714285));
                popularityByPackage.put("net.daylio", Double.valueOf(0.13513513513513514));
                popularityByPackage.put("de.wetteronline.wetterapp", Double.valueOf(0.1346153846153846));
                popularityByPackage.put("org.howwefeel.moodmeter", Double.valueOf(0.13333333333333333));
                popularityByPackage.put("com.motorola.timeweatherwidget", Double.valueOf(0.12658227848101267));
                popularityByPackage.put("me.proton.android.calendar", Double.valueOf(0.1262135922330097));
                popularityByPackage.put("com.mihoyo.hoyolab", Double.valueOf(0.12280701754385964));
                popularityByPackage.put("de.dwd.warnapp", Double.valueOf(0.12));
                popularityByPackage.put("com.hrd.vocabulary", Double.valueOf(0.11764705882352941));
                popularityByPackage.put("ru.yandex.music", Double.valueOf(0.11764705882352941));
                popularityByPackage.put("com.burockgames.timeclocker", Double.valueOf(0.11428571428571428));
                popularityByPackage.put("com.onedebit.chime", Double.valueOf(0.1111111111111111));
                popularityByPackage.put("com.google.android.apps.tasks", Double.valueOf(0.10108864696734059));
                popularityByPackage.put("com.mobilefootie.wc2010", Double.valueOf(0.08928571428571429));
                popularityByPackage.put("com.google.android.googlequicksearchbox", Double.valueOf(0.08900031338138514));
                popularityByPackage.put("com.accuweather.android", Double.valueOf(0.08571428571428572));
                popularityByPackage.put("uk.co.openweather", Double.valueOf(0.08490566037735849));
                popularityByPackage.put("com.tencent.ig", Double.valueOf(0.07575757575757576));
                popularityByPackage.put("no.nrk.yr", Double.valueOf(0.07547169811320754));
                popularityByPackage.put("com.android.notes", Double.valueOf(0.075));
                popularityByPackage.put("com.icemobile.albertheijn", Double.valueOf(0.07317073170731707));
                popularityByPackage.put("com.teslamotors.tesla", Double.valueOf(0.07142857142857142));
                popularityByPackage.put("notion.id", Double.valueOf(0.07047619047619047));
                popularityByPackage.put("com.dywx.larkplayer", Double.valueOf(0.07017543859649122));
                popularityByPackage.put("com.google.android.deskclock", Double.valueOf(0.06633499170812604));
                popularityByPackage.put("ai.perplexity.app.android", Double.valueOf(0.06274509803921569));
                popularityByPackage.put("com.duckduckgo.mobile.android", Double.valueOf(0.060810810810810814));
                popularityByPackage.put("com.anydo", Double.valueOf(0.06060606060606061));
                popularityByPackage.put("com.cronometer.android.gold", Double.valueOf(0.06060606060606061));
                popularityByPackage.put("com.finch.finch", Double.valueOf(0.06));
                popularityByPackage.put("com.cron.calendar", Double.valueOf(0.05952380952380952));
                popularityByPackage.put("com.weather.Weather", Double.valueOf(0.05172413793103448));
                popularityByPackage.put("com.google.android.calendar", Double.valueOf(0.05084745762711865));
                popularityByPackage.put("com.google.android.apps.fitness", Double.valueOf(0.05064655172413793));
                popularityByPackage.put("com.tradingview.tradingviewapp", Double.valueOf(0.05));
                popularityByPackage.put("com.wonder", Double.valueOf(0.05));
                popularityByPackage.put("ninja.sesame.app.edge", Double.valueOf(0.049773755656108594));
                popularityByPackage.put("com.nothing.smartcenter", Double.valueOf(0.04950495049504951));
                popularityByPackage.put("com.vivaldi.browser", Double.valueOf(0.04918032786885246));
                popularityByPackage.put("in.krosbits.musicolet", Double.valueOf(0.04918032786885246));
                popularityByPackage.put("com.sirma.mobile.bible.android", Double.valueOf(0.047337278106508875));
                popularityByPackage.put("io.homeassistant.companion.android", Double.valueOf(0.046875));
                popularityByPackage.put("com.transsion.phoenix", Double.valueOf(0.045871559633027525));
                popularityByPackage.put("com.okinc.okex.gp", Double.valueOf(0.043478260869565216));
                popularityByPackage.put("com.costarastrology", Double.valueOf(0.043478260869565216));
                popularityByPackage.put("com.yahoo.mobile.client.android.finance", Double.valueOf(0.04081632653061224));
                popularityByPackage.put("com.google.android.keep", Double.valueOf(0.04065934065934066));
                popularityByPackage.put("com.nis.app", Double.valueOf(0.04));
                popularityByPackage.put("com.habitrpg.android.habitica", Double.valueOf(0.039473684210526314));
                popularityByPackage.put("company.thebrowser.arc", Double.valueOf(0.0392156862745098));
                popularityByPackage.put("com.windyty.android", Double.valueOf(0.0392156862745098));
                popularityByPackage.put("com.wizconnected.wiz2", Double.valueOf(0.038461538461538464));
                popularityByPackage.put("com.coinmarketcap.android", Double.valueOf(0.038461538461538464));
                popularityByPackage.put("com.oneplus.deskclock", Double.valueOf(0.0374331550802139));
                popularityByPackage.put("com.samsung.android.app.notes", Double.valueOf(0.035545023696682464));
                popularityByPackage.put("com.samsung.android.calendar", Double.valueOf(0.03364485981308411));
                popularityByPackage.put("com.flyersoft.moonreaderp", Double.valueOf(0.03361344537815126));
                popularityByPackage.put("com.spotify.music", Double.valueOf(0.03287279656979514));
                popularityByPackage.put("com.superelement.pomodoro", Double.valueOf(0.03225806451612903));
                popularityByPackage.put("com.sillens.shapeupclub", Double.valueOf(0.03225806451612903));
                popularityByPackage.put("com.acorns.android", Double.valueOf(0.03225806451612903));
                popularityByPackage.put("com.spotlightsix.zentimerlite2", Double.valueOf(0.031746031746031744));
                popularityByPackage.put("com.ss.android.ugc.aweme", Double.valueOf(0.031746031746031744));
                popularityByPackage.put("eu.faircode.netguard", Double.valueOf(0.03125));
                popularityByPackage.put("com.samsung.android.app.routines", Double.valueOf(0.030821917808219176));
                popularityByPackage.put("au.com.shiftyjelly.pocketcasts", Double.valueOf(0.03076923076923077));
                popularityByPackage.put("com.rlk.weathers", Double.valueOf(0.03048780487804878));
                popularityByPackage.put("com.coloros.alarmclock", Double.valueOf(0.030418250950570342));
                popularityByPackage.put("com.sec.android.app.clockpackage", Double.valueOf(0.02990325417766051));
                popularityByPackage.put("com.openai.chatgpt", Double.valueOf(0.029753265602322207));
                popularityByPackage.put("com.aimp.player", Double.valueOf(0.029411764705882353));
                popularityByPackage.put("ch.sbb.mobile.android.b2c", Double.valueOf(0.029411764705882353));
                popularityByPackage.put("eu.smartpatient.mytherapy", Double.valueOf(0.029411764705882353));
                popularityByPackage.put("com.samsung.android.app.reminder", Double.valueOf(0.028925619834710745));
                popularityByPackage.put("com.gombosdev.ampere", Double.valueOf(0.02857142857142857));
                popularityByPackage.put("com.aspiro.tidal", Double.valueOf(0.02857142857142857));
                popularityByPackage.put("com.coloros.note", Double.valueOf(0.02857142857142857));
                popularityByPackage.put("com.asana.app", Double.valueOf(0.02857142857142857));
                popularityByPackage.put("com.huawei.health", Double.valueOf(0.027972027972027972));

                // For label kind 3 the matching app is ranked above all others
                LabelInfo labelInfo = presenter2.labelInfo;
                if (labelInfo.kind == 3) {
                    AppEntrySource dispatcher = presenter2.dispatcher;
                    ColorFactory companion = ColorValue.Companion;
                    int i4 = labelInfo.colorValue;
                    companion.getClass();
                    // The low 24 bits and the top 8 bits of colorValue are passed separately; for
                    // example, 0x12345678 gives 0x345678 and 0x12.
                    ComponentFolder color = new ComponentFolder(i4 & 16777215, i4 >>> 24);
                    // dispatcher is cast to ActivityDatabase, so this branch fails with a
                    // ClassCastException for any other implementation.
                    ActivityDatabase database = (ActivityDatabase) dispatcher;

                    pinnedApp = database.findEntry(color, true);
                } else {
                    // Any other label kind leaves no pinned app, so only the table weights apply.
                    pinnedApp = null;
                }
                Iterable iterable = (Iterable) keys;
                ArrayList arrayList4 = new ArrayList();
                Iterator it7 = iterable.iterator();
                while (it7.hasNext()) {
                    packageKey = (PackageKey) it7.next();
                    // The key equal to pinnedApp.key gets Double.MAX_VALUE whether or not it is
                    // listed above. Other keys take their table weight: a key whose packageName is
                    // org.tasks gets 0.17391304347826086, and an unlisted one gets null and is
                    // skipped.
                    Double weight = (pinnedApp == null || !EqualityUtils.areEqual(packageKey, pinnedApp.key)) ? (Double) popularityByPackage.get(packageKey.packageName) : Double.valueOf(Double.MAX_VALUE);
                    if (weight != null) {
                        arrayList4.add(new FlagEntry(packageKey, weight.doubleValue()));
                    }
                }
                list = arrayList4;
                hsiSorter = new SelectorComparator(29);
                // The ranking order is whatever SelectorComparator(29) imposes on the FlagEntry
                // weights.
                collection = (Collection) CollectionSorter.sortedWith(list, hsiSorter);
                // Keeps at most the first eight ranked entries, or fewer when fewer packages carry
                // a weight.
                topEntries = CollectionSorter.take((List) collection, 8);
                collection = topEntries;
                for (Iterator it8 = collection.iterator(); it8.hasNext(); ) {
                    packageKey = (PackageKey) ((FlagEntry) it8.next()).key;
                    // A ranked package that lookup cannot resolve is skipped without promoting the
                    // ninth entry, so there may be fewer than eight suggestions.
                    AppEntry app = lookup.findApp(packageKey);
                    if (app != null) {
                        List list5 = (List) linkedHashMap.get(packageKey);
                        // Every ranked key came from linkedHashMap's key set, and the map has not
                        // changed since, so a bucket is expected here; Errors.fail is reached only
                        // if that assumption breaks.
                        if (list5 == null) {
                            Errors.fail("Required value was null.");
                            return null;
                        }
                        // Suggested groups carry presenter2.drawerItem, while groups in the full
                        // list carry null in that position.
                        WidgetGroup widgetGroup2 = new WidgetGroup(new ClickFunction(1, presenter2, WidgetPreviewPresenter.class, "onClickHeaderHsi", "onClickHeaderHsi(Lbitpit/launcher/widget/WidgetPreviewHeaderHsi;)V", 0, 0, 20), app, list5, presenter2.drawerItem, requestLabel.label);
                        arrayList3.add(widgetGroup2);
                    }
                }
                // The full list walks every bucket, including those already suggested, so a
                // suggested package appears once in each part of the result. Packages that lookup
                // cannot resolve are left out here too.
                for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    AppEntry headerApp = lookup.findApp((PackageKey) entry.getKey());
                    if (headerApp != null) {
                        list3 = arrayList2;
                        groupEntry = entry;
                        list3.add(new WidgetGroup(new ClickFunction(1,
                                presenter2,
                                WidgetPreviewPresenter.class,
                                "onClickHeaderHsi",
                                "onClickHeaderHsi(Lbitpit/launcher/widget/WidgetPreviewHeaderHsi;)V",
                                0,
                                0,
                                21),
                                headerApp,
                                (List<WidgetPreviewRequest>) groupEntry.getValue(),
                                null,
                                requestLabel.label));
                    }
                }
                // Only the full list is sorted with ListSorter; the suggestions keep their ranking
                // order.
                ListSorter.sort(arrayList2);
                // Concatenates the suggestions first, then the sorted full list.
                ArrayList result = CollectionSorter.plus(arrayList3, arrayList2);
                return result;
        }
    }

    /**
     * obj is not used. The copy keeps the presenter, takes the new continuation and has caseIndex
     * normalised to 0 or 1.
     */
    @Override
    public final Continuation2 create(Continuation2 continuation,
                                      Object obj) {
        switch (this.caseIndex) {
            case 0:
                WidgetPickerLoader widgetPickerLoader = new WidgetPickerLoader(this.presenter,
                        continuation, 0);
                return widgetPickerLoader;
            default:
                WidgetPickerLoader widgetPickerLoader2 = new WidgetPickerLoader(this.presenter,
                        continuation, 1);
                return widgetPickerLoader2;
        }
    }

    /**
     * obj is the CoroutineScope2 and obj2 is the continuation; both branches build a fresh loader
     * through create and run its body once with Unit.INSTANCE as the resume value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        WidgetPickerLoader loader;
        Unit e;
        switch (this.caseIndex) {
            case 0:
                Unit unit = Unit.INSTANCE;
                loader = (WidgetPickerLoader) create((Continuation2) obj2, (CoroutineScope2) obj);
                return loader.invokeSuspend(unit);
            default:
                e = Unit.INSTANCE;
                loader = (WidgetPickerLoader) create((Continuation2) obj2, (CoroutineScope2) obj);
                return loader.invokeSuspend(e);
        }
    }
}
