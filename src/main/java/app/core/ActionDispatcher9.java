/*
 * Bundles many small one-argument callbacks into one class: the int id chosen at construction
 * picks the branch that invoke runs, and each branch casts its argument to the type it expects.
 * Branches fill in dialog builders, add keyframes to animatables, build short description strings,
 * run a delete through a database handle, resolve a service binding, and register a long list of
 * provider bindings into a component registry. Case 16 passes an instance of this same class, with
 * id 17, to one of its AnimatorAwait.bind calls. Every throwable raised by a branch leaves invoke
 * unchanged through sneakyThrow.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemeManager;

import java.util.Set;

import kotlin.reflect.KClass;

/**
 * One callable whose behaviour is fixed by id. A caller must pass an argument of the type the
 * chosen case casts to, or the cast throws ClassCastException.
 */
public final class ActionDispatcher9 implements ObjectFunction {
    /**
     * Selects the switch branch in invoke. Values 0 to 28 have their own cases, and any other
     * value, negative ones included, falls to the default keyframe branch.
     */
    public final int id;

    public ActionDispatcher9(int i) {
        this.id = i;
    }

    /**
     * Ignores its argument and fixes id at 22, so an instance built this way always ends in case
     * 22's throw.
     */
    public ActionDispatcher9(ArgsHolder argsHolder) {
        this.id = 22;
    }

