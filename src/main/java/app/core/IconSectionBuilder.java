/*
 * Fills an app-icons bottom sheet when invoked with its builder. It sets the title, then appends
 * tiles in a fixed order: the edit-icons tile when icons need replacing, the default-pack
 * checkbox, the Anycons section with optional voting tiles, built-in packs, a help tile, installed
 * packs under their own header, a divider, then tool tiles. Every pack tile goes through
 * IconPackDownloadManager.launchPackDownloadTask with the shared settings reference. All inputs
 * are fixed at construction, and each invoke appends tiles from them before setting a close action
 * and making the sheet dismissible.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Ref;

/**
 * The argument arrives untyped through invoke and is always returned as Unit.INSTANCE; the caller
 * sees the result only through the builder's mutated items and fields.
 */
public final class IconSectionBuilder implements ActionHandler {
    public final IconPackDownloadManager downloadManager;
    public final int iconCount;
    public final Subscriber selectedPackage;
    public final Collection packs;
    public final boolean showSizeOption;
    public final ActiveFlag activeFlag;
    public final SearchScreen screen;
    public final Ref.ObjectRef settings;

    public IconSectionBuilder(IconPackDownloadManager downloadManager, int iconCount, Subscriber selectedPackage, Collection packs, boolean showSizeOption, ActiveFlag activeFlag, SearchScreen screen, Ref.ObjectRef settings) {
        this.downloadManager = downloadManager;
        this.iconCount = iconCount;
        this.selectedPackage = selectedPackage;
        this.packs = packs;
        this.showSizeOption = showSizeOption;
        this.activeFlag = activeFlag;
        this.screen = screen;
        this.settings = settings;
    }

