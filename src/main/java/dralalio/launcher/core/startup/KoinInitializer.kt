package dralalio.launcher.core.startup

import android.content.Context
import app.core.AndroidIdSource
import app.core.AccessibilityNode
import app.core.ActionDispatcher6
import app.core.ActionContext
import app.core.ActionController
import app.core.ActivityIconSource
import app.core.ActivityResultDispatcher
import app.core.Callbacks
import app.core.ConfigSource
import app.core.ConfigSourceImpl
import app.core.TermsMigrationController
import app.core.ContainerState
import app.core.ContextualThemeProvider
import app.core.CoroutineScope2
import app.core.NotificationDotsManager
import app.core.AnimationConfig
import app.core.AppRepository
import app.core.AppSearchController
import app.core.BackgroundScope
import app.core.BubbleDataSource
import app.core.ConsentSettings
import app.core.DefaultLauncherHelper
import app.core.DebugEventOverlayEventBus
import app.core.DebugEventOverlayPermissionRequester
import app.core.DebugEventOverlayPermissionRequesterImpl
import app.core.DependencyFactory
import app.core.DisclosureState
import app.core.DetailsDialogEventHandler
import app.core.EventBus2
import app.core.EventDispatcher2
import app.core.FontImporter
import app.core.IconPackDownloadManager
import app.core.ItemFactory
import app.core.ItemBinder
import app.core.ItemFilter
import app.core.LauncherAppsWrapper
import app.core.LauncherModel
import app.core.LauncherPromptManager
import app.core.OnboardingController
import app.core.OnboardingHost
import app.core.PrivateSpaceController
import app.core.ScreenEventReducer
import app.core.ScreenNavigator
import app.core.ThemeIconLoader
import app.core.ThemeRouter
import app.core.ThemeSettings3
import app.core.ThemeSettingsSource
import app.core.UpdateChecker
import app.core.UsageStatsSource
import app.core.ValidityChecker
import app.core.WidgetCreator
import app.core.WidgetHostManager
import androidx.startup.Initializer
import app.core.ComponentResolver
import app.core.CoroutineLauncher
import app.core.EighteenthLinkedComponent
import app.core.EighthLinkedComponent
import app.core.EleventhLinkedComponent
import app.core.FifteenthLinkedComponent
import app.core.FifthLinkedComponent
import app.core.FinalLinkedComponent
import app.core.FirstLinkedComponent
import app.core.FourteenthLinkedComponent
import app.core.FourthLinkedComponent
import app.core.NineteenthLinkedComponent
import app.core.NinthLinkedComponent
import app.core.ResolverScope
import app.core.SecondLinkedComponent
import app.core.ServiceFactory
import app.core.ServiceHolder2
import app.core.ServiceFactory2
import app.core.Subscribable
import app.core.SubscriptionManager
import app.core.SeventeenthLinkedComponent
import app.core.SeventhLinkedComponent
import app.core.SixteenthLinkedComponent
import app.core.SixthLinkedComponent
import app.core.TenthLinkedComponent
import app.core.ThirdLinkedComponent
import app.core.ThirteenthLinkedComponent
import app.core.TransitionController
import app.core.TwelfthLinkedComponent
import app.core.TwentiethLinkedComponent
import app.core.TwentyEighthLinkedComponent
import app.core.TwentyFifthLinkedComponent
import app.core.TwentyFirstLinkedComponent
import app.core.TwentyFourthLinkedComponent
import app.core.TwentyNinthLinkedComponent
import app.core.TwentySecondLinkedComponent
import app.core.TwentySeventhLinkedComponent
import app.core.TwentySixthLinkedComponent
import app.core.TwentyThirdLinkedComponent
import app.core.UsageReporter
import dralalio.launcher.categorization.CategoryManager
import dralalio.launcher.categorization.CategoryManagerImpl
import dralalio.launcher.savesystem.Database
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Starts the app's DI container (androidx.startup; AppInitializer runs it at application start).
 * The container holds the application context; the first commit's modules are loaded here as
 * they come into the build.
 */
