/*
 * Several three-argument callbacks share one class. A constructor stores four captured values and
 * a branch number, and invoke casts those values and its own three arguments to suit that number.
 * Branches 0 to 7 react to a checked chip in an icon-style picker. Each copies the held selection
 * with one field changed and clears the other chips, then either plays a haptic effect and starts
 * a preview task, or rebuilds a drawable creator. Branch 8 handles the icon-pack sheet closing,
 * branch 9 checks an email entry, and any other number handles an icon-pack fetch result.
 */
package app.core;

import android.view.View;
import android.widget.EditText;

import app.core.EqualityUtils;
import app.core.Iggxu3NMIiEWlZaeE;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.theming.ThemeHost;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.SerializationException;

/**
 * One invoke serves both TriFunction and SuspendFunction3. All fields are final, so each instance
 * stays on one branch for its whole life, and the caller must pair the number with values of the
 * types that branch casts to, or invoke throws ClassCastException.
 */
public final class StateDispatchAction implements TriFunction, SuspendFunction3 {
    // Selects which branch of invoke runs on the captured values.
    public final int state;
    /**
     * These four slots mean different things per branch. For example, scope is an
     * IconDialogAdapter in branches 0 to 5, a DialogHost in 6 and 7, a SearchScreen in 8 and the
     * default branch, and an EmailFormatChecker in 9.
     */
    public final Object scope;
    public final Object target;
    public final Object holder;
    /**
     * In branches 0 to 7 and 9 this is a SettingsState whose value the branch overwrites. In
     * branch 8 it is a Ref.ObjectRef, and in the default branch an IconPackEntry.
     */
    public final Object context;

    /**
     * The parameter order (target, context, holder, scope, state) differs from the order the
     * fields are declared in, so callers must follow the parameter list, not the field list.
     */
    public StateDispatchAction(Object target, Object context, Object holder, Object scope, int state) {
        this.state = state;
        this.target = target;
        this.context = context;
        this.holder = holder;
        this.scope = scope;
    }

    /**
     * Each argument goes into the slot that case 9 reads it from: the verifier into target, the
     * state into context, the current address into holder and the checker into scope.
     */
    public StateDispatchAction(SettingsState settingsState, EmailVerifier account, String currentEmail, EmailFormatChecker emailValidator) {
        this.state = 9;
        this.context = settingsState;
        this.target = account;
        this.holder = currentEmail;
        this.scope = emailValidator;
    }

    /**
     * Builds the app-icons sheet's close action (state 8): settingsState is the selected package that the sheet shares
     * with its options (IconSectionBuilder's Ref.ObjectRef).
     */
    public StateDispatchAction(SharedFlag sharedFlag, IconPackDownloadManager iconPackDownloadManager, SearchScreen searchScreen, kotlin.jvm.internal.Ref.ObjectRef settingsState) {
        this.state = 8;
        this.target = sharedFlag;
        this.holder = iconPackDownloadManager;
        this.scope = searchScreen;
        // Storing the ObjectRef itself, not its current value, lets case 8 hand the same shared
        // reference to SuggestionLoader, which then sees whatever package is set later.
        this.context = settingsState;
    }