    @Override
    public final Object invoke(Object p) {
        // Any argument that is not a PlaygroundPage fails here with a ClassCastException before
        // anything is added.
        PlaygroundPage bottomSheetBuilder = (PlaygroundPage)p;
        EditIcons currentPack = EditIcons.INSTANCE;
        ArrayList items = bottomSheetBuilder.items;
        Context context = bottomSheetBuilder.context;
        bottomSheetBuilder.setTitle(context.getText(R.string.app_icons),null);
        IconPackDownloadManager iconPackDownloadManager = this.downloadManager;
        PackLoader prefs = iconPackDownloadManager.userPrefs;
        StateHolder dispatcher = iconPackDownloadManager.defaultConfig;
        ThemeIconLoader scope = iconPackDownloadManager.scope;
        // The pack loader's auto-restore value becomes the state flag passed to the icon assistant
        // radio tile further down.
        boolean showIconBadges = ((PackLoaderImpl) prefs).getAutoRestore();
        int iconCount = this.iconCount;
        ActiveFlag activeFlag = this.activeFlag;
        SearchScreen screen = this.screen;
        // When iconCount is positive, the edit-icons tile goes first with a plural subtitle (for
        // example, 3 selects the plural form for three missing icons). When it is zero or less,
        // the same tile is added near the end with no subtitle instead.
        if (iconCount > 0) PlaygroundPage.addIndicatorTile(
                bottomSheetBuilder,
                currentPack,
                context.getText(R.string.edit_icons_individually),
                context.getResources().getQuantityString(R.plurals.replace_missing_icons,iconCount,new Object[]{iconCount}),
                scope.createIconFlow(R.drawable.ic_ip_act_edit),
                new EditIconsAction(activeFlag,iconPackDownloadManager,screen,0),
                464
        );
        IconPackOptionId defaultPack = new IconPackOptionId(null);
        CharSequence defaultName = context.getText(R.string.option_default);
        DefaultIconSupplier getDefaultIcon = new DefaultIconSupplier(iconPackDownloadManager,null,6);
        Subscriber selectedPackage = this.selectedPackage;
        // The default option is checked only when selectedPackage is null, meaning no pack is
        // chosen.
        PlaygroundPage.addCheckboxTile(
                bottomSheetBuilder,
                defaultPack,
                defaultName,
                null,
                getDefaultIcon,
                null,
                null,
                selectedPackage == null,
                false,null,null,948
        );
        CharSequence anyconTitle = context.getText(R.string.anycons);
        CharSequence anyconsDesc = context.getText(R.string.anycons_description_short);
        // The header receives items.size() before it is inserted, which equals the index it ends
        // up at in items.
        items.add(new SectionHeader(anyconTitle,anyconsDesc,items.size()));
        VotingLoader dispatcher_ = (VotingLoader)dispatcher;
        // The voting tile appears only when the loader's count is above zero.
        if (dispatcher_.getCount() > 0L) PlaygroundPage.addIndicatorTile(
                bottomSheetBuilder,
                AnyconsVoting.INSTANCE,
                context.getText(R.string.anycons_voting_title),
                context.getText(R.string.voting_tip_description),
                scope.createIconFlow(R.drawable.ic_ip_act_vote),
                new SurveyStepAction(activeFlag, iconPackDownloadManager, selectedPackage,1),
                464
        );
        // A missing setting (null) counts as false, so the results tile shows only when the flag
        // is explicitly true.
        Boolean showResults = dispatcher_.settings.get("anycon_voting_show_results");
        if (showResults != null ? showResults.booleanValue() : false) PlaygroundPage.addIndicatorTile(
                bottomSheetBuilder,
                VotingResults.INSTANCE,
                context.getText(R.string.anycons_voting_title),
                context.getText(R.string.voting_results_subtitle),
                scope.createIconFlow(R.drawable.ic_ip_act_vote_sent),
                new AnyconsInfoAction(activeFlag,iconPackDownloadManager,0),
                464
        );
        Collection builtinPacks_ = this.packs;
        ArrayList builtinPacks = new ArrayList();
        // Filtering by type keeps the collection's iteration order. Entries that are neither
        // BuiltinIconPack nor InstalledIconPack are never shown.
        for(Object p_ : builtinPacks_) if (p_ instanceof BuiltinIconPack) builtinPacks.add(p_);
        int size = builtinPacks.size();
        Ref.ObjectRef settings = this.settings;
        for (int index = 0; index < size; ++index) {
            IconPackOption pack = (IconPackOption)builtinPacks.get(index);
            IconPackDownloadManager.launchPackDownloadTask(bottomSheetBuilder,settings,iconPackDownloadManager,pack);
        }
        // The help tile is always added, directly after the built-in packs, whether or not any
        // exist.
        PlaygroundPage.addIndicatorTile(
                bottomSheetBuilder,
                AnyconsHelp.INSTANCE,
                context.getText(R.string.anycons_explanation_dialog_title),
                context.getText(R.string.button_learn_more),
                scope.createIconFlow(R.drawable.ic_ip_act_help),
                new AnyconsInfoAction(activeFlag,iconPackDownloadManager,1),
                464
        );
        Collection allPacks = this.packs;
        ArrayList installedPacks = new ArrayList();
        for(Object candidate : allPacks) if (candidate instanceof InstalledIconPack) installedPacks.add(candidate);
        ArrayList downloadedPacks = installedPacks;
        // The installed-packs header is added only when at least one installed pack exists, so an
        // empty list leaves no orphan header.
        if (!downloadedPacks.isEmpty()) {
            PlaygroundPage.addHeader(
                    bottomSheetBuilder,
                    context.getText(R.string.installed_icon_packs)
            );
            ArrayList packList = downloadedPacks;
            int downloadedSize = downloadedPacks.size();
            for (int index = 0; index < downloadedSize; ++index) {
                Object item = packList.get(index);
                IconPackOption subscriber = (IconPackOption)item;
                IconPackDownloadManager.launchPackDownloadTask(
                        bottomSheetBuilder,
                        settings,iconPackDownloadManager,subscriber
                );
            }
        }
        // The divider separates the pack lists from the tool tiles that follow.
        bottomSheetBuilder.addDivider();
        // This branch complements the one near the top, so exactly one edit-icons tile is added
        // per invoke.
        if (iconCount <= 0) {
            PlaygroundPage.addIndicatorTile(
                    bottomSheetBuilder,
                    currentPack,
                    context.getText(R.string.edit_icons_individually),
                    null,
                    scope.createIconFlow(R.drawable.ic_ip_act_edit),
                    new EditIconsAction(activeFlag,iconPackDownloadManager,screen,1),
                    468
            );
        }
        PlaygroundPage.addRadioTile(
                bottomSheetBuilder,
                IconAssistant.INSTANCE,
                context.getText(R.string.icon_assistant),
                null,
                scope.createIconFlow(R.drawable.ic_ip_act_pen_tool),
                new SettingsSuspendLambda(iconPackDownloadManager,screen,null,2),
                showIconBadges,
                292
        );
        if (this.showSizeOption) {
            // The stored percentage defaults to 100 and is clamped into 70..150 before display.
            // For example, a stored 40 shows as 70 and a stored 200 shows as 150.
            int percent = iconPackDownloadManager.sharedPrefs.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100);
            bottomSheetBuilder.items.add(
                    new SliderTile(context.getText(R.string.pref_icon_size),scope.createIconFlow(R.drawable.ic_ip_act_scale),Math.min(150,Math.max(percent,70)),new ActionDispatcher8(23,iconPackDownloadManager),bottomSheetBuilder.items.size())
            );
        }
        // The icon shape sheet (DialogFlowLambda 6), drawn with the squircle that AssistantIconCoroutine 6 loads for the manager.
        PlaygroundPage.addIndicatorTile(bottomSheetBuilder, "IconShape", context.getText(R.string.icon_shape), null,
                scope.createIconFlow(R.drawable.ic_ip_act_squircle), new ShapeSheetAction(), 468);
        // The close action receives the same activeFlag, manager, screen and settings reference
        // that the tiles use, so it sees whatever the tiles changed.
        bottomSheetBuilder.closeAction = new StateDispatchAction(
                activeFlag,iconPackDownloadManager, screen, settings
        );
        bottomSheetBuilder.dismissible = true;
        return Unit.INSTANCE;
    }
}
