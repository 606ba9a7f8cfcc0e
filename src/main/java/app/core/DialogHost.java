package app.core;

import android.app.Dialog;

/**
 * A screen shown as a dialog: the dialog while it is up, and whether one is shown. It is the scope that a dialog
 * button's listener is handed first (SetEnabledCoroutine's Scope: the name in that role).
 */
public abstract class DialogHost extends TrackedScreen implements Scope {
    public Dialog dialog;
    public boolean hasDialog;
    /** The icon writer that the dialog draws its items' icons with (IconLoader 0: an IconWriter); set by whoever shows it. */
    public Object iconWriter;
    /** The app's theme (ThemeHost) that the dialog's icon previews are drawn in (StateDispatchAction 6, 7); set by whoever shows it. */
    public ThemeEngine themeEngine;
    /** What the Anycons style sheet's preview list is bound to (DialogItemsBinder.bind); set by whoever shows it. */
    public Object dataSource;
    /** The onboarding state (a DeviceInfoProvider) whose enabled state gives the Anycons sheets a Continue button. */
    public Object deviceInfo;
    /** The purchase row an Anycons sheet shows in place of Continue while that state is off. */
    public ClipboardStore contentRow;
    /** The tracked screen a dialog is shown for (the default-icon dialog writes it). */
    public TrackedScreen screen;

    /** The app's theme, as the container hands it out. */
    public ThemeTarget getTheme() {
        return (ThemeTarget) ((DependencyScope) Checks.container().registry.rootScope).get(ClassRefs.of(ThemeTarget.class), null, null);
    }

    /**
     * Draws glyph iconRes in the creator's style for the dialog (ThemeIconSuspendLambda's host body), as a generated
     * pack's preview icon is drawn (PackIcons): the frame is resumed with the drawable. The creator already holds
     * the theme's colour, so the colour callback is not read.
     */
    public static Object drawIcon(DialogHost host, IconDrawableCreator creator, int iconRes, Object colorCallback,
                                  kotlin.coroutines.Continuation frame) {
        return creator.drawIconForFrame(iconRes, new ActionHandler() {
        }, 0, new KeyedValue(null, creator.getConfig()), frame);
    }

    /**
     * Shows screen over host's activity: the app's screen host (ScreenTracker) makes it its current screen, which the
     * activity in front binds to itself (the app options sheet: DetailsDialogEventHandler).
     */
    public static void show(DialogHost host, TrackedScreen screen) {
        ActionDispatcher7.show(org.koin.java.KoinJavaComponent.get(ScreenTracker.class), screen);
    }

    /**
     * The compiled suspend call that VerificationCodeContinuation re-enters (asks the user for a verification code);
     * no file shows its dialog, so it ends at once with no code (a guess).
     */
    public Object requestVerificationCode(String code, ResolvableSource frame) {
        return null;
    }

    /**
     * The suspend step PreviewLoadContinuation re-enters. No file shows its body (a guess, BRIEF decision 5): it ends at
     * once with Unit, so the frame is never suspended.
     */
    public Object invoke(Object argument, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The apps (items) drawn in the generated style spec (processAllCoroutine: the Anycons style sheet's preview row, in
     * the style its options have set so far), as its IconDialogAdapter shows them.
     */
    @SuppressWarnings("unchecked")
    public static Object processAll(DialogHost host, java.util.Collection<?> items, Object spec) {
        return PackIconsKt.drawAppIcons((IconStyleSpec) spec, (java.util.Collection<AppInfo>) items);
    }
}