class KoinInitializer : Initializer<KoinApplication> {
    override fun create(context: Context): KoinApplication = startKoin {
        androidContext(context)
        // The root module (ModuleRegistry, with the five modules it includes) first, so that the modules
        // written since keep their definitions where both bind a type.
        modules(app.core.ModuleRegistry.REGISTRY.module, dralalio.launcher.theming.themingModule, linkedComponents,
            app.core.secretCommandModule, startModule, startCardsModule, jobsModule, j1Module, j2Module, j3Module,
            analyticsJobsModule, settingsJobsModule, glanceJobsModule, themingJobsModule, purchaseJobsModule,
            dataJobsModule, onboardingJobsModule, iconsJobsModule, diJobsModule, homeJobsModule, optionsJobsModule,
            searchJobsModule, iconsbulkJobsModule, homesortJobsModule, iconsloadJobsModule, iconsvoteJobsModule, iconsrestoreJobsModule)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    companion object {
        /**
         * The components that StartupInitializer walks through (ComponentLookup) on its way to the
         * search screen; the first commit looks them up but files them nowhere. The container's
         * table of factories is one of the links. Beside them, the definitions that the first commit's
         * definition factories hold or its lines resolve but no first-commit module files.
         */
        private val linkedComponents = module {
            single { FirstLinkedComponent(getKoin()) }
            single { SecondLinkedComponent(getKoin()) }
            single { ThirdLinkedComponent(getKoin()) }
            single { FourthLinkedComponent(getKoin()) }
            single { FifthLinkedComponent(getKoin()) }
            single { SixthLinkedComponent(getKoin()) }
            single { SeventhLinkedComponent(getKoin()) }
            single { EighthLinkedComponent(getKoin()) }
            single { NinthLinkedComponent(getKoin()) }
            single { TenthLinkedComponent(getKoin()) }
            single { EleventhLinkedComponent(getKoin()) }
            single { TwelfthLinkedComponent(getKoin()) }
            single { ThirteenthLinkedComponent(getKoin()) }
            single { FourteenthLinkedComponent(getKoin()) }
            single { FifteenthLinkedComponent(getKoin()) }
            single { SixteenthLinkedComponent(getKoin()) }
            single { SeventeenthLinkedComponent(getKoin()) }
            single { EighteenthLinkedComponent(getKoin()) }
            single { NineteenthLinkedComponent(getKoin()) }
            single { TwentiethLinkedComponent(getKoin()) }
            single { TwentyFirstLinkedComponent(getKoin()) }
            single { TwentySecondLinkedComponent(getKoin()) }
            single { TwentyThirdLinkedComponent(getKoin()) }
            single { TwentyFourthLinkedComponent(getKoin()) }
            single { TwentyFifthLinkedComponent(getKoin()) }
            single { TwentySixthLinkedComponent(getKoin()) }
            single { TwentySeventhLinkedComponent(getKoin()) }
            single { TwentyEighthLinkedComponent(getKoin()) }
            single { TwentyNinthLinkedComponent(getKoin()) }
            single { CoroutineLauncher.getKoinApp().registryHolder }
            single { FinalLinkedComponent(getKoin()) }
            single { AndroidIdSource(androidContext()) }
            // The analytics data request as ServiceFactory2 18 builds it, handed out as the UsageReporter too: the reporter
            // that ChoiceListener queues its report request under is the TransitionController whose takeout the dialog
            // runs (AssistantIconBlocks 7 casts it so; one object, rule 1).
            single { ServiceFactory2(18).create(ComponentResolver(this), ResolverScope(it)) as TransitionController } bind
                UsageReporter::class
            // More of ServiceFactory2's definitions (a first-commit definition factory that no first-commit module
            // loads), each under the type that its callers resolve and cast it to.
            single { ServiceFactory2(5).create(ComponentResolver(this), ResolverScope(it)) as LauncherModel } bind
                ItemFilter::class
            single { ServiceFactory2(15).create(ComponentResolver(this), ResolverScope(it)) as UpdateChecker } bind
                UsageStatsSource::class
            single { ServiceFactory2(19).create(ComponentResolver(this), ResolverScope(it)) as LauncherAppsWrapper } bind
                ActivityIconSource::class
            single { ServiceFactory2(23).create(ComponentResolver(this), ResolverScope(it)) as DetailsDialogEventHandler } bind
                EventDispatcher2::class
            single { ServiceFactory2(27).create(ComponentResolver(this), ResolverScope(it)) as ActionController }
            single { ServiceFactory2(10).create(ComponentResolver(this), ResolverScope(it)) as LauncherPromptManager } binds
                arrayOf(ConsentSettings::class, DefaultLauncherHelper::class)
            single { ServiceFactory2(21).create(ComponentResolver(this), ResolverScope(it)) as WidgetHostManager } bind
                BubbleDataSource::class
            single { ServiceFactory2(8).create(ComponentResolver(this), ResolverScope(it)) as ThemeSettings3 } bind
                ThemeSettingsSource::class
            single { ServiceFactory2(4).create(ComponentResolver(this), ResolverScope(it)) as AppSearchController }
            single { ServiceFactory2(2).create(ComponentResolver(this), ResolverScope(it)) as OnboardingController } bind
                ScreenNavigator::class
            // ServiceFactory's definitions that no first-commit module files (it files 0-3 and 10-29), under the types that
            // their callers resolve: the subscription manager (OnboardingFlagHandler casts the Subscribable back) and the
            // app repository.
            single { ServiceFactory(5).create(ComponentResolver(this), ResolverScope(it)) as SubscriptionManager } bind
                Subscribable::class
            single { ServiceFactory(4).create(ComponentResolver(this), ResolverScope(it)) as AppRepository }
            // ActionDispatcher6's definitions (15, 17, 19) that no first-commit module files, under the types their callers
            // resolve: the private space controller as the ItemBinder, the icon pack download manager, the widget creator.
            single { ActionDispatcher6(15).dispatch(ComponentResolver(this), ResolverScope(it)) as PrivateSpaceController } bind
                ItemBinder::class
            single { ActionDispatcher6(17).dispatch(ComponentResolver(this), ResolverScope(it)) as IconPackDownloadManager }
            single { ActionDispatcher6(19).dispatch(ComponentResolver(this), ResolverScope(it)) as WidgetCreator }
            // DependencyFactory's definitions that no first-commit module files (it files 17-29), under the names their
            // callers resolve: the onboarding host, the item factory and the service holder.
            single { DependencyFactory(5).create(ComponentResolver(this), ResolverScope(it)) as OnboardingHost }
            single { DependencyFactory(10).create(ComponentResolver(this), ResolverScope(it)) as ItemFactory }
            single { DependencyFactory(12).create(ComponentResolver(this), ResolverScope(it)) as ServiceHolder2 }
            // The accessibility disclosure's state (OnboardingHost's definition) over its container state, and the item
            // validity checker (the section host's and the private space controller's); nothing declared them.
            single { ContainerState() }
            single { DisclosureState(get(), get()) }
            single { ValidityChecker(get(), get()) }
            // The category manager that StartupInitializer starts (it casts it back to CategoryManagerImpl); nothing declared it.
            single<CategoryManager> { CategoryManagerImpl(get()) }
            // The choose-features card's handler, which StartupInitializer files under ONBOARDING_CHOOSE_FEATURES as the
            // ContextualThemeProvider (ThemeRouter, its one class); nothing declared it.
            single<ContextualThemeProvider> { ThemeRouter(androidContext(), get(), get()) }
            // The debug event overlay's permission requester and event bus (TypeKey2 10); nothing declared them.
            single<DebugEventOverlayPermissionRequester> { DebugEventOverlayPermissionRequesterImpl(androidContext()) }
            single { DebugEventOverlayEventBus() }
            // The font importer that the label formatter's definition resolves; nothing declared it.
            single { FontImporter(androidContext(), get()) }
            // The notification dots service, which the screens, popups and items resolve as Callbacks (SearchScreen casts
            // it back); no first-commit module declares it.
            single {
                NotificationDotsManager(androidContext(), get(), get<ActivityResultDispatcher>(), get<CoroutineScope2>())
            } bind Callbacks::class
            // The terms check that ActivityBase and the consent code resolve; no first-commit module declares it.
            single { TermsMigrationController(get(), get()) }
            // The remote config source (its one class) that the definitions resolve; no first-commit module declares it.
            single<ConfigSource> { ConfigSourceImpl(androidContext(), get()) }
            // What StartupInitializer resolves at start and no first-commit module declares: the background scope (the weekly
            // maintenance runs in it), the action context it makes exist from the start, and the screen events' holder.
            single { BackgroundScope() }
            single { ActionContext() }
            single { AccessibilityNode(ScreenEventReducer(get<app.core.CoroutineScope>())) }
            // The database's stores that the definitions resolve and no first-commit module declares, from the database as
            // DependencyFactory 0-3 hand out its other stores: the launcher's stored settings and the wallpaper store. The
            // stored settings are a ReinitStateMachine, the one kind that their readers cast them to, with the icon
            // configuration that the container hands out.
            single<app.core.LauncherSettings> {
                app.core.ReinitStateMachine(get<app.core.IconBadging>(), get<app.core.IconSizeManager>().getMaxIconSize())
            }
            single { get<Database>().wallpaperStore2() }
            // The weather units source that the weather repository's definition resolves; nothing declared it.
            single { EventBus2(androidContext(), get()) }
            // The themed icon loader that the icon pack screens and icon layouts resolve; nothing declared it.
            single { ThemeIconLoader(get(), androidContext(), get(), get()) }
            // The error reporter under the name that the definitions resolve it by (AnimationConfig); nothing declared it.
            single { AnimationConfig(androidContext()) }
        }
    }
}
