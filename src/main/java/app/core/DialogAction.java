/*
 * Bundles many small callbacks into one ValueFunction, and the kind chosen at construction decides
 * which branch invoke runs. The fields first and second carry that branch's captured inputs, while
 * the invoke argument is the object the branch acts on. Most kinds fill a DialogBuilder or
 * PlaygroundPage with titles, messages, tiles and buttons. Other kinds write rows through a
 * DatabaseAccess, remove a handler callback, animate grid items, rebuild an item table or resolve
 * a typeface. Kind 6 is the largest: it picks the best font entry from a list by weight and style,
 * loads it through a locked two-level cache and falls back to system typefaces. Kind 22 writes a
 * key row and then runs a new DialogAction of kind 23 through the database runner to insert the
 * dependent row, so those two kinds must stay paired.
 */
package app.core;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.LicenseRepository;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.CustomFontPresenter;
import dralalio.launcher.util.exception.PvException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * All three fields are final, so an instance keeps its kind and captured references for life.
 * Invoking it again reruns the same branch against whatever object is passed in. The casts inside
 * each branch fix which types first, second and obj must have for that kind; a mismatched type
 * fails with ClassCastException only when invoke runs.
 */
public final class DialogAction implements ValueFunction {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value falls
     * through to the batch insert in default.
     */
    public final int kind;
    /**
     * Captured input whose meaning and type depend on kind; the branches cast it without checking.
     */
    public final Object first;
    public final Object second;

