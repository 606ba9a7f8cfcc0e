package app.core;

import android.content.Context;
import android.content.pm.PackageManager;

import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;

/**
 * Suspend lambdas that a dialog runs (DialogActionHandler): kinds 3 to 8 are the icons of the option
 * tiles on the Anycons style sheets (AnyconsDialogContinuation: 3/4 material shade and thickness, 5/6
 * outline chroma palette and thickness, 7/8 outline fill type and thickness): the style being edited
 * (the settings' value) with the tile's option, drawn by the dialog host as a generated pack's icon
 * (DialogHost.loadDrawable, the IconDrawableCreator of the sheet's preview); kind 9 is the icon of a
 * voted app's row on the icon voting results sheet (create(context, enabled, completion) loads it, as
 * DialogIcon does: the app's own icon, or none when it is not installed); kinds 10 and 13 are the steps of a
 * loading dialog (DialogBuilder.setLoadingContent): 10 the sign-in (the account model, the sign-in
 * link and its token), 13 the confirmation of an invite reward (the reward model, the account and
 * the reward). No file shows the bodies of kinds 10 and 13: they end at once.
 */
public final class LauncherSuspendAction extends SuspendLambdaBase implements SuspendFunction3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public Context context;
    private int label;

    public LauncherSuspendAction(Object first, Object second, Object third, Continuation2 completion, int kind) {
        super(3, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        AppUtils.throwIfFailed(result);
        if (kind >= 3 && kind <= 8) {
            if (label != 0) return result;
            label = 1;
            return PackIconsKt.loadDrawable((DialogHost) first, context, optionStyle(((SettingsHolder) second).value), this);
        }
        if (kind == 9) {
            try {
                return context.getPackageManager().getApplicationIcon(((AppVoteRecord) third).packageName);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
        return Unit.INSTANCE;
    }

    /** style with this tile's option in place of the one it has (as the tile's check sets it: StateDispatchAction 0-5). */
    private IconStyleSpec optionStyle(Object style) {
        switch (kind) {
            case 3: return MaterialSelection.copy$default((MaterialSelection) style, (AnyconsConfig.Material.Shade) third, null, 2);
            case 4: return MaterialSelection.copy$default((MaterialSelection) style, null, (AnyconsConfig.Material.Thickness) third, 1);
            case 5: return OutlineChromaSelection.copy$default((OutlineChromaSelection) style, null, (AnyconsConfig.OutlineChroma.ColorPalette) third, 1);
            case 6: return OutlineChromaSelection.copy$default((OutlineChromaSelection) style, (AnyconsConfig.OutlineChroma.Thickness) third, null, 2);
            case 7: return OutlineSelection.copy$default((OutlineSelection) style, (AnyconsConfig.Outline.FillType) third, null, 2);
            default: return OutlineSelection.copy$default((OutlineSelection) style, null, (AnyconsConfig.Outline.Thickness) third, 1);
        }
    }

    @Override
    public Object create(Object context, Object enabled, Object completion) {
        LauncherSuspendAction action = new LauncherSuspendAction(first, second, third, (Continuation2) completion, kind);
        if (context instanceof Context) {
            action.context = (Context) context;
        }
        return action.invoke(Unit.INSTANCE);
    }
}
