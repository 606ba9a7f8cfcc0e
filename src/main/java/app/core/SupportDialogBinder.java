/*
 * Runs one of a fixed set of configuration actions on an object, chosen by an integer fixed when
 * the binder is built. Codes 0 and 1 fill a PlaygroundPage with a support dialog: a title, caret
 * tiles of text and icons taken from the page's Context, and buttons. Codes 2 through 28 and every
 * other value cast the argument to ProviderBinding and append module classes, found through
 * ClassLookup, to its modules. Each branch returns the same shared constant from
 * Iggxu3NMIiEWlZaeE, so callers act only on the side effect. The argument must be of the type the
 * chosen branch casts to, or the cast throws ClassCastException.
 */
package app.core;

import android.content.Context;

import app.core.Iggxu3NMIiEWlZaeE;
import app.core.xHQhTJmjAzjSkCSD;
import dralalio.launcher.R;

/**
 * One class carries many small ActionFunction actions, and each instance's classId picks which one
 * bind runs.
 */
public final class SupportDialogBinder implements ActionFunction {
    /**
     * Selects the branch in bind and is final, so an instance always performs the same action.
     * Values 0 to 28 have their own cases, and any other value, negatives included, takes the
     * default branch.
     */
    public final int classId;

    /**
     * The code is not range-checked because out-of-range values still have a defined outcome: they
     * fall to the default case.
     */
    public SupportDialogBinder(int i) {
        this.classId = i;

    }

    /**
     * Expects a PlaygroundPage for codes 0 and 1 and a ProviderBinding for all other codes,
     * changes that object, and returns the constant held in unit.
     */
    @Override
    public final Object bind(Object object) {
        // Default-argument mask passed to the tile helpers
        int defaultsMask = 880;
        // This local shadows the field, and the switch reads it once.
        int classId = this.classId;
        // Read before the switch so that every branch returns this same object and no branch
        // returns null.
        Iggxu3NMIiEWlZaeE unit = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        switch (classId) {
            // Confirmation dialog with a thanks title, three tiles (drafted email, watch inbox, no
            // more emails) and a single contact button.
            case 0: {
                PlaygroundPage page = (PlaygroundPage) object;
                Context context = page.context;
                // Null goes in as the second argument, and the page's Context resolves every text
                // in this branch.
                page.setTitle(context.getText(R.string.support_dialog_thanks), null);
                // Each tile gets a fresh Object as its first argument, so no two tiles share that
                // value, followed by title, description, an icon identifier built by the page,
                // null, false and the mask.
                PlaygroundPage.addCaretTile(page, new Object(), context.getText(R.string.support_dialog_drafted_email), context.getText(R.string.support_dialog_drafted_email_description), page.createIdentifier(R.drawable.ic_ip_act_mail), null, false, defaultsMask);
                PlaygroundPage.addCaretTile(page, new Object(), context.getText(R.string.support_dialog_watch_inbox), context.getText(R.string.support_dialog_watch_inbox_description), page.createIdentifier(R.drawable.ic_ip_act_eye), null, false, defaultsMask);
                PlaygroundPage.addCaretTile(page, new Object(), context.getText(R.string.support_dialog_do_not_send_additional_emails), context.getText(R.string.support_dialog_do_not_send_additional_emails_description), page.createIdentifier(R.drawable.ic_ip_act_prohibit), null, false, defaultsMask);
                // This branch adds only a positive button, whereas code 1 also adds a negative
                // one.
                PlaygroundPage.addPositiveButton(page, context.getText(R.string.purchase_failed_button_contact), null, null, 14);
                return unit;
            }
            // Question dialog about multiple Google accounts, with two tiles built the same way as
            // in code 0, followed by yes and no buttons.
            case 1: {
                PlaygroundPage page = (PlaygroundPage) object;
                Context context = page.context;
                page.setTitle(context.getText(R.string.support_dialog_multiple_google_accounts_question), null);
                PlaygroundPage.addCaretTile(page, new Object(), context.getText(R.string.support_dialog_multiple_google_accounts), context.getText(R.string.support_dialog_multiple_google_accounts_description), page.createIdentifier(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox), null, false, defaultsMask);
                PlaygroundPage.addCaretTile(page, new Object(), context.getText(R.string.support_dialog_past_purchases), context.getText(R.string.support_dialog_past_purchases_description), page.createIdentifier(R.drawable.ic_ip_act_credit_card), null, false, defaultsMask);
                PlaygroundPage.addPositiveButton(page, context.getText(R.string.button_yes), null, null, 14);
                // The negative button takes one argument fewer than the positive one.
                PlaygroundPage.addNegativeButton(page, context.getText(R.string.button_no), null, 6);
                return unit;
            }
            // Codes 2 through 28 share one pattern: cast to ProviderBinding, look up a module
            // class, append it, and assign the result of append back to modules. Without that
            // assignment, a new collection returned by append would be lost and the module would
            // not be registered.
            case 2: {
                ProviderBinding binding = (ProviderBinding) object;
                // The new class is appended after whatever is already there, so the order in which
                // binders run decides the module order. This branch does no duplicate check, so
                // running the same code twice calls append twice with BaseModule.
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(BaseModule.class));
                return unit;
            }
            case 3: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(TileResolver.class));
                return unit;
            }
            case 4: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(CoreModule.class));
                return unit;
            }
            case 5: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(ClockSource.class));
                return unit;
            }
            case 6: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(WallpaperMarker.class));
                return unit;
            }
            case 7: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(CommonModule.class));
                return unit;
            }
            case 8: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(SharedModule.class));
                return unit;
            }
            case 9: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(ServiceModule.class));
                return unit;
            }
            case 10: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(FeatureModule.class));
                return unit;
            }
            case 11: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(ComponentModule.class));
                return unit;
            }
            case 12: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(DragState.class));
                return unit;
            }
            case 13: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(ScreenNavigator.class));
                return unit;
            }
            // This is the only code that adds two classes: FontSettings first, then
            // ExtensionModule.
            case 14: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(FontSettings.class));
                // Modules is read again after the line above wrote it, so this append builds on
                // the result that already includes FontSettings.
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(ExtensionModule.class));
                return unit;
            }
            case 15: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(DisplayMetricsProvider.class));
                return unit;
            }
            case 16: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(xHQhTJmjAzjSkCSD.class));
                return unit;
            }
            case 17: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(ItemFilter.class));
                return unit;
            }
            case 18: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(ThemeTarget.class));
                return unit;
            }
            case 19: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(UtilityModule.class));
                return unit;
            }
            case 20: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(PagePresenter.class));
                return unit;
            }
            case 21: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(ConsentSettings.class));
                return unit;
            }
            case 22: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(RuntimeModule.class));
                return unit;
            }
            case 23: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(DataMarker.class));
                return unit;
            }
            case 24: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(StartupModule.class));
                return unit;
            }
            case 25: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(PlatformModule.class));
                return unit;
            }
            case 26: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(ContentModule.class));
                return unit;
            }
            case 27: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(StateModule.class));
                return unit;
            }
            case 28: {
                ProviderBinding binding = (ProviderBinding) object;
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(EventModule.class));
                return unit;
            }
            // Every classId not listed lands here, for example 29 or -1, so such a binder appends
            // FallbackModule instead of failing.
            default: {
                ProviderBinding binding = (ProviderBinding) object;
                // As in every branch from code 2 on, exactly one append happens before returning,
                // and no PlaygroundPage is touched.
                binding.modules = CollectionsHelper.append(binding.modules, ClassLookup.lookup(FallbackModule.class));
                return unit;
            }
        }
    }
}