    @Override
    public final Object invoke(Object receiver, Object source, Object argument) {
        // Declared outside the switch but assigned and read only in the default branch.
        IconStyleSpec style;
        switch (this.state) {
            case 0:
                AnyconsConfig.Material.Shade newShade = (AnyconsConfig.Material.Shade) this.target;
                SettingsState stateRef = (SettingsState) this.context;
                PlaygroundPage section = (PlaygroundPage) this.holder;
                IconDialogAdapter iconAdapter = (IconDialogAdapter) this.scope;
                SmallImageViewHolder actionScope = (SmallImageViewHolder) receiver;
                View itemView = (View) source;
                // Acts only when the chip became checked and holds a different shade, so
                // unchecking, or tapping the shade already chosen, changes nothing. The shades are
                // compared by identity, and argument must be a non-null Boolean or unboxing
                // throws.
                if (((Boolean)argument).booleanValue() && newShade != ((MaterialSelection)stateRef.value).shade) {
                    // In Kotlin's copy$default convention, bit 2 of the mask marks the second
                    // parameter as defaulted. The null is therefore replaced by the current
                    // thickness, and only the shade changes.
                    stateRef.value = MaterialSelection.copy$default((MaterialSelection)stateRef.value, newShade, null, 2);
                    // Runs only after the new value is stored, so other chips are cleared just
                    // when the selection really changed.
                    actionScope.clearSelections();
                    ((HapticFeedbackHelper) section.host).createEffectRunner(1, new DatabaseTask(12)).invoke(itemView);
                    // The SelectionTask number tells which selection changed. Across the branches:
                    // Material shade 1, Material thickness 2, OutlineChroma palette 3,
                    // OutlineChroma thickness 4, Outline fill type 5, Outline thickness 6.
                    CoroutineLauncher.launch(actionScope.coroutineScope, null, 0, new SelectionTask(iconAdapter, actionScope, null, 1), 3);
                }
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 1:
                AnyconsConfig.Material.Thickness newThickness = (AnyconsConfig.Material.Thickness) this.target;
                SettingsState stateRef2 = (SettingsState) this.context;
                PlaygroundPage section2 = (PlaygroundPage) this.holder;
                IconDialogAdapter iconAdapter2 = (IconDialogAdapter) this.scope;
                SmallImageViewHolder actionScope2 = (SmallImageViewHolder) receiver;
                View itemView2 = (View) source;
                // Same guard as case 0, applied to thickness.
                if (((Boolean)argument).booleanValue() && newThickness != ((MaterialSelection)stateRef2.value).thickness) {
                    // Mask 1 defaults the first parameter, so the current shade is kept and only
                    // thickness is replaced.
                    stateRef2.value = MaterialSelection.copy$default((MaterialSelection)stateRef2.value, null, newThickness, 1);
                    actionScope2.clearSelections();
                    ((HapticFeedbackHelper) section2.host).createEffectRunner(1, new ValueTask(8, newThickness)).invoke(itemView2);
                    CoroutineLauncher.launch(actionScope2.coroutineScope, null, 0, new SelectionTask(iconAdapter2, actionScope2, null, 2), 3);
                }
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 2:
                AnyconsConfig.Outline.FillType newFillTypeValueType = (AnyconsConfig.Outline.FillType) this.target;
                SettingsState stateRef3 = (SettingsState) this.context;
                PlaygroundPage section3 = (PlaygroundPage) this.holder;
                IconDialogAdapter iconAdapter3 = (IconDialogAdapter) this.scope;
                SmallImageViewHolder actionScope3 = (SmallImageViewHolder) receiver;
                View itemView3 = (View) source;
                // Same pattern for the Outline style; fill type is the first copy parameter there.
                if (((Boolean)argument).booleanValue() && newFillTypeValueType != ((OutlineSelection)stateRef3.value).fillType) {
                    // Mask 2 keeps the existing thickness and replaces only the fill type.
                    stateRef3.value = OutlineSelection.copy$default((OutlineSelection)stateRef3.value, newFillTypeValueType, null, 2);
                    actionScope3.clearSelections();
                    ((HapticFeedbackHelper) section3.host).createEffectRunner(1, new DatabaseTask(10)).invoke(itemView3);
                    CoroutineLauncher.launch(actionScope3.coroutineScope, null, 0, new SelectionTask(iconAdapter3, actionScope3, null, 5), 3);
                }
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 3:
                AnyconsConfig.Outline.Thickness newStrokeThicknessValueType = (AnyconsConfig.Outline.Thickness) this.target;
                SettingsState stateRef4 = (SettingsState) this.context;
                PlaygroundPage section4 = (PlaygroundPage) this.holder;
                IconDialogAdapter iconAdapter4 = (IconDialogAdapter) this.scope;
                SmallImageViewHolder actionScope4 = (SmallImageViewHolder) receiver;
                View itemView4 = (View) source;
                if (((Boolean)argument).booleanValue() && newStrokeThicknessValueType != ((OutlineSelection)stateRef4.value).thickness) {
                    // Mask 1 keeps the current fill type and swaps in the new stroke thickness.
                    stateRef4.value = OutlineSelection.copy$default((OutlineSelection)stateRef4.value, null, newStrokeThicknessValueType, 1);
                    actionScope4.clearSelections();
                    ((HapticFeedbackHelper) section4.host).createEffectRunner(1, new ValueTask(6, newStrokeThicknessValueType)).invoke(itemView4);
                    CoroutineLauncher.launch(actionScope4.coroutineScope, null, 0, new SelectionTask(iconAdapter4, actionScope4, null, 6), 3);
                }
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 4:
                AnyconsConfig.OutlineChroma.ColorPalette newColorPalette = (AnyconsConfig.OutlineChroma.ColorPalette) this.target;
                SettingsState stateRef5 = (SettingsState) this.context;
                PlaygroundPage section5 = (PlaygroundPage) this.holder;
                IconDialogAdapter iconAdapter5 = (IconDialogAdapter) this.scope;
                SmallImageViewHolder actionScope5 = (SmallImageViewHolder) receiver;
                View itemView5 = (View) source;
                // In OutlineChromaSelection the palette is the second copy parameter, unlike the
                // Material and Outline selections, where the first parameter is the one each
                // branch edits first.
                if (((Boolean)argument).booleanValue() && newColorPalette != ((OutlineChromaSelection)stateRef5.value).palette) {
                    // Mask 1 keeps the current thickness (first parameter) and applies the new
                    // palette as the second.
                    stateRef5.value = OutlineChromaSelection.copy$default((OutlineChromaSelection)stateRef5.value, null, newColorPalette, 1);
                    actionScope5.clearSelections();
                    ((HapticFeedbackHelper) section5.host).createEffectRunner(1, new DatabaseTask(11)).invoke(itemView5);
                    CoroutineLauncher.launch(actionScope5.coroutineScope, null, 0, new SelectionTask(iconAdapter5, actionScope5, null, 3), 3);
                }
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 5:
                AnyconsConfig.OutlineChroma.Thickness newStrokeThicknessValueType2 = (AnyconsConfig.OutlineChroma.Thickness) this.target;
                SettingsState stateRef6 = (SettingsState) this.context;
                PlaygroundPage section6 = (PlaygroundPage) this.holder;
                IconDialogAdapter iconAdapter6 = (IconDialogAdapter) this.scope;
                SmallImageViewHolder actionScope6 = (SmallImageViewHolder) receiver;
                View itemView6 = (View) source;
                if (((Boolean)argument).booleanValue() && newStrokeThicknessValueType2 != ((OutlineChromaSelection)stateRef6.value).thickness) {
                    // Here thickness is the first parameter, so mask 2 keeps the palette and
                    // replaces only the thickness.
                    stateRef6.value = OutlineChromaSelection.copy$default((OutlineChromaSelection)stateRef6.value, newStrokeThicknessValueType2, null, 2);
                    actionScope6.clearSelections();
                    ((HapticFeedbackHelper) section6.host).createEffectRunner(1, new ValueTask(7, newStrokeThicknessValueType2)).invoke(itemView6);
                    CoroutineLauncher.launch(actionScope6.coroutineScope, null, 0, new SelectionTask(iconAdapter6, actionScope6, null, 4), 3);
                }
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 6:
                AnyconsConfig.Dots.Shape newDotShape = (AnyconsConfig.Dots.Shape) this.target;
                SettingsState stateRef7 = (SettingsState) this.context;
                SettingsState stateRef8 = (SettingsState) this.holder;
                DialogHost dialogHost = (DialogHost) this.scope;
                SmallImageViewHolder actionScope7 = (SmallImageViewHolder) receiver;
                View itemView7 = (View) source;
                // Dots branches play no haptic effect and start no task; they rebuild the preview
                // drawable instead.
                if (((Boolean)argument).booleanValue() && newDotShape != ((DotsSelection)stateRef7.value).shape) {
                    stateRef7.value = DotsSelection.copy$default((DotsSelection)stateRef7.value, newDotShape, null, 2);
                    actionScope7.clearSelections();
                    // Built from the value stored on the line above, so the creator reflects the
                    // new shape. The cast requires the DotsSelection to be an IconStyleSpec, and
                    // the theme and config are read fresh from the dialog host's theme engine.
                    stateRef8.value = new IconDrawableCreator((IconStyleSpec)stateRef7.value, ThemeEngine.resolveTheme(dialogHost.themeEngine), ((ThemeHost)dialogHost.themeEngine).getThemeConfig().config, null, 0, 8);
                }
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 7:
                AnyconsConfig.Dots.ColorPalette newDotColorPalette = (AnyconsConfig.Dots.ColorPalette) this.target;
                SettingsState stateRef9 = (SettingsState) this.context;
                SettingsState stateRef10 = (SettingsState) this.holder;
                DialogHost dialogHost2 = (DialogHost) this.scope;
                SmallImageViewHolder actionScope8 = (SmallImageViewHolder) receiver;
                View itemView8 = (View) source;
                if (((Boolean)argument).booleanValue() && newDotColorPalette != ((DotsSelection)stateRef9.value).palette) {
                    // Mask 1 keeps the current shape and applies only the new palette.
                    stateRef9.value = DotsSelection.copy$default((DotsSelection)stateRef9.value, null, newDotColorPalette, 1);
                    actionScope8.clearSelections();
                    // As in case 6, the holder state gets a new creator built from the
                    // just-updated selection.
                    stateRef10.value = new IconDrawableCreator((IconStyleSpec)stateRef9.value, ThemeEngine.resolveTheme(dialogHost2.themeEngine), ((ThemeHost)dialogHost2.themeEngine).getThemeConfig().config, null, 0, 8);
                }
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 8:
                SharedFlag activeFlag = (SharedFlag) this.target;
                IconPackDownloadManager downloadManager = (IconPackDownloadManager) this.holder;
                SearchScreen screen = (SearchScreen) this.scope;
                kotlin.jvm.internal.Ref.ObjectRef tabLiveState = (kotlin.jvm.internal.Ref.ObjectRef) this.context;
                OnItemActivatedAction onItemActivatedAction = (OnItemActivatedAction) receiver;
                ButtonType transition = (ButtonType) source;
                Iterable items = (List) argument;
                // A set flag means this close should apply nothing. It is reset, so the next close
                // runs the normal path.
                if (activeFlag.active) {
                    activeFlag.active = false;
                } else {
                    // Filters the changed items to the IconPackOptionId entries, dropping other
                    // item types.
                    ArrayList collection = new ArrayList<>();
                    for (Object element : items) {
                        if (element instanceof IconPackOptionId) {
                            collection.add(element);
                        }
                    }
                    // Only the packs' option keys are kept, and after sorting, exactly one of them is
                    // expected to remain. The sheet hands on only what changed (DialogDispatcher.openSheet):
                    // after a switch's change alone (the icon assistant) no pack was picked, and nothing is applied.
                    if (collection.isEmpty()) return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
                    // With at least one option left, single is expected to yield the one chosen
                    // pack.
                    IconPackOptionId searchResult = (IconPackOptionId) CollectionSorter.single(CollectionSorter.sorted(collection));
                    // Runs on the download manager's notifier scope and passes the shared
                    // ObjectRef and the activation listener, so the loader can update the selected
                    // package and report back.
                    CoroutineLauncher.launch(downloadManager.notifier, null, 0, new SuggestionLoader(downloadManager, screen, tabLiveState, searchResult, onItemActivatedAction, null, 4), 3);
                }
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
            case 9:
                SettingsState profileEditorState = (SettingsState) this.context;
                EmailVerifier verifier = (EmailVerifier) this.target;
                String currentEmail = (String) this.holder;
                EmailFormatChecker emailFormatChecker = (EmailFormatChecker) this.scope;
                ToggleTarget toggleTarget = (ToggleTarget) receiver;
                TextInputLayout emailInputLayout = (TextInputLayout) source;
                // The field's current text, read when invoke runs, is what gets checked.
                String enteredEmail = EditTextHelper.textOf((EditText)argument);
                String acceptedEmail = null;
                // Rejects an address equal to the current one, or one the checker rejects. For
                // example, re-entering the current address is rejected even when its format is
                // valid.
                if (EqualityUtils.areEqual(enteredEmail, currentEmail) || !emailFormatChecker.isValid(enteredEmail)) {
                    // Equality is tested first, so an unchanged address gets the same-address
                    // message, not the invalid-address one.
                    int errorMessageResId = EqualityUtils.areEqual(enteredEmail, currentEmail) ? R.string.account_error_same_address : R.string.account_error_invalid_email_address;
                    emailInputLayout.setError(verifier.context.getString(errorMessageResId));
                } else {
                    acceptedEmail = enteredEmail;
                }
                boolean accepted = acceptedEmail != null;
                // A rejected entry stores null, which clears any address accepted earlier, so the
                // state holds only the latest accepted value.
                profileEditorState.value = acceptedEmail;
                // True only when an address was accepted.
                return Boolean.valueOf(accepted);
            default:
                AppEntry icon = (AppEntry) this.target;
                IconPackEntry packEntry = (IconPackEntry) this.context;
                OnboardingRepository onboardingRepository = packEntry.repository;
                CoroutineScope2 coroutineScope = packEntry.scope;
                String key = (String) this.holder;
                SearchScreen searchScreen = (SearchScreen) this.scope;
                PackFetchListener packFetchListener = (OnItemActivatedAction) receiver;
                ButtonType transition2 = (ButtonType) source;
                FetchResult fetchResult = (FetchResult) argument;
                // Cleared before the result is examined, so it is reset whatever the outcome,
                // including results that are not a FetchSuccess.
                packFetchListener.parent = null;
                if (fetchResult instanceof FetchSuccess) {
                    JobHandle jobHandle = ((FetchSuccess) fetchResult).subscriber;
                    // Without a handle there is no pack JSON, so a placeholder is requested from
                    // the entry's name. The component class name is added only for ColorSpan
                    // entries.
                    if (jobHandle == null) {
                        String packPackageName = icon instanceof ColorSpan ? ((ColorSpan)icon).app.component.getClassName() : null;
                        CoroutineLauncher.launch(coroutineScope, null, 0, new CoroutineLambda(packEntry, icon, new PlaceholderRequest(null, icon.info.name, packPackageName), null, 0), 3);
                    } else {
                        String jsonContent = jobHandle.getPackJson();
                        IconStyleSpec.Companion.getClass();
                        try {
                            // A SerializationException is treated like a spec that parsed but is
                            // not valid; both lead into the recovery branch below.
                            style = PackParser.parsePack(jsonContent);
                        } catch (SerializationException e) {
                            style = null;
                        }
                        if (style == null || !style.valid) {
                            // For unusable content, a non-retryable handle or enabled device info
                            // hands the raw JSON to SuspendTask. Otherwise LauncherWorker runs for
                            // the entry instead.
                            if (!jobHandle.isRetryable() || ((DeviceInfoProvider)onboardingRepository).getInfo().enabled) {
                                CoroutineLauncher.launch(coroutineScope, null, 0, new SuspendTask(packEntry, searchScreen, icon, key, jsonContent, packFetchListener, null, 9), 3);
                            } else {
                                CoroutineLauncher.launch(coroutineScope, null, 0, new LauncherWorker(packEntry, null, 8), 3);
                            }
                        } else {
                            // When device info is disabled, a valid pack is not applied;
                            // BackgroundTaskLambda runs instead.
                            if (!((DeviceInfoProvider) onboardingRepository).getInfo().enabled) {
                                CoroutineLauncher.launch(coroutineScope, null, 0, new BackgroundTaskLambda(packEntry, null, 13), 3);
                            } else if (jsonContent.equals(key) && (icon instanceof ColorSpan)) {
                                if (icon.hasId()) {
                                    CoroutineLauncher.launch(coroutineScope, null, 0, new EntryUpdate(packEntry, icon, null, 1), 3);
                                }
                            } else {
                                String packPackageName = icon instanceof ColorSpan ? ((ColorSpan)icon).app.component.getClassName() : null;
                                // Otherwise a full icon request carries the new JSON, the entry's
                                // name and, for ColorSpan entries, the component class name.
                                CoroutineLauncher.launch(coroutineScope, null, 0, new CoroutineLambda(packEntry, icon, new IconRequest(0, jsonContent, "", icon.info.name, packPackageName), null, 1), 3);
                            }
                        }
                    }
                }
                return Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        }
    }
}