    /**
     * Casts obj per case and returns either a computed value or the shared unit marker. A null obj
     * makes most cases throw NullPointerException. Case 13 is an exception: a null cast to
     * CharSequence is returned as null.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            int i = this.id;
            // Starts as null and is only replaced in case 20, so that case returns null when no
            // ServiceEntry is found.
            ServiceBinding serviceBinding = null;
            UnitValue unit = UnitValue.INSTANCE;
            switch (i) {
                case 0:
                    // Throws ClassCastException when info is not an AppEntry.
                    return ((AppEntry) ((IconRequest) obj).info).title;
                case 1:
                    // For example, a label "a" leaves "(a, " in the builder before MathUtils.wrap
                    // receives it with the value and the closing ')'.
                    ValueHolder claims = (ValueHolder) obj;
                    StringBuilder sb = new StringBuilder("(");
                    sb.append(claims.label);
                    sb.append(", ");
                    return MathUtils.wrap(sb, claims.value, ')');
                case 2:
                    Disposable disposable = ((DisposableHolder) obj).handle;
                    // A null handle is skipped rather than dereferenced, and unit is returned
                    // either way.
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    return unit;
                case 3:
                    AnimationDefaults.Companion companion = AnimationDefaults.Companion;
                    ((Animatable) obj).addKeyframe(0.1f, 3, 0);
                    return unit;
                case 4:
                    DialogBuilder dialogBuilder = (DialogBuilder) obj;
                    Context context = dialogBuilder.context;
                    // Title and message come from two string resources passed through
                    // DialogTexts.titleAndMessage. Cases 5, 7, 9, 10 and 18 follow the same
                    // pattern with their own resources.
                    DialogBuilder.setMessage(dialogBuilder, DialogTexts.titleAndMessage(context, R.string.niagara_button_configure_title, dialogBuilder, R.string.niagara_button_configure_summary), 6);
                    DialogBuilder.setPositiveButton(dialogBuilder, context.getText(R.string.button_okay), null, false, false, null, 126);
                    return unit;
                case 5:
                    DialogBuilder dialogBuilder2 = (DialogBuilder) obj;
                    Context context2 = dialogBuilder2.context;
                    DialogBuilder.setMessage(dialogBuilder2, DialogTexts.titleAndMessage(context2, R.string.account_signin_with_google_unavailable_dialog_title, dialogBuilder2, R.string.account_signin_with_google_unavailable_dialog_text), 6);
                    DialogBuilder.setPositiveButton(dialogBuilder2, context2.getText(R.string.account_signin_with_google_unavailable_dialog_button), null, false, false, null, 126);
                    return unit;
                case 6:
                    DialogBuilder dialogBuilder3 = (DialogBuilder) obj;
                    Context context3 = dialogBuilder3.context;
                    dialogBuilder3.setTitle(context3.getText(R.string.restore_membership));
                    dialogBuilder3.setLearnMoreText(context3.getText(R.string.restore_purchase_description), "https://help.example/article/138-restore-purchase");
                    DialogBuilder.setPositiveButton(dialogBuilder3, context3.getText(R.string.button_continue), null, false, false, null, 126);
                    // Adds a cancel action next to the continue button. Cases 9 and 10 add one
                    // too, while cases 4, 5 and 7 offer only a single positive button.
                    DialogBuilder.setDefaultCancel(dialogBuilder3);
                    return unit;
                case 7:
                    DialogBuilder dialogBuilder4 = (DialogBuilder) obj;
                    Context context4 = dialogBuilder4.context;
                    DialogBuilder.setMessage(dialogBuilder4, DialogTexts.titleAndMessage(context4, R.string.purchase_failed_button_contact, dialogBuilder4, R.string.restore_purchase_contact_support), 6);
                    DialogBuilder.setPositiveButton(dialogBuilder4, context4.getText(R.string.button_okay), null, false, false, null, 126);
                    return unit;
                case 8:
                    // Case 23 does exactly the same thing.
                    return ((MethodDescriptor) obj).describe();
                case 9:
                    DialogBuilder dialogBuilder5 = (DialogBuilder) obj;
                    Context context5 = dialogBuilder5.context;
                    DialogBuilder.setMessage(dialogBuilder5, DialogTexts.titleAndMessage(context5, R.string.are_you_sure, dialogBuilder5, R.string.account_sign_out_description), 6);
                    // Unlike the single-button dialogs, this and case 10 pass true as the fourth
                    // argument and 122 as the last, where the others pass false and 126.
                    DialogBuilder.setPositiveButton(dialogBuilder5, context5.getText(R.string.account_sign_out), null, true, false, null, 122);
                    DialogBuilder.setDefaultCancel(dialogBuilder5);
                    return unit;
                case 10:
                    DialogBuilder dialogBuilder6 = (DialogBuilder) obj;
                    Context context6 = dialogBuilder6.context;
                    DialogBuilder.setMessage(dialogBuilder6, DialogTexts.titleAndMessage(context6, R.string.account_remove_email_confirmation_dialog_title, dialogBuilder6, R.string.account_remove_email_confirmation_dialog_text), 6);
                    DialogBuilder.setPositiveButton(dialogBuilder6, context6.getText(R.string.account_remove_email), null, true, false, null, 122);
                    DialogBuilder.setDefaultCancel(dialogBuilder6);
                    return unit;
                case 11:
                    DialogBuilder dialogBuilder7 = (DialogBuilder) obj;
                    // The tag is set before any content, so the builder carries "SIGN_IN" whatever
                    // happens afterwards.
                    dialogBuilder7.tag = "SIGN_IN";
                    dialogBuilder7.setTitle(dialogBuilder7.context.getText(R.string.loading));
                    dialogBuilder7.setLoadingContent(new LoadingAction(3, 1, null));
                    // Keeps the loading dialog on screen until other code closes it.
                    dialogBuilder7.disableAutoDismiss();
                    return unit;
                case 12:
                    ((Long) obj).getClass();
                    return unit;
                case 13:
                    return (CharSequence) obj;
                case 14:
                    // Deletes NotificationChannel rows for which the subquery finds no
                    // Notification row matching channel_internal_id = internal_id.
                    DatabaseStatement prepare = ((DatabaseAccess) obj).prepare("\n        DELETE FROM NotificationChannel\n        WHERE NOT EXISTS (\n            SELECT 1 FROM Notification WHERE channel_internal_id = internal_id\n        )\n        ");
                    try {
                        prepare.executeUpdate();
                        return unit;
                    } finally {
                        // The statement is closed even when executeUpdate throws, and that
                        // exception then reaches the outer catch.
                        prepare.close();
                    }
                case 15:
                    // The set is turned into text by string concatenation, so the message shows
                    // the set's own toString form.
                    return "duplicate block ids in flow: " + (Set) obj;
                case 16:
                    ComponentRegistry componentRegistry = (ComponentRegistry) obj;
                    // The HomeScreen binding gets this scope key in the third position, where the
                    // following bindings get a factory.
                    ScopeKey scopeKey = ScopeKey.SINGLETON;
                    KClass keyFor = ClassLookup.keyFor(HomeScreen.class);
                    ProviderBinding providerBinding = new ProviderBinding(keyFor, null, scopeKey, 1);
                    componentRegistry.add(new ProviderRegistration(providerBinding, 0));
                    KClass keyFor2 = ClassLookup.keyFor(OcrManager.class);
                    // The CalculatorDispatcher ids used here run from 3 to 9 in registration
                    // order, one per bound key.
                    CalculatorDispatcher calculatorDispatcher2 = new CalculatorDispatcher(3);
                    ProviderBinding providerBinding2 = new ProviderBinding(keyFor2, null, calculatorDispatcher2, 1);
                    componentRegistry.add(new ProviderRegistration(providerBinding2, 0));
                    KClass keyFor3 = ClassLookup.keyFor(ThemeManager.class);
                    CalculatorDispatcher calculatorDispatcher3 = new CalculatorDispatcher(4);
                    ProviderBinding providerBinding3 = new ProviderBinding(keyFor3, null, calculatorDispatcher3, 1);
                    componentRegistry.add(new ProviderRegistration(providerBinding3, 0));
                    KClass keyFor4 = ClassLookup.keyFor(IconCache.class);
                    CalculatorDispatcher calculatorDispatcher4 = new CalculatorDispatcher(5);
                    ProviderBinding providerBinding4 = new ProviderBinding(keyFor4, null, calculatorDispatcher4, 1);
                    ProviderRegistration configRepository = new ProviderRegistration(providerBinding4, 0);
                    // The registration is kept in a local variable so the BindingCallback on the
                    // next line can attach a second key to the same entry.
                    componentRegistry.add(configRepository);
                    // The IconCache, BakedVariantLoader and CollectorHub keys name what cases 5, 6 and 7 build (ConfigRepository,
                    // SidebarManager, TimerScreen); the definitions resolve them by the built names too (rule 1).
                    new BindingCallback(componentRegistry, configRepository).bind(ClassLookup.keyFor(ConfigRepository.class));
                    KClass keyFor5 = ClassLookup.keyFor(BakedVariantLoader.class);
                    CalculatorDispatcher calculatorDispatcher5 = new CalculatorDispatcher(6);
                    ProviderBinding providerBinding5 = new ProviderBinding(keyFor5, null, calculatorDispatcher5, 1);
                    ProviderRegistration sidebarManager = new ProviderRegistration(providerBinding5, 0);
                    componentRegistry.add(sidebarManager);
                    new BindingCallback(componentRegistry, sidebarManager).bind(ClassLookup.keyFor(SidebarManager.class));
                    KClass keyFor6 = ClassLookup.keyFor(CollectorHub.class);
                    CalculatorDispatcher calculatorDispatcher6 = new CalculatorDispatcher(7);
                    ProviderBinding providerBinding6 = new ProviderBinding(keyFor6, null, calculatorDispatcher6, 1);
                    // Strings.register replaces the separate add call used above and returns the
                    // registration that the next line binds the TimerScreen key to.
                    ProviderRegistration register = Strings.register(providerBinding6, componentRegistry);
                    new BindingCallback(componentRegistry, register).bind(ClassLookup.keyFor(TimerScreen.class));
                    KClass keyFor7 = ClassLookup.keyFor(Injector.class);
                    // Runs after providerBinding6 has been registered, so the Injector key lands
                    // on the binding object that the registration already holds.
                    providerBinding6.dependencies = CollectionsHelper.appendDependency(providerBinding6.dependencies, keyFor7);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(KeyFormatter.format(keyFor7));
                    sb2.append("::");
                    // Also files the registration under the name of the Injector key, then "::",
                    // then the root scope's name. For example, with "Injector" and "x" the key would be
                    // "Injector::x".
                    componentRegistry.put(sb2.toString() + org.koin.core.registry.ScopeRegistry.Companion.getRootScopeQualifier().getValue(), register);
                    KClass keyFor8 = ClassLookup.keyFor(TaskExecutor.class);
                    CalculatorDispatcher calculatorDispatcher7 = new CalculatorDispatcher(8);
                    ProviderBinding providerBinding7 = new ProviderBinding(keyFor8, null, calculatorDispatcher7, 1);
                    componentRegistry.add(new ProviderRegistration(providerBinding7, 0));
                    KClass keyFor9 = ClassLookup.keyFor(SuspendProvider.class);
                    CalculatorDispatcher calculatorDispatcher8 = new CalculatorDispatcher(9);
                    ProviderBinding providerBinding8 = new ProviderBinding(keyFor9, null, calculatorDispatcher8, 1);
                    componentRegistry.add(new ProviderRegistration(providerBinding8, 0));
                    // Handed to the WallpaperStore bind call below. Case 17, when run on a
                    // ProviderBinding, appends the DrawerStore key to its dependencies.
                    ActionDispatcher9 actionDispatcher9 = new ActionDispatcher9(17);
                    KClass keyFor10 = ClassLookup.keyFor(LauncherConfig.class);
                    ServiceFactory serviceFactory = new ServiceFactory(18);
                    // The launcher config is the ServiceHandle that the private space controller resolves it by (rule 1).
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(keyFor10, null, serviceFactory, 1), componentRegistry)), null)
                            .bind(ClassLookup.keyFor(ServiceHandle.class));
                    // Only this AnimatorAwait.bind call receives a non-null callback, and all the
                    // others in this run pass null.
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(WallpaperStore.class), null, new ServiceFactory(10), 1), componentRegistry)), actionDispatcher9);
                    // Each of these lines registers one key with its own ServiceFactory id and
                    // passes null as the callback. The ids are not in key order: for example,
                    // MessageGroupResult gets 11 while BackupManager gets 26.
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(OnboardingGateway.class), null, new ServiceFactory(19), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(ControllerHost.class), null, new ServiceFactory(20), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(AnimationController.class), null, new ServiceFactory(21), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(SchedulerConfig.class), null, new ServiceFactory(22), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(FolderStore.class), null, new ServiceFactory(23), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(StartupController.class), null, new ServiceFactory(24), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(ThemeStore.class), null, new ServiceFactory(25), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(BackupManager.class), null, new ServiceFactory(26), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(MessageGroupResult.class), null, new ServiceFactory(11), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(HomeController.class), null, new ServiceFactory(12), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(Config.class), null, new ServiceFactory(13), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(ReminderService.class), null, new ServiceFactory(14), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(TaskWrapper.class), null, new ServiceFactory(15), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(MapBuilder.class), null, new ServiceFactory(16), 1), componentRegistry)), null);
                    AnimatorAwait.bind(new BindingCallback(componentRegistry, Strings.register(new ProviderBinding(ClassLookup.keyFor(NotesStore.class), null, new ServiceFactory(17), 1), componentRegistry)), null);
                    // The registry is changed in place, so the caller gets only unit back.
                    return unit;
                case 17:
                    ProviderBinding providerBinding9 = (ProviderBinding) obj;
                    // Appends the DrawerStore key to whatever dependencies the binding already
                    // holds, and the result is written back to the same field.
                    providerBinding9.dependencies = CollectionsHelper.appendDependency(providerBinding9.dependencies, ClassLookup.keyFor(DrawerStore.class));
                    return unit;
                case 18:
                    DialogBuilder dialogBuilder8 = (DialogBuilder) obj;
                    DialogBuilder.setToggleResource(dialogBuilder8, R.drawable.ic_ip_cat_party_game, 6);
                    Context context7 = dialogBuilder8.context;
                    DialogBuilder.setMessage(dialogBuilder8, DialogTexts.titleAndMessage(context7, R.string.onboarding_paywall_congrats_title, dialogBuilder8, R.string.onboarding_paywall_congrats_message), 6);
                    DialogBuilder.setPositiveButton(dialogBuilder8, context7.getText(R.string.onboarding_paywall_congrats_button), null, false, false, null, 126);
                    return unit;
                case 19:
                    AnimationDefaults.Companion companion2 = AnimationDefaults.Companion;
                    Animatable animatable = (Animatable) obj;
                    // The keyframes are added in the order written, here at 0.7, 0.9 and 1.0.
                    animatable.addKeyframe(0.7f, 4, 0);
                    animatable.addKeyframe(0.9f, 3, 120);
                    animatable.addKeyframe(1.0f, 2, 180);
                    return unit;
                case 20:
                    ComponentResolver scopeHolder = (ComponentResolver) obj;
                    int i2 = 0;
                    // Context and Settings are looked up through resolve, and ServiceEntry through
                    // scope.getOrNull. The absence of ServiceEntry is handled below by returning
                    // null.
                    Context context8 = (Context) scopeHolder.resolve(ClassLookup.keyFor(Context.class), null, null);
                    Settings settings = (Settings) scopeHolder.resolve(ClassLookup.keyFor(Settings.class), null, null);
                    ServiceEntry serviceEntry = (ServiceEntry) scopeHolder.scope.getOrNull(ClassLookup.keyFor(ServiceEntry.class), null, null);
                    if (serviceEntry != null) {
                        // The ServiceBinding combines the two resolved objects with the entry's
                        // client and config.
                        serviceBinding = new ServiceBinding(context8, settings, serviceEntry.client, serviceEntry.config);
                    }
                    return serviceBinding;
                case 21:
                    PositionEntry positionEntry = (PositionEntry) obj;
                    StringBuilder sb3 = new StringBuilder("position ");
                    sb3.append(positionEntry.index);
                    sb3.append(": '");
                    // For example, index 3 gives "position 3: '" before the item's string and the
                    // closing quote character are handed to StringFormatter.formatQuoted. The item
                    // must hold a String, or the cast throws.
                    return StringFormatter.formatQuoted(sb3, (String) positionEntry.item.get(), '\'');
                case 22:
                    // Builds a throwable from the argument with MathUtils.fail and throws it, so
                    // this case never returns. The catch below rethrows it unchanged.
                    throw MathUtils.fail(obj);
                case 23:
                    return ((MethodDescriptor) obj).describe();
                case 24:
                    AnimationDefaults.Companion companion3 = AnimationDefaults.Companion;
                    Animatable animatable2 = (Animatable) obj;
                    // Cases 24 and 25 add the same two keyframes.
                    animatable2.addKeyframe(0.1f, 4, 0);
                    animatable2.addKeyframe(0.33f, 1, 10);
                    return unit;
                case 25:
                    AnimationDefaults.Companion companion4 = AnimationDefaults.Companion;
                    Animatable animatable3 = (Animatable) obj;
                    animatable3.addKeyframe(0.1f, 4, 0);
                    animatable3.addKeyframe(0.33f, 1, 10);
                    return unit;
                case 26:
                    AnimationDefaults.Companion companion5 = AnimationDefaults.Companion;
                    ((Animatable) obj).addKeyframe(0.25f, 7, 0);
                    return unit;
                case 27:
                    AnimationDefaults.Companion companion6 = AnimationDefaults.Companion;
                    ((Animatable) obj).addKeyframe(0.2f, 7, 0);
                    return unit;
                case 28:
                    AnimationDefaults.Companion companion7 = AnimationDefaults.Companion;
                    ((Animatable) obj).addKeyframe(0.1f, 3, 0);
                    return unit;
                default:
                    AnimationDefaults.Companion companion8 = AnimationDefaults.Companion;
                    Animatable animatable4 = (Animatable) obj;
                    // Both keyframes share the 0.1 position and are added in this order.
                    animatable4.addKeyframe(0.1f, 5, 100);
                    animatable4.addKeyframe(0.1f, 6, 0);
                    return unit;
            }
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw statement never completes itself. It is
            // there so the compiler sees the branch end, and the original throwable, checked or
            // not, reaches the caller as it was.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and so performs no check at runtime. That lets a checked
        // exception pass without being declared, and the RuntimeException return type is never
        // actually produced.
        throw (T) thrown;
    }
}