    public DialogAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before the String first. The assignments land in the same fields as the other
     * constructor, so only the argument order at the call site differs.
     */
    public DialogAction(int kind, Object second, String first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Fills a purchase-failure dialog, with first as the PurchaseFlow, second as the PvException
     * and obj as the DialogBuilder. A message may be set only once: if the dialog already has one,
     * Errors.fail is called and null is returned instead of UnitResult.
     */
    private final Object showPurchaseFailure(Object obj) {
        PurchaseFlow flow = (PurchaseFlow) first;
        PvException pvException = (PvException) second;
        DialogBuilder dialog = (DialogBuilder) obj;
        Context context = dialog.context;
        // buildErrorMessage returns the text in value and, in flag, whether that text may be
        // rendered as HTML; the flag is copied to messageAllowHtml below.
        FlaggedValue errorMessage = PurchaseErrorHandler.buildErrorMessage(context, pvException);
        // A status that is not an error gets the "not completed" title, and any error status gets
        // the "failed" title.
        dialog.setTitle(context.getText(!pvException.status.isError() ? R.string.purchase_not_completed
                : R.string.purchase_failed));
        SpannableStringBuilder text = (SpannableStringBuilder) errorMessage.value;
        boolean formatted = errorMessage.flag;
        // The message, its HTML flag and messageEnabled are set together, and the buttons are
        // added only on this first-set path.
        if (dialog.message == null) {
            dialog.message = text;
            dialog.messageAllowHtml = formatted;
            dialog.messageEnabled = true;
            // Retry hands the same flow to RetryTask, and contact hands both the flow and the
            // exception to SupportTask.
            DialogBuilder.setPositiveButton(dialog, context.getText(R.string.purchase_failed_button_retry),
                    null, false, false, new RetryTask(flow, null, 1), 62);
            DialogBuilder.setNegativeButton(dialog, context.getText(R.string.purchase_failed_button_contact),
                    false, new SupportTask(flow, pvException, null, 12), 4);
            return UnitResult.INSTANCE;
        }
        Errors.fail("You already set the message; it cannot be set twice.");
        return null;
    }

    /**
     * Sets the target scale to the source scale multiplied by the reveal progress. For example, a
     * scale of 2.0 at progress 0.5 sets 1.0, and progress 0 sets 0. Both values are read as
     * Number, so any numeric state value works.
     */
    private final Object scaleFloat(Object obj) {
        RevealAction revealAction = (RevealAction) first;
        ScaleSource scaleSource = (ScaleSource) second;
        ScaleTarget scaleTarget = (ScaleTarget) obj;
        float progress = ((Number) revealAction.progress.getValue()).floatValue();
        scaleTarget.setScale(((Number) scaleSource.scale.getValue()).floatValue() * progress);
        return UnitResult.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        // Value 1 is InputType.TYPE_CLASS_TEXT; case 16 uses it only for items that allow
        // suggestions.
        int defaultInputType = 1;
        // Loop index for case 17, declared outside the switch so it starts at 0.
        int position = 0;
        // Stays null unless the table write in case 18 succeeds, and that null check gates the
        // removal events and the changed flag.
        UnitResult updateResult = null;
        switch (kind) {
            case 0:
                {
                    // Backup restore-failure dialog: first is the title and second is the restorer
                    // that the positive button's ClickActionLambda acts on. The tag BACKUP is the
                    // same tag case 1 sets.
                    String title = (String) first;
                    BackupRestorer backupRestorer = (BackupRestorer) second;
                    DialogBuilder dialog = (DialogBuilder) obj;
                    dialog.setTitle(title);
                    dialog.tag = "BACKUP";
                    DialogBuilder.setPositiveButton(dialog,
                            DialogTexts.resolveLabel(dialog.context,
                            R.string.backup_restore_failed_cause_invalid_version, dialog, 6, R.string.update_prompt_positive),
                            null, false, false, new ClickActionLambda(backupRestorer, null, 6), 62);
                    return UnitResult.INSTANCE;
                }
            case 1:
                {
                    // Success page after a backup file was written. Only the file name, not its
                    // full path, goes into the description as the single styled argument.
                    TextArg[] args = new TextArg[1];
                    File file = (File) first;
                    BackupRestorer backupRestorer = (BackupRestorer) second;
                    PlaygroundPage playgroundPage = (PlaygroundPage) obj;
                    Context context = playgroundPage.context;
                    playgroundPage.setTitle(context.getText(R.string.backup_creation_successful_dialog_title), null);
                    playgroundPage.tag = "BACKUP";
                    playgroundPage.iconRes = R.drawable.ic_ip_act_check_circle;
                    playgroundPage.showHeaderIcon = true;
                    String name = file.getName();
                    args[0] = new TextArg(2, name);
                    PlaygroundPage.addMessage(playgroundPage,
                            TextFormatter.formatStyled(context, R.string.backup_creation_successful_dialog_description, args),
                            false, 14);
                    PlaygroundPage.addHeader(playgroundPage, context.getText(R.string.header_next_steps));
                    // Each tile gets a fresh Object as its key, so the tiles on this page have
                    // distinct keys.
                    Object key = new Object();
                    CharSequence title = context.getText(R.string.share_backup);
                    CharSequence description = context.getText(R.string.backup_creation_successful_item_share_backup_description);
                    DialogIcon shareIcon = playgroundPage.createIdentifier(R.drawable.ic_ip_act_share);
                    // The share tile's dispatcher carries both the restorer and the written file.
                    ViewActionDispatcher shareAction = new ViewActionDispatcher(8, backupRestorer, file);
                    PlaygroundPage.addIndicatorTile(playgroundPage, key, title, description, shareIcon, shareAction, 464);
                    LicenseRepository licenseRepository = (LicenseRepository) backupRestorer.licenseRepository;
                    // The pro tile is added only when the pro offer is available and there is
                    // either no license or a license without an active purchase. Otherwise the
                    // page shows just the share and downloads tiles.
                    if (licenseRepository.getProOffer().available) {
                        LicenseRepository.License license = ((LicenseRepository) backupRestorer.licenseRepository).getLicense();
                        if ((license != null ? license.activePurchase : null) == null) {
                            PlaygroundPage.addIndicatorTile(playgroundPage, new Object(),
                                    context.getText(R.string.backup_creation_successful_item_backup_pro_title),
                                    context.getText(R.string.backup_creation_successful_item_backup_pro_description),
                                    playgroundPage.createIdentifier(R.drawable.ic_ip_act_niagara_pro),
                                    new ClickAction(backupRestorer, 3), 464);
                        }
                    }
                    PlaygroundPage.addIndicatorTile(playgroundPage, new Object(),
                            context.getText(R.string.button_open_downloads), null,
                            playgroundPage.createIdentifier(R.drawable.ic_ip_act_download),
                            new DefinitionFactory(7), 468);
                    // Cancel is disabled for this page before the okay button is added.
                    playgroundPage.cancelable = false;
                    PlaygroundPage.addPositiveButton(playgroundPage, context.getText(R.string.button_okay), null, null, 14);
                    return UnitResult.INSTANCE;
                }
            case 2:
                {
                    // Forwards the captured event to the handler; obj is not used.
                    InteractionEmitter errorHandler = (InteractionEmitter) first;
                    ListEvent event = (ListEvent) second;
                    errorHandler.handle(event);
                    return UnitResult.INSTANCE;
                }
            case 3:
                {
                    // Pro-benefit page: content adds its own rows first, then one button offers
                    // the free version through a ChoiceTask on the captured choice.
                    PageContent content = (PageContent) first;
                    TaskDispatcher2 choice = (TaskDispatcher2) second;
                    PlaygroundPage playgroundPage = (PlaygroundPage) obj;
                    Context context = playgroundPage.context;
                    playgroundPage.setTitle(context.getText(R.string.pop_up_pro_benefit_title), null);
                    content.addTo(playgroundPage);
                    PlaygroundPage.addPositiveButton(playgroundPage, context.getText(R.string.pop_up_button_use_free_version),
                            null, new ChoiceTask(choice, null, 0), 6);
                    return UnitResult.INSTANCE;
                }
            case 4:
                {
                    FontStyle fontStyle = (FontStyle) first;
                    CustomFontPresenter presenter = (CustomFontPresenter) second;
                    // obj is an item view holder, and only its header text view is restyled.
                    TextView label = ((ItemViewHolder) obj).headerTextView;
                    label.setTypeface(fontStyle.typeface);
                    float size = fontStyle.size;
                    // The final pixel size is the primary_text_size dimension times readScale()
                    // times fontStyle.size. For a 16 px dimension, a scale of 1.25 and a size of
                    // 1.0, the header gets 20 px. getDimension already returns pixels, so the size
                    // is set in pixels rather than converted again.
                    float scale = ((dralalio.launcher.text.FontLoader) ((dralalio.launcher.text.AppSettings) presenter).view).readScale() * size;
                    // Size 0 is TypedValue.COMPLEX_UNIT_PX
                    label.setTextSize(0, label.getResources().getDimension(R.dimen.primary_text_size) * scale);
                    return UnitResult.INSTANCE;
                }
            case 5:
                {
                    // Font removal confirmation: the positive button's TaskDispatcher3 receives
                    // the captured font file, and then the dialog's default cancel is set.
                    String title = (String) first;
                    File file = (File) second;
                    DialogBuilder dialog = (DialogBuilder) obj;
                    dialog.setTitle(title);
                    DialogBuilder.setPositiveButton(dialog,
                            DialogTexts.resolveLabel(dialog.context,
                            R.string.font_remove_confirm_message_v2, dialog, 6, R.string.button_okay), null, false, false,
                            new TaskDispatcher3(file, null, 6), 62);
                    DialogBuilder.setDefaultCancel(dialog);
                    return UnitResult.INSTANCE;
                }
            case 6:
                {
                    // Resolves a typeface for the query. A FontListSpec family is matched against
                    // its entries and loaded through the cache. Any other family leaves result
                    // null here and is handled by the system typefaces further down. onAsyncResult
                    // is used only if a pending load is started.
                    FontLoader loader = (FontLoader) first;
                    TypefaceRequest query = (TypefaceRequest) second;
                    ValueFunction onAsyncResult = (ValueFunction) obj;
                    AsyncFontLoader asyncLoader = loader.asyncLoader;
                    PlatformFontLoader platformLoader = loader.platformLoader;
                    FallbackFontResolver fallback = loader.fallback;
                    FontFamilySpec family = query.family;
                    Object result;
                    if (!(family instanceof FontListSpec)) {
                        result = null;
                    } else {
                        // Step one keeps the entries whose weight and style both equal the
                        // request.
                        List fonts = ((FontListSpec) family).fonts;
                        Weight weight = query.weight;
                        int style = query.style;
                        int size = fonts.size();
                        ArrayList matches = new ArrayList<>(size);
                        int size1 = fonts.size();
                        for (int k = 0; k < size1; k++) {
                            Object font = fonts.get(k);
                            FontEntry entry = (FontEntry) font;
                            if (Equality.areEqual(entry.weight, weight) && entry.style == style) {
                                matches.add(font);
                            }
                        }
                        // No exact match: the list narrows to the requested style if any entry has
                        // it, and otherwise keeps every entry. The nearest weight is then picked
                        // using the rules for the request's weight band.
                        if (matches.isEmpty()) {
                            int size2 = fonts.size();
                            ArrayList sameStyle = new ArrayList<>(size2);
                            int size3 = fonts.size();
                            for (int k = 0; k < size3; k++) {
                                Object font = fonts.get(k);
                                if (((FontEntry) font).style == style) {
                                    sameStyle.add(font);
                                }
                            }
                            if (!sameStyle.isEmpty()) {
                                fonts = sameStyle;
                            }
                            // There are three bands. Below MIDDLE_LOW is light, above MIDDLE_HIGH
                            // is heavy, and anything from MIDDLE_LOW to MIDDLE_HIGH inclusive is
                            // middle.
                            int belowMiddle = weight.compareWith(Weight.MIDDLE_LOW);
                            int target = weight.value;
                            if (belowMiddle < 0) {
                                // Light weights take the closest lighter font first, else the closest heavier one
                                int count = fonts.size();
                                Weight chosen = null;
                                Weight heavier = null;
                                // One scan tracks two values: chosen, the heaviest weight below
                                // target, and heavier, the lightest weight above it. An entry
                                // equal to target sets both and stops the scan. For target 300
                                // over entries at 100, 200 and 500, chosen is 200 and heavier is
                                // 500.
                                for (int k = 0; k < count; k++) {
                                    Weight candidate = ((FontEntry) fonts.get(k)).weight;
                                    int value = candidate.value;
                                    if (Equality.compare(value, target) < 0) {
                                        if (chosen == null || Equality.compare(value, chosen.value) > 0) {
                                            chosen = candidate;
                                        }
                                    } else {
                                        if (Equality.compare(value, target) <= 0) {
                                            chosen = candidate;
                                            heavier = chosen;
                                            break;
                                        }
                                        if (heavier == null || Equality.compare(value, heavier.value) < 0) {
                                            heavier = candidate;
                                        }
                                    }
                                }
                                // The heavier weight is used only when nothing lighter exists. For
                                // target 300 over 500 and 700, the result is 500; over 100, 200
                                // and 500, this branch keeps 200.
                                if (chosen == null) {
                                    chosen = heavier;
                                }
                                // Every entry carrying the chosen weight is kept in list order,
                                // and the first of them becomes the load candidate.
                                int size5 = fonts.size();
                                matches = new ArrayList<>(size5);
                                int size6 = fonts.size();
                                for (int k = 0; k < size6; k++) {
                                    Object font = fonts.get(k);
                                    if (Equality.areEqual(((FontEntry) font).weight, chosen)) {
                                        matches.add(font);
                                    }
                                }
                            } else {
                                Weight middleHigh = Weight.MIDDLE_HIGH;
                                if (weight.compareWith(middleHigh) > 0) {
                                    // Heavy weights take the closest heavier font first, else the closest lighter one
                                    int count = fonts.size();
                                    Weight chosen = null;
                                    Weight heavier = null;
                                    for (int k = 0; k < count; k++) {
                                        Weight candidate = ((FontEntry) fonts.get(k)).weight;
                                        int value = candidate.value;
                                        if (Equality.compare(value, target) < 0) {
                                            if (chosen == null || Equality.compare(value, chosen.value) > 0) {
                                                chosen = candidate;
                                            }
                                        } else {
                                            if (Equality.compare(value, target) <= 0) {
                                                chosen = candidate;
                                                heavier = chosen;
                                                break;
                                            }
                                            if (heavier == null || Equality.compare(value, heavier.value) < 0) {
                                                heavier = candidate;
                                            }
                                        }
                                    }
                                    // Same scan as the light band, but the preference is reversed.
                                    // For target 800 over 400, 600 and 900, heavier is 900 and
                                    // wins. Over 400 and 600 alone, heavier stays null and 600 is
                                    // kept.
                                    if (heavier != null) {
                                        chosen = heavier;
                                    }
                                    int size5 = fonts.size();
                                    matches = new ArrayList<>(size5);
                                    int size6 = fonts.size();
                                    for (int k = 0; k < size6; k++) {
                                        Object font = fonts.get(k);
                                        if (Equality.areEqual(((FontEntry) font).weight, chosen)) {
                                            matches.add(font);
                                        }
                                    }
                                } else {
                                    // Middle weights search up to the upper middle weight first
                                    int count = fonts.size();
                                    Weight chosen = null;
                                    Weight heavier = null;
                                    for (int k = 0; k < count; k++) {
                                        Weight candidate = ((FontEntry) fonts.get(k)).weight;
                                        // Only entries no heavier than MIDDLE_HIGH take part in
                                        // this pass.
                                        if (Equality.compare(candidate.value, middleHigh.value) <= 0) {
                                            int value = candidate.value;
                                            if (Equality.compare(value, target) < 0) {
                                                if (chosen == null || Equality.compare(value, chosen.value) > 0) {
                                                    chosen = candidate;
                                                }
                                            } else {
                                                if (Equality.compare(value, target) <= 0) {
                                                    chosen = candidate;
                                                    heavier = chosen;
                                                    break;
                                                }
                                                if (heavier == null || Equality.compare(value, heavier.value) < 0) {
                                                    heavier = candidate;
                                                }
                                            }
                                        }
                                    }
                                    // In the middle band the nearest heavier weight wins over the
                                    // nearest lighter one. With entries on both sides of the
                                    // target, the closer one above is taken; with entries only
                                    // below it, the heaviest of them is taken.
                                    if (heavier != null) {
                                        chosen = heavier;
                                    }
                                    int size5 = fonts.size();
                                    matches = new ArrayList<>(size5);
                                    int size6 = fonts.size();
                                    for (int k = 0; k < size6; k++) {
                                        Object font = fonts.get(k);
                                        if (Equality.areEqual(((FontEntry) font).weight, chosen)) {
                                            matches.add(font);
                                        }
                                    }
                                    // If the first pass leaves matches empty, a second pass looks
                                    // only at entries at or above MIDDLE_HIGH. It again prefers
                                    // the nearest heavier weight and falls back to the nearest
                                    // lighter one.
                                    if (matches.isEmpty()) {
                                        Weight lowerLimit = Weight.MIDDLE_HIGH;
                                        int size7 = fonts.size();
                                        Weight fallbackChosen = null;
                                        Weight fallbackHeavier = null;
                                        for (int k = 0; k < size7; k++) {
                                            Weight candidate = ((FontEntry) fonts.get(k)).weight;
                                            if (lowerLimit == null
                                                    || Equality.compare(candidate.value, lowerLimit.value) >= 0) {
                                                int value = candidate.value;
                                                if (Equality.compare(value, target) < 0) {
                                                    if (fallbackChosen == null
                                                            || Equality.compare(value, fallbackChosen.value) > 0) {
                                                        fallbackChosen = candidate;
                                                    }
                                                } else {
                                                    if (Equality.compare(value, target) <= 0) {
                                                        fallbackChosen = candidate;
                                                        fallbackHeavier = fallbackChosen;
                                                        break;
                                                    }
                                                    if (fallbackHeavier == null
                                                            || Equality.compare(value, fallbackHeavier.value) < 0) {
                                                        fallbackHeavier = candidate;
                                                    }
                                                }
                                            }
                                        }
                                        if (fallbackHeavier != null) {
                                            fallbackChosen = fallbackHeavier;
                                        }
                                        int size8 = fonts.size();
                                        matches = new ArrayList<>(size8);
                                        int size9 = fonts.size();
                                        for (int k = 0; k < size9; k++) {
                                            Object font = fonts.get(k);
                                            if (Equality.areEqual(((FontEntry) font).weight, fallbackChosen)) {
                                                matches.add(font);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Only the first match is loaded. With no match at all, the fallback
                        // resolver supplies the typeface directly and no synthesis is applied.
                        FontCache cache = asyncLoader.cache;
                        kotlin.Pair pair;
                        if (matches.size() > 0) {
                            FontEntry entry = (FontEntry) matches.get(0);
                            CacheLock lock = cache.lock;
                            Object cached;
                            // The labelled block lets a cache hit skip loading. recentResults is
                            // checked before permanentResults, both under the lock. A hit may hold
                            // null, which is a remembered failure; it goes straight to the
                            // fallback without trying the load again.
                            lookup: {
                                synchronized (lock) {
                                    CacheKey key = new CacheKey(entry);
                                    CachedValue hit = (CachedValue) cache.recentResults.get(key);
                                    if (hit == null) {
                                        hit = (CachedValue) cache.permanentResults.get(key);
                                    }
                                    if (hit != null) {
                                        cached = hit.value;
                                        break lookup;
                                    }
                                }
                                // The lock is not held while loading, so two threads can load the
                                // same entry at once; whichever put runs later replaces the
                                // earlier one.
                                Object loaded;
                                try {
                                    Context context = platformLoader.context;
                                    if (entry instanceof FontEntry) {
                                        loaded = TypefaceVariations.apply(FontResources.load(context, entry.resId),
                                                entry.variationSettings, context);
                                    } else {
                                        loaded = null;
                                    }
                                } catch (Exception exception) {
                                    // A thrown load counts as a failed load and is remembered
                                    // permanently under this entry's key.
                                    loaded = null;
                                }
                                CacheKey key = new CacheKey(entry);
                                synchronized (cache.lock) {
                                    // Failed loads are remembered permanently, successful ones in the LRU store
                                    if (loaded == null) {
                                        cache.permanentResults.put(key, new CachedValue(null));
                                    } else {
                                        cache.recentResults.put(key, new CachedValue(loaded));
                                    }
                                    cached = loaded;
                                }
                            }
                            // A null from the cache or the load means the fallback resolver
                            // supplies the base typeface, which still goes through synthesis.
                            Object typeface = cached == null ? fallback.resolve(query) : cached;
                            // synthesize receives query.synthesis, the base typeface, the matched
                            // entry, and the requested weight and style.
                            Object synthesized = FontSynthesizer.synthesize(query.synthesis, typeface, entry,
                                    query.weight, query.style);
                            pair = new kotlin.Pair(null, synthesized);
                        } else {
                            Object typeface = fallback.resolve(query);
                            pair = new kotlin.Pair(null, typeface);
                        }
                        List pending = (List) pair.getFirst();
                        Object value = pair.getSecond();
                        // A null pending list means the value is final, so it is wrapped as an
                        // ImmediateResult. Otherwise an AsyncFontLoad is launched on the async
                        // loader's scope with onAsyncResult, and a PendingResult wrapping it is
                        // returned.
                        if (pending == null) {
                            result = new ImmediateResult(value, true);
                        } else {
                            FontCache asyncCache = asyncLoader.cache;
                            AsyncFontLoad load = new AsyncFontLoad(pending, value, query, asyncCache, onAsyncResult,
                                    platformLoader);
                            CoroutineLauncher.launch(asyncLoader.scope, null, 4, new LoadTask(load, null, 11), 1);
                            result = new PendingResult(load);
                        }
                    }
                    Object resolved;
                    // Families that are not lists are handled here. A null family or
                    // DefaultFamilySpec uses the default system typeface for the weight and style,
                    // and NamedFamilySpec uses a named one. Any other spec type reaches
                    // Errors.fail with "Could not load font".
                    if (result == null) {
                        SystemTypefaces typefaces = loader.platformResolver.typefaces;
                        FontFamilySpec requestedFamily = query.family;
                        int requestedStyle = query.style;
                        Weight requestedWeight = query.weight;
                        ImmediateResult immediate;
                        create: {
                            Typeface typeface;
                            if (requestedFamily != null && !(requestedFamily instanceof DefaultFamilySpec)) {
                                if (!(requestedFamily instanceof NamedFamilySpec)) {
                                    immediate = null;
                                    break create;
                                }
                                typeface = typefaces.createNamed((NamedFamilySpec) requestedFamily,
                                        requestedWeight, requestedStyle);
                            } else {
                                typeface = typefaces.createDefault(requestedWeight, requestedStyle);
                            }
                            immediate = new ImmediateResult(typeface, true);
                        }
                        if (immediate != null) {
                            resolved = immediate;
                        } else {
                            Errors.fail("Could not load font");
                            resolved = null;
                        }
                    } else {
                        resolved = result;
                    }
                    return resolved;
                }
            case 7:
                {
                    // Dialog for a disabled feature: the title comes from first and the message
                    // from info.description. The only button is a negative "keep disabled" one
                    // with no action attached.
                    CharSequence title = (CharSequence) first;
                    DisabledFeatureInfo info = (DisabledFeatureInfo) second;
                    DialogBuilder dialog = (DialogBuilder) obj;
                    dialog.setTitle(title);
                    DialogBuilder.markModified(dialog);
                    DialogBuilder.setMessage(dialog, info.description, 6);
                    DialogBuilder.setNegativeButton(dialog, dialog.context.getText(R.string.button_keep_disabled),
                            false, null, 14);
                    return UnitResult.INSTANCE;
                }
            case 8:
                {
                    // Cancels the captured delayed task by removing its posted callbacks from the
                    // scheduler's handler; obj is not used.
                    HandlerScheduler scheduler = (HandlerScheduler) first;
                    DelayedTask task = (DelayedTask) second;
                    scheduler.handler.removeCallbacks(task);
                    return UnitResult.INSTANCE;
                }
            case 9:
                {
                    IconPackApplyMode mode = (IconPackApplyMode) first;
                    IconPackController controller = (IconPackController) second;
                    DialogBuilder dialog = (DialogBuilder) obj;
                    // IA_AUTOCORRECT_AND_RESTORE gets the "optimizing" title, and every other mode
                    // gets the "changing" title.
                    int titleRes = mode == IconPackApplyMode.IA_AUTOCORRECT_AND_RESTORE ? R.string.optimizing_icon_pack
                            : R.string.changing_icon_pack;
                    dialog.setTitle(dialog.context.getText(titleRes));
                    // The current pack name is read once, when the dialog is built, and passed
                    // with the controller to the IconPackTask that supplies the content.
                    String iconPack = ((IconPackSource) controller.iconPackSource).getCurrentPack();
                    DialogBuilder.setContentProvider(dialog, new IconPackTask(iconPack, controller, null, 28));
                    dialog.tag = "ICON_PACK";
                    // The dialog shows a progress style and is made non-cancelable.
                    dialog.setProgressStyle(new ProgressSpec(3, 0, null));
                    dialog.cancelable = false;
                    return UnitResult.INSTANCE;
                }
            case 10:
                {
                    IconPackPreview preview = (IconPackPreview) first;
                    Drawable drawable = (Drawable) second;
                    DialogBuilder dialog = (DialogBuilder) obj;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.icon_pack_apply));
                    // The preview layout is bound by a ViewActionDispatcher carrying the preview
                    // and the drawable to show in it.
                    dialog.setContentView(R.layout.dialog_content_shortcut_preview,
                            new ViewActionDispatcher(12, preview, drawable));
                    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false,
                            false, null, 126);
                    DialogBuilder.setDefaultCancel(dialog);
                    return UnitResult.INSTANCE;
                }
            case 11:
                {
                    IconPackController controller = (IconPackController) first;
                    AssistantScreen screen = (AssistantScreen) second;
                    PlaygroundPage playgroundPage = (PlaygroundPage) obj;
                    Context context = playgroundPage.context;
                    playgroundPage.setTitle(context.getText(R.string.icon_assistant), null);
                    PlaygroundPage.addMessage(playgroundPage,
                            context.getText(R.string.icon_assistant_feature_list_title), false, 14);
                    playgroundPage.compact = true;
                    AssistantSettings settings = controller.assistantSettings;
                    boolean autocorrect = ((AssistantSettingsImpl) settings).isAutocorrectEnabled();
                    Integer firstKey = 0;
                    // With autocorrect off, the title joins the autocorrect title and the disabled
                    // state with a middle-dot separator. With it on, the plain title is used.
                    CharSequence autocorrectTitle = autocorrect ? context.getText(R.string.icon_assistant_feature_autocorrect_title)
                            : MiscUtils.joinResources(context, R.string.concatenation_middot,
                            R.string.icon_assistant_feature_autocorrect_title, R.string.state_disabled, null, null, 24);
                    CharSequence summary = context.getText(R.string.icon_assistant_feature_auto_apply_summary);
                    DialogIcon magicIcon = playgroundPage.createIdentifier(R.drawable.ic_ip_act_magic);
                    // The three tiles use keys 0, 1 and 2, for autocorrect, auto restore and
                    // suggestions.
                    PlaygroundPage.addCaretTile(playgroundPage, firstKey, autocorrectTitle, summary, magicIcon, null, false, 880);
                    PlaygroundPage.addCaretTile(playgroundPage, 1,
                            context.getText(R.string.icon_assistant_feature_auto_restore_title),
                            context.getText(R.string.icon_assistant_feature_auto_restore_summary),
                            playgroundPage.createIdentifier(R.drawable.ic_ip_act_recently_installed), null, false, 880);
                    PlaygroundPage.addCaretTile(playgroundPage, 2,
                            context.getText(R.string.icon_assistant_feature_suggestions_title),
                            context.getText(R.string.icon_assistant_feature_suggestions_summary),
                            playgroundPage.createIdentifier(R.drawable.ic_ip_act_flash), null, false, 880);
                    // The toggle starts from settings.enabled. ToggleTask receives the controller,
                    // and SettingsSuspendLambda receives both the controller and the screen.
                    boolean enabled = ((AssistantSettingsImpl) settings).enabled;
                    playgroundPage.addToggleEnabled(controller.ticker, controller.updater, enabled,
                            new ToggleTask(controller, null, 0),
                            new SettingsSuspendLambda(controller, screen, null, 2));
                    return UnitResult.INSTANCE;
                }
            case 12:
                {
                    InviteManager inviteManager = (InviteManager) first;
                    SubscriptionType subscription = (SubscriptionType) second;
                    PlaygroundPage playgroundPage = (PlaygroundPage) obj;
                    playgroundPage.expanded = true;
                    Context context = playgroundPage.context;
                    playgroundPage.setTitle(context.getText(R.string.invite_a_friend), null);
                    Integer firstKey = 0;
                    CharSequence shareTitle = context.getText(R.string.invite_dialog_share_launcher_title);
                    CharSequence shareDescription = context.getText(R.string.invite_dialog_share_launcher_description);
                    DialogIcon shareIcon = playgroundPage.createIdentifier(R.drawable.ic_ip_act_share);
                    PlaygroundPage.addCaretTile(playgroundPage, firstKey, shareTitle, shareDescription, shareIcon, null, false, 880);
                    Context appContext = inviteManager.appContext;
                    RemoteConfig remoteConfig = inviteManager.remoteConfig;
                    // A missing remote value falls back to 50 days, and the same fallback is used
                    // again for the active-subscription text below.
                    Integer trialDays = remoteConfig.getInt("invite_reward_trial_days");
                    int fallbackDays = 50;
                    int days = trialDays != null ? trialDays.intValue() : 50;
                    Object[] rewardArgs = new Object[1];
                    // reward is built with the app context, while the page texts use the page
                    // context. It feeds the invitee tile and, in the no-pro case, the inviter
                    // tile.
                    String reward = appContext.getString(R.string.invite_reward_placeholder,
                            MathUtils.formatDays(appContext, days));
                    rewardArgs[0] = reward;
                    PlaygroundPage.addCaretTile(playgroundPage, 1,
                            context.getText(R.string.invite_dialog_invitee_reward_title),
                            context.getString(R.string.invite_dialog_invitee_reward_description, rewardArgs),
                            playgroundPage.createIdentifier(R.drawable.ic_ip_act_ic_fluent_gift), null, false, 880);
                    int mapped;
                    // A null subscription maps to -1. A mapped value of 1 selects the lifetime
                    // text, and 2 selects the active-subscription text with freshly read trial
                    // days. Anything else, including -1, selects the no-pro text with reward.
                    if (subscription == null) {
                        mapped = -1;
                    } else {
                        mapped = SubscriptionTypeSwitch.$SwitchMap$app$core$SubscriptionType[subscription.ordinal()];
                    }
                    String inviterReward;
                    if (mapped != 1) {
                        if (mapped != 2) {
                            inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_no_pro, reward);
                        } else {
                            Integer activeTrialDays = remoteConfig.getInt("invite_reward_trial_days");
                            inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_active_subscription,
                                    MathUtils.formatDays(appContext,
                                    activeTrialDays != null ? activeTrialDays.intValue() : fallbackDays));
                        }
                    } else {
                        inviterReward = context.getString(R.string.invite_dialog_inviter_reward_description_lifetime_subscription);
                    }
                    PlaygroundPage.addCaretTile(playgroundPage, 2,
                            context.getText(R.string.invite_dialog_inviter_reward_title), inviterReward,
                            playgroundPage.createIdentifier(R.drawable.ic_ip_act_clean_up), null, false, 880);
                    Object[] termsArgs = new Object[1];
                    String terms = context.getString(R.string.invite_terms);
                    termsArgs[0] = terms;
                    DialogFlowLambda termsAction = new DialogFlowLambda(11, playgroundPage);
                    ActionSpan termsSpan = new ActionSpan(1, termsAction);
                    String notice = context.getString(R.string.invite_dialog_tos_notice, termsArgs);
                    // The span starts where the terms text first appears inside the formatted
                    // notice. setSpan needs that index to be non-negative, so the formatted notice
                    // must contain the terms string.
                    int termsStart = StringUtils.indexOf(notice, terms, 0, false, 6);
                    SpannableStringBuilder noticeText = new SpannableStringBuilder(notice);
                    noticeText.setSpan(termsSpan, termsStart, terms.length() + termsStart, 17);
                    // The terms notice is added unless the remote config value equals
                    // Boolean.FALSE.
                    if (!Equality.areEqual(remoteConfig.getBoolean("show_invite_program_terms"),
                            Boolean.FALSE)) {
                        PlaygroundPage.addMessage(playgroundPage, noticeText, true, 8);
                    }
                    SpannableStringBuilder helpText = new SpannableStringBuilder();
                    helpText.append(context.getString(R.string.pro_faq_more_questions_question));
                    helpText.append(" ");
                    Drawable drawable = context.getDrawable(R.drawable.ic_unthemed_launch);
                    IconSpan iconSpan = new IconSpan(drawable, 1.2f, true);
                    // length marks the position of the "?" placeholder. The icon span covers
                    // length to length+1, the narrow no-break space sits at length+1, and the link
                    // starts at length+2. If helpText held 20 characters, the icon would cover 20
                    // to 21 and a 10-character label would be linked over 22 to 32.
                    int length = helpText.length();
                    CharSequence learnMore = context.getText(R.string.button_learn_more);
                    // The "?" placeholder is covered by the launch icon span below
                    helpText.append("?").append('\u202f').append(learnMore);
                    int linkStart = length + 2;
                    WorkSpecLookup linkAction = new WorkSpecLookup(3, context,
                            "https://help.app.example/article/168-invite-friends-earn-rewards");
                    helpText.setSpan(new ActionSpan(1, linkAction), linkStart, learnMore.length() + linkStart, 17);
                    helpText.setSpan(iconSpan, length, length + 1, 17);
                    PlaygroundPage.addMessage(playgroundPage, helpText, true, 8);
                    // The invite button runs a ClickActionLambda on the invite manager, and a
                    // dismiss button is added after it.
                    PlaygroundPage.addPositiveButton(playgroundPage, context.getText(R.string.button_invite), null,
                            new ClickActionLambda(inviteManager, null, 9), 6);
                    PlaygroundPage.addDismissButton(playgroundPage);
                    return UnitResult.INSTANCE;
                }
            case 13:
                {
                    // first is the text substituted into the message as its single format
                    // argument, passed as a one-element copy.
                    Object[] args = {(String) first};
                    TaskDispatcher versionNotice = (TaskDispatcher) second;
                    DialogBuilder dialog = (DialogBuilder) obj;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.android_version_updates_stopped_dialog_title));
                    DialogBuilder.setMessage(dialog,
                            context.getString(R.string.android_version_updates_stopped_dialog_message,
                            Arrays.copyOf(args, 1)), 6);
                    CharSequence optionsText = context.getText(R.string.android_version_unsupported_see_your_options);
                    // Both buttons act on the captured TaskDispatcher: "see your options" through
                    // ClickActionLambda, and dismiss through TaskDispatcher3.
                    ClickActionLambda optionsAction = new ClickActionLambda(versionNotice, null, 10);
                    DialogBuilder.setPositiveButton(dialog, optionsText, null, false, false, optionsAction, 62);
                    DialogBuilder.setNegativeButton(dialog, context.getText(R.string.button_dismiss), false,
                            new TaskDispatcher3(versionNotice, null, 8), 6);
                    return UnitResult.INSTANCE;
                }
            case 14:
                {
                    DialogHost host = (DialogHost) first;
                    DefaultLauncherPrompt updateChecker = (DefaultLauncherPrompt) second;
                    DialogBuilder dialog = (DialogBuilder) obj;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.update_prompt_outdated_title));
                    // The message joins the description and the note with the space resource
                    // between them.
                    DialogBuilder.setMessage(dialog,
                            MiscUtils.joinResources(dialog.context,
                            R.string.concatenation_space, R.string.update_prompt_outdated_description,
                            R.string.update_prompt_outdated_note, null, null, 24), 6);
                    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.update_prompt_positive),
                            null, false, false, new ClickActionLambda(updateChecker, null, 11), 62);
                    DialogBuilder.setDefaultCancel(dialog);
                    // The dialog is bound to host after its title, message and buttons are set.
                    dialog.bindTo(host);
                    return UnitResult.INSTANCE;
                }
            case 15:
                {
                    // Inserts one record through the store's DAO, using the connection passed as
                    // obj.
                    RecordStore store = (RecordStore) first;
                    StoredRecord record = (StoredRecord) second;
                    DatabaseAccess connection = (DatabaseAccess) obj;
                    store.dao.insert(connection, record);
                    return UnitResult.INSTANCE;
                }
            case 16:
                {
                    Object[] args = new Object[1];
                    // Rename dialog: the title shows the item's current label, which also prefills
                    // the input. The captured text is shared by the validator, the rename action
                    // and the watcher.
                    RenameTarget target = (RenameTarget) second;
                    String text = (String) first;
                    DialogBuilder dialog = (DialogBuilder) obj;
                    DialogBuilder.setContentProvider(dialog, new RenameTask(target, null, 4));
                    Context context = dialog.context;
                    LabeledItem item = (LabeledItem) target.item;
                    args[0] = item.label;
                    dialog.setTitle(context.getString(R.string.app_options_rename, args));
                    // 524289 adds InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS to TYPE_CLASS_TEXT
                    int inputType = !(item instanceof CustomLabelItem)
                            || !((CustomLabelItem) item).allowsSuggestions() ? 524289
                            : defaultInputType;
                    DialogBuilder.setTextInput(dialog, item.label, null, text,
                            0, inputType, null, new InputValidator(5, text), new RenameAction(3, target, text),
                            new InputWatcher(text, 2), 218);
                    return UnitResult.INSTANCE;
                }
            case 17:
                {
                    List list = (List) first;
                    GridQuery gridQuery = (GridQuery) second;
                    GridAnimator animator = (GridAnimator) obj;
                    // matchItems pairs each item with an optional timing state. A null pair list
                    // means nothing is animated, and a pair without a timing animates in with a
                    // delay of 0.
                    ArrayList pairs = MiscUtils.matchItems(list, gridQuery.items);
                    if (pairs != null) {
                        int size = pairs.size();
                        for (; position < size; position++) {
                            kotlin.Pair pair = (kotlin.Pair) pairs.get(position);
                            GridItem2 item = (GridItem2) pair.getFirst();
                            ValueState timing = (ValueState) pair.getSecond();
                            GridAnimator.animateIn(animator, item,
                                    timing != null
                                    ? ((ItemTiming) timing.getValue()).delay : 0L);
                        }
                    }
                    return UnitResult.INSTANCE;
                }
            case 18:
                {
                    MigrationJob job = (MigrationJob) first;
                    ResultFlag resultFlag = (ResultFlag) second;
                    Emitter emitter = (Emitter) obj;
                    UnitResult done = UnitResult.INSTANCE;
                    // Rebuilds the item table: replace all rows with apps from every user profile,
                    // then emit a removal for every previously stored id.
                    ItemMapper mapper = ((MapperFactory) job.mapperFactory).create();
                    ItemDao dao = ((Database) job.database).getItemDao();
                    UnitResult readResult;
                    List ids = null;
                    // The stored ids are read first, with the same flag pair used for the key
                    // lookup in case 22. A SQLException here is reported and the whole rebuild is
                    // skipped, yet done is still returned.
                    try {
                        ids = (List) DbRunner.run(dao.database, true, false,
                                new ActionDispatcher5(8));
                        readResult = done;
                    } catch (SQLException exception) {
                        ErrorReporter.report(exception);
                        readResult = null;
                    }
                    if (readResult != null) {
                        // Apps are gathered per user handle in profile order and collected into
                        // one list before any mapping.
                        ArrayList users = ((UserProfiles) job.profiles).getUserHandles();
                        ArrayList apps = new ArrayList<>();
                        int size = users.size();
                        int userIndex = 0;
                        while (userIndex < size) {
                            Object user = users.get(userIndex);
                            userIndex++;
                            UserHandle handle = (UserHandle) user;
                            AppListLoader appLoader = (AppListLoader) job.appLoader;
                            CollectionHelpers.addAll(apps,
                                    AppListLoader.loadApps(appLoader, appLoader.packageFilter, null, handle, null, 24));
                        }
                        int capacity = CollectionSizing.sizeOrDefault(apps, 10);
                        ArrayList entries = new ArrayList<>(capacity);
                        int appCount = apps.size();
                        int appIndex = 0;
                        while (appIndex < appCount) {
                            Object app = apps.get(appIndex);
                            appIndex++;
                            // Each app is mapped to one entry through the mapper created once at
                            // the start.
                            entries.add(ItemMapper.toEntry(mapper, (AppInfo) app,
                                    12));
                        }
                        // The replacement is written with the write flag pair. On SQLException,
                        // updateResult stays null, so no events are emitted and resultFlag is left
                        // unchanged.
                        try {
                            DbRunner.run(dao.database, false, true,
                                    new OpcodeTask(12, dao, entries));
                            updateResult = done;
                        } catch (SQLException exception) {
                            ErrorReporter.report(exception);
                        }
                        if (updateResult != null) {
                            if (!ids.isEmpty()) {
                                Iterator iterator = ids.iterator();
                                while (iterator.hasNext()) {
                                    int id = ((Number) iterator.next()).intValue();
                                    // One RemovalEvent per previously stored id, emitted only
                                    // after the new rows are written.
                                    emitter.emit(new ComponentFolder(id, 2));
                                }
                            }
                            // changed is set after a successful write even when no ids were stored
                            // before.
                            resultFlag.changed = true;
                        }
                    }
                    // done is returned on every path that completes, so callers learn of success
                    // only through resultFlag.changed.
                    return done;
                }
            case 19:
                {
                    PendingHolder holder = (PendingHolder) first;
                    ResultCallback callback = (ResultCallback) second;
                    TaskOutcome outcome = (TaskOutcome) obj;
                    // The holder is cleared before delivery, so code run by the callback already
                    // sees no pending value.
                    holder.setPending(null);
                    callback.deliver(outcome);
                    return UnitResult.INSTANCE;
                }
            case 20:
                {
                    DialogBuilder dialog = (DialogBuilder) second;
                    String link = (String) first;
                    // Opens link with the dialog's context; obj is not used in this branch.
                    CoroutineLauncher.openUrl(dialog.context, link);
                    return UnitResult.INSTANCE;
                }
            case 21:
                {
                    NotificationType scheduler = (NotificationType) first;
                    UsageBreakerNotifier request = (UsageBreakerNotifier) second;
                    DialogBuilder dialog = (DialogBuilder) obj;
                    Context context = dialog.context;
                    // Message about disabled notifications. The change-settings button carries
                    // both the notification type and the notifier to NotificationSettingsAction.
                    DialogBuilder.setMessage(dialog,
                            DialogTexts.resolveMessage(context,
                            R.string.usage_breaker_no_notifications, dialog, R.string.please_enable_notifications), 6);
                    DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_change_settings),
                            null, false, false, new NotificationSettingsAction(scheduler, request, null, 0), 62);
                    DialogBuilder.setDefaultCancel(dialog);
                    return UnitResult.INSTANCE;
                }
            case 22:
                {
                    BatchDatabase store = (BatchDatabase) first;
                    DatabaseRow data = (DatabaseRow) second;
                    NotificationFlags row = data.row;
                    RecordMetadata key = data.key;
                    // The key row is identified by user serial, package name and channel id.
                    long value = key.userSerial;
                    String label = key.packageName;
                    String detail = key.channelId;
                    BaseDatabase database = store.database;
                    Long existingId = (Long) DbRunner.run(database, true, false, new FindKeyQuery(value, label, detail));
                    // An existing key takes the found id, is rewritten through KeyWrite with
                    // argument 1, and the id is reused for the row. Otherwise KeyWrite with
                    // argument 0 stores it, and its Number result becomes the row's keyId.
                    if (existingId != null) {
                        key.id = existingId;
                        DbRunner.run(database, false, true, new KeyWrite(store, key, 1));
                        row.keyId = existingId;
                    } else {
                        row.keyId = ((Number) DbRunner.run(database, false,
                                true, new KeyWrite(store, key, 0))).longValue();
                    }
                    // The dependent row is inserted only after keyId is set, through case 23 run
                    // by the same database runner.
                    DbRunner.run(database, false, true,
                            new DialogAction(23, store, row));
                    return UnitResult.INSTANCE;
                }
            case 23:
                {
                    BatchDatabase store = (BatchDatabase) first;
                    NotificationFlags row = (NotificationFlags) second;
                    DatabaseAccess connection = (DatabaseAccess) obj;
                    // Inserts the notification row through the row DAO on the connection passed as
                    // obj.
                    store.rowDao.insert(connection, row);
                    return UnitResult.INSTANCE;
                }
            case 24:
                {
                    OnboardingController host = (OnboardingController) first;
                    View view = (View) second;
                    DialogBuilder dialog = (DialogBuilder) obj;
                    Context context = dialog.context;
                    dialog.setTitle(context.getText(R.string.theme_pro_tip_title));
                    // The message is the tip text followed by the settings path in parentheses.
                    // The path is formatted from the title, themes and predefined-themes
                    // preference names.
                    SpannableStringBuilder message = new SpannableStringBuilder();
                    message.append(context.getText(R.string.theme_pro_tip_dialog_message));
                    message.append(" (");
                    message.append(TextFormatter.formatPath(context, R.string.pref_title,
                            R.string.pref_themes, R.string.pref_predefined_themes_title));
                    message.append(")");
                    DialogBuilder.setMessage(dialog, message, 6);
                    DialogBuilder.setPositiveButton(dialog,
                            context.getText(R.string.theme_pro_tip_dialog_button), null, false, false,
                            new ClickActionLambda(host, view, null, 13), 62);
                    // The close callback runs TaskDispatcher3 on host, separately from the
                    // positive button's action on host and view.
                    dialog.setOnDialogClosedCallback(new TaskDispatcher3(host, null, 9));
                    return UnitResult.INSTANCE;
                }
            case 25:
                return showPurchaseFailure(obj);
            case 26:
                {
                    GridTransition transition = (GridTransition) first;
                    GridItem2 entry = (GridItem2) second;
                    GridAnimator animator = (GridAnimator) obj;
                    // Both offsets are converted with toPixels before the move. expanded selects
                    // moveExpanded, otherwise moveCollapsed, and both move from fromOffset to
                    // toOffset.
                    boolean expanded = transition.expanded;
                    float fromOffset = transition.fromOffset;
                    if (expanded) {
                        GridAnimator.moveExpanded(animator, entry,
                                animator.toPixels(fromOffset),
                                animator.toPixels(transition.toOffset));
                    } else {
                        GridAnimator.moveCollapsed(animator, entry,
                                animator.toPixels(fromOffset),
                                animator.toPixels(transition.toOffset));
                    }
                    return UnitResult.INSTANCE;
                }
            case 27:
                {
                    EntryStore store = (EntryStore) first;
                    StoredEntry storedEntry = (StoredEntry) second;
                    DatabaseAccess connection = (DatabaseAccess) obj;
                    // Inserts one stored entry through the store's DAO on the given connection.
                    store.dao.insert(connection, storedEntry);
                    return UnitResult.INSTANCE;
                }
            case 28:
                return scaleFloat(obj);
            default:
                {
                    // Any kind outside 0 to 28 inserts the whole list in one DAO call on the given
                    // connection.
                    BatchStore store = (BatchStore) first;
                    ArrayList list = (ArrayList) second;
                    DatabaseAccess connection = (DatabaseAccess) obj;
                    store.dao.insertAll(connection, list);
                    return UnitResult.INSTANCE;
                }
        }
    }
}
