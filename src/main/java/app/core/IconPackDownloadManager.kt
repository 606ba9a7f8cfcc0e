/*
 * Drives switching icon packs. The picker lists the packs with the current one marked, and a
 * chosen pack goes through showRatePromptIfEligible, which refreshes the current pack, downloads a
 * remote one or switches to another. switchIconPack picks an apply mode from the auto-restore
 * setting or from the user's answer about custom icons. It then records the pack in iconPackState
 * and hands over to applyIconPack, which runs behind a progress dialog and may then ask about
 * corrected or unresolved icons. A failed download, unreadable metadata, a failed category
 * download or a failed pack check reopens the picker, and the selection in iconPackState is the
 * state these paths read and write.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.widget.Toast
import app.core.IconSheetFlag
import dralalio.launcher.R
import dralalio.launcher.util.exception.ServerConnectionException
import dralalio.launcher.util.exception.ServerUnreachableException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.SerializationException

/**
 * Switches, downloads and applies icon packs and shows the dialogs that go with it.
 */
class IconPackDownloadManager(
    @JvmField val scope: ThemeIconLoader,
    val iconPackState: Subscribable,
    val repository: PackageQuery,
    iconSize: IconSizeProvider,
    val eventBus: Stub,
    val packLoader: ThemeDetailFragment,
    val cacheStore: SuspendRunner,
    val dispatcher: ActionDispatcher7,
    @JvmField val analytics: UserProfileService,
    val ticker: OnboardingRepository,
    val updater: GridSettings,
    @JvmField val notifier: Notifier,
    @JvmField val userPrefs: PackLoader,
    @JvmField val sharedPrefs: SharedPreferences,
    val iconPackConfig: WidgetParams,
    @JvmField val defaultConfig: StateHolder,
    val resources: ScreenNavigator,
    val errorReporter: AnimationConfig,
    val downloader: RemoteIconPackDownloader,
    val catalog: PermissionStore,
    val targetPackage: ServerCheckPolicy,
    val appScope: BackendClient,
    @JvmField val ioDispatcher: IoExecutor,
    val packRepository: ScrollSettings,
    @JvmField val iconPackStore: ColumnSettings,
    val categorizer: dralalio.launcher.categorization.CategoriesDownloader,
    val rateController: DisplayMetricsProvider,
    val remoteConfig: RemoteConfig,
    val context: Context,
) {

    /**
     * Taken from the size provider by casting it to IconSizeProviderImpl, so constructing the
     * manager with any other implementation throws ClassCastException.
     */
    @JvmField val stateHolder = (iconSize as IconSizeProviderImpl).stateHolder()

    var pendingRefresh = false

    /** The app scope that the pack's work is launched in (Java callers ask for it by its getter too). */
    fun getNotifier(): Notifier = notifier

    /**
     * The app's database and its transaction runner for the item update of LauncherSuspendLambda 3 (nothing starts that
     * body yet): opened when first read, as DatabaseFactory opens it for the other holders (a guess).
     */
    val databaseProvider: dralalio.launcher.savesystem.Database by lazy { DatabaseFactory(context).open() }

    /**
     * Built on the first read, which also opens the database through databaseProvider if nothing
     * has read it yet; Kotlin's default lazy runs each initialiser once, even across threads.
     */
    val transactionRunner: DatabaseTransactionRunner by lazy { DatabaseTransactionRunner(databaseProvider) }

    /**
     * The reload after LauncherSuspendLambda 3's item update, in the compiled frame form (the caller passes its
     * continuation). No file shows what it reloads, so it changes nothing and answers Unit (a guess).
     */
    fun reload(force: Boolean, continuation: kotlin.coroutines.Continuation<*>): Any? = Unit

    /** Whether the icon size slider has reported a size change (the event is logged once per manager). */
    @JvmField
    var flag = false

    companion object {
        @JvmStatic
        fun launchPackDownloadTask(
            builder: OptionListBuilder,
            selectedPackage: Ref.ObjectRef<String?>,
            manager: IconPackDownloadManager,
            iconPack: IconPackOption,
        ) {
            // Adds one row for the pack. The row is marked selected when its package id equals the
            // shared reference, which showIconPackPicker fills with the current package and sets
            // to null when that pack has gone. A click runs SelectIconPackAction for this manager
            // and pack.
            builder.addOption(
                id = IconPackOptionId(iconPack),
                title = iconPack.label(builder.context),
                onClick = SelectIconPackAction(manager, iconPack, null, 5),
                selected = selectedPackage.element == iconPack.packageId(),
                icon = iconPack.icon(),
            )
        }

        @JvmStatic
        suspend fun showRatePromptIfEligible(
            manager: IconPackDownloadManager,
            screen: SearchScreen,
            packageName: String,
            iconPack: IconPackOption?,
        ) {
            val remoteConfig = manager.remoteConfig
            val rateController = manager.rateController
            val iconPackState = manager.iconPackState
            val cacheStore = manager.cacheStore
            // Null when no pack option was given. Since packageName is never null, a null id
            // always takes the change path below: checkIconPack(null), then switchIconPack(screen,
            // null), and no rate prompt.
            val selectedPackage = iconPack?.packageId()
            // A packageName equal to the pack's id is a repeat choice of the same pack; any other
            // value is a change.
            if (packageName == selectedPackage) {
                if (iconPack == null || iconPack is InstalledIconPack) {
                    // An installed pack must still pass the cache store's check; if it fails, the
                    // picker reopens instead of refreshing.
                    if (!cacheStore.checkIconPack(selectedPackage)) {
                        manager.showIconPackPicker(screen, false)
                        return
                    }
                }
                when (iconPack) {
                    null -> return
                    is RemoteIconPack -> {
                        // The same remote pack is downloaded again; a null result means the
                        // download failed, and the picker reopens.
                        val downloaded = manager.downloader.download(iconPack)
                        if (downloaded == null) {
                            manager.showIconPackPicker(screen, false)
                            return
                        }
                        // An unreachable server ends here without selecting or applying;
                        // isServerUnreachable has already shown the error.
                        if (manager.isServerUnreachable()) {
                            return
                        }
                        (iconPackState as SubscribableImpl).select(null)
                        (iconPackState as SubscribableImpl).select(downloaded)
                        // Before this refresh the selection is cleared to null and then set to the
                        // fresh download, so the state passes through no pack even when the
                        // package id is unchanged.
                        manager.applyIconPack(screen, IconPackApplyMode.ONLY_REFRESH)
                        // The chance of showing the rate prompt comes from remote config and is
                        // passed to maybeShowRatePrompt.
                        val probability = remoteConfig.getDouble("rate_prompt_icon_pack_probability")
                        (rateController as DisplayMetricsProviderImpl).maybeShowRatePrompt(probability)
                    }
                    is InstalledIconPack -> {
                        // Among installed packs, only this exported package is re-applied on a
                        // repeat choice; any other installed pack is left as it is.
                        if (iconPack.packageName == "ginlemon.iconpackstudio.exported") {
                            manager.applyIconPack(screen, IconPackApplyMode.ONLY_REFRESH)
                        }
                    }
                }
                return
            }
            // For a different pack, remote ones download and switch through
            // downloadRemoteIconPack, and anything else must pass the cache check first.
            if (iconPack is RemoteIconPack) {
                manager.downloadRemoteIconPack(iconPack, screen)
            } else {
                if (!cacheStore.checkIconPack(selectedPackage)) {
                    manager.showIconPackPicker(screen, false)
                    return
                }
                manager.switchIconPack(screen, iconPack)
            }
            // The rate prompt follows any non-null choice whether or not the download or switch
            // above succeeded, because their results are not checked.
            if (iconPack != null) {
                val probability = remoteConfig.getDouble("rate_prompt_icon_pack_probability")
                (rateController as DisplayMetricsProviderImpl).maybeShowRatePrompt(probability)
            }
        }
    }

    /**
     * An empty collection fails require with IllegalArgumentException. The dialog may return at
     * most one choice, and no choice yields null, which switchIconPack treats as a cancel.
     */
    suspend fun askCustomIconsAction(customIcons: Collection<*>): CustomIconsAction? {
        require(!customIcons.isEmpty())
        val result = DialogDispatcher().showChoiceDialog(CustomIconsDialogContent(1, customIcons))
        val selected = result.selected
        require(selected.size <= 1)
        return selected.firstOrNull() as CustomIconsAction?
    }

    /**
     * The first custom-icons choice (askCustomIconsAction) as its Java frame FindFirstMatchContinuation runs it: the
     * first call starts it with the frame as its completion; the frame re-enters here, its label's sign bit set, with
     * the choice, which this returns (a guess: no file shows which step the frame resumes; this one keeps no local).
     */
    fun findFirstMatch(customIcons: Collection<*>?, continuation: kotlin.coroutines.Continuation<Any?>): Any? {
        if (continuation is FindFirstMatchContinuation && continuation.label and Int.MIN_VALUE != 0) {
            continuation.label -= Int.MIN_VALUE
            return continuation.result
        }
        val frame = FindFirstMatchContinuation(this, continuation as Continuation)
        val ask: suspend () -> Any? = { askCustomIconsAction(checkNotNull(customIcons)) }
        // Runs the ask body with the frame as its completion. It returns the action at once if the
        // dialog did not suspend; otherwise it returns COROUTINE_SUSPENDED, and the frame
        // re-enters above later.
        return ask.startCoroutineUninterceptedOrReturn(frame)
    }

    suspend fun showSupportSheet(screen: SearchScreen) {
        // Support info loads on Dispatchers.IO. A ContactSupportInfo result goes into the sheet
        // together with the iconPackConfig texts; any other result builds the sheet from
        // defaultConfig without it.
        val supportInfo: SupportInfo = withContext(Dispatchers.IO, LoadSupportInfoTask(this, null, 1))
        val sheet: SupportSheet
        if (supportInfo is ContactSupportInfo) {
            val config = iconPackConfig
            sheet = SupportSheet(supportInfo, config.title, config.message, config.positiveButton, config.negativeButton, config.neutralButton, config.icon)
        } else {
            val config = defaultConfig
            sheet = SupportSheet(config.title, config.message, config.positiveButton, config.negativeButton, config.neutralButton, config.icon)
        }
        screen.showSheet(sheet)
    }

    /**
     * An unknown package shows a short error toast and answers false. Any dialog answer other than
     * POSITIVE also answers false, so only a confirmed change reaches switchIconPack, whose result
     * is returned.
     */
    suspend fun confirmIconPackChange(screen: SearchScreen, packageName: String, activity: ActivityBase): Boolean {
        val iconPack = repository.findIconPack(packageName)
        if (iconPack == null) {
            Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
            return false
        } else {
            val icon: Drawable? = scope.loadIcon(activity, packageName)
            val anchor = activity.dialogAnchor()
            val content = IconPackDialogContent(10, iconPack, icon)
            val answer = DialogDispatcher().showConfirmDialog(anchor, content)
            if (answer != DialogResult.POSITIVE) {
                return false
            }
            return switchIconPack(screen, iconPack)
        }
    }

    suspend fun applyIconPack(screen: SearchScreen, mode: IconPackApplyMode): Boolean {
        val progress = dispatcher.showProgress(IconPackDialogContent(9, mode, this))
        var applied: Boolean
        try {
            val result = packLoader.applyIconPack(mode)
            val correctedIcons = result.correctedIcons
            // Only autocorrect mode with at least one corrected icon asks the user. For example, 3
            // corrected icons and a NEGATIVE answer give false, any other answer gives true, and 0
            // corrected icons give true without a dialog.
            applied = if (mode != IconPackApplyMode.IA_AUTOCORRECT_AND_RESTORE || correctedIcons == 0) {
                true
            } else {
                dispatcher.showDialog(AutocorrectDialogContent(correctedIcons, 2, this, screen)) != DialogResult.NEGATIVE
            }
        } catch (e: ServerConnectionException) {
            errorReporter.showError(e)
            applied = false
        }
        // The progress dialog closes on both the success path and the server-failure path, before
        // any follow-up dialog.
        dispatcher.dismiss(progress, false)
        // Autocorrect mode stops here, so the unresolved-icons question is asked only after the
        // other modes.
        if (!applied || mode == IconPackApplyMode.IA_AUTOCORRECT_AND_RESTORE) {
            return applied
        }
        // Icons still unresolved after the apply load on Dispatchers.Default; an empty list ends
        // the call with no dialog.
        val unresolvedIcons: List<*> = withContext(Dispatchers.Default, LoadCustomIconsTask(userPrefs as PackLoaderImpl, false, null, 0))
        if (unresolvedIcons.isEmpty()) {
            return applied
        }
        // A null or other answer does nothing, and the result is still the earlier applied value,
        // which is true at this point.
        when (askUnresolvedIconsAction(unresolvedIcons)) {
            UnresolvedIconsAction.CONTACT_SUPPORT -> showSupportSheet(screen)
            UnresolvedIconsAction.SHOW_OPTIONS -> showIconPackOptions(screen)
            else -> {}
        }
        return applied
    }

    /**
     * Not suspending: it shows the options dialog and returns without waiting for it.
     */
    fun showIconPackOptions(screen: SearchScreen) {
        val content = IconPackDialogContent(11, this, screen)
        DialogDispatcher().show(content)
    }

    suspend fun switchIconPack(screen: SearchScreen, iconPack: IconPackOption?): Boolean {
        // With auto-restore on, the mode is IA_AUTO_RESTORE, raised to IA_AUTOCORRECT_AND_RESTORE
        // when the pack supports autocorrect and the loader can autocorrect; a null pack stays at
        // IA_AUTO_RESTORE.
        var mode = IconPackApplyMode.RESET_ALL_CUSTOM_ICONS
        val packLoaderImpl = userPrefs as PackLoaderImpl
        if (packLoaderImpl.autoRestore) {
            mode = IconPackApplyMode.IA_AUTO_RESTORE
            if (iconPack != null && iconPack.supportsAutocorrect() && packLoaderImpl.canAutocorrect()) {
                mode = IconPackApplyMode.IA_AUTOCORRECT_AND_RESTORE
            }
        } else {
            // With auto-restore off, existing custom icon entries decide the mode. None keeps
            // RESET_ALL_CUSTOM_ICONS, keeping them gives ONLY_REFRESH, and a null answer or
            // showing options returns false before the selection changes.
            val customIcons: Collection<*> = withContext(Dispatchers.Default, LoadCustomIconEntriesTask(packLoaderImpl, null, 1))
            if (!customIcons.isEmpty()) {
                when (askCustomIconsAction(customIcons)) {
                    null -> return false
                    CustomIconsAction.RESET_CUSTOM_ICONS -> {}
                    CustomIconsAction.KEEP_CUSTOM_ICONS -> mode = IconPackApplyMode.ONLY_REFRESH
                    CustomIconsAction.SHOW_OPTIONS -> {
                        showIconPackOptions(screen)
                        return false
                    }
                }
            }
        }
        (iconPackState as SubscribableImpl).select(iconPack)
        // The pack is recorded as selected before the apply runs, so the selection stays even when
        // applyIconPack answers false.
        return applyIconPack(screen, mode)
    }

    suspend fun downloadRemoteIconPack(iconPack: RemoteIconPack, screen: SearchScreen) {
        // Each failure below reopens the picker as not cancelable.
        val downloaded = downloader.download(iconPack)
        if (downloaded == null) {
            showIconPackPicker(screen, false)
            return
        }
        val metadataJson = downloaded.metadataJson
        var metadata: IconPackMetadata? = null
        try {
            metadata = IconPackMetadata.parse(metadataJson)
        } catch (e: SerializationException) {
            // unreadable metadata is handled like missing metadata
        }
        // A missing or unparseable metadata file reopens the picker instead of switching.
        if (metadata == null) {
            showIconPackPicker(screen, false)
            return
        }
        // When the metadata says categories are not available, they are downloaded first, with a
        // message naming the pack; a failed download stops the switch.
        if (!metadata.categoriesAvailable) {
            val message = context.getString(R.string.downloading_anycon_categories_iconpack_message, metadata.displayName(context))
            if (!categorizer.download(message).success) {
                showIconPackPicker(screen, false)
                return
            }
        }
        // The switch's result is dropped, so the caller learns only that the call finished.
        switchIconPack(screen, downloaded)
    }

    suspend fun askUnresolvedIconsAction(unresolvedIcons: List<*>): UnresolvedIconsAction? {
        require(!unresolvedIcons.isEmpty())
        // As in askCustomIconsAction, empty input fails require and no choice yields null; the
        // dialog is given the number of unresolved icons.
        val result = DialogDispatcher().showChoiceDialog(UnresolvedIconsDialogContent(unresolvedIcons.size, this, 0))
        val selected = result.selected
        require(selected.size <= 1)
        return selected.firstOrNull() as UnresolvedIconsAction?
    }

    suspend fun showIconPackPicker(screen: SearchScreen, cancelable: Boolean) {
        // Selected package, shared with the picker; cleared when that pack is no longer available.
        val selectedPackage = Ref.ObjectRef<String?>()
        val currentPackage = (iconPackState as SubscribableImpl).selectedPackage()
        selectedPackage.element = currentPackage
        // The packs and the custom icon list load on Dispatchers.Default; only the count of custom
        // icons reaches the picker.
        val iconPacks: Collection<IconPackOption> = withContext(Dispatchers.Default, LoadIconPacksTask(currentPackage, eventBus as StubImpl, null))
        val customIcons: List<*> = withContext(Dispatchers.Default, LoadCustomIconsTask(userPrefs as PackLoaderImpl, true, null, 0))
        val customIconCount = customIcons.size
        val current = iconPacks.firstOrNull { it.packageId() == selectedPackage.element }
        // A selected package missing from the loaded packs clears the selection and resets the
        // icons before the picker opens. For example, with x selected and only y and z loaded, the
        // selection becomes null and no row shows as selected.
        if (current == null && selectedPackage.element != null) {
            (iconPackState as SubscribableImpl).select(null)
            packLoader.resetIcons()
            selectedPackage.element = null
        }
        // Each picker gets a new IconSheetFlag, so no flag state carries over from an earlier
        // picker.
        val pickerState = IconSheetFlag()
        val content = IconPackPickerContent(this, customIconCount, current, iconPacks, cancelable, pickerState, screen, selectedPackage)
        DialogDispatcher().show(content)
    }

    /**
     * Reviews the packs after the icon assistant applied its icons (AssistantIconCoroutine.refreshPacksAndSync): the
     * picker, which first drops a selected pack that is no longer installed (a guess: no file shows more).
     */
    suspend fun syncInstalledPacks(info: IconPackInfo) = showIconPackPicker(info.screen, true)

    /** An icon pack asked for from [screen] (pageStep, the onboarding's icon pack step): the picker, which may be closed. */
    suspend fun registerIconPackRequest(screen: SearchScreen) = showIconPackPicker(screen, true)

    /**
     * Answers true only when the policy requires a server check and the ping on Dispatchers.IO
     * fails, and in that case a ServerUnreachableException is shown as an error first. Without a
     * required check it answers false and makes no network call.
     */
    suspend fun isServerUnreachable(): Boolean {
        if (!(targetPackage as ServerCheckPolicyImpl).requiresServerCheck()) {
            return false
        }
        val reachable: Boolean = withContext(Dispatchers.IO, PingServerTask(appScope as BackendClientImpl, null, 0))
        if (!reachable) {
            val serverUnavailableException = ServerUnreachableException()
            errorReporter.showError(serverUnavailableException)
            return true
        }
        return false
    }
}
