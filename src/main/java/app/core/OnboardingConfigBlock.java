/*
 * Holds three onboarding actions selected by a branch code, all sharing one AppConfig2: case 0
 * fills a ConfigBuilder with a handler per key, case 1 notifies completion listeners, and any
 * other code fills a PlaygroundPage listing onboarding remote-config variants.
 */
package app.core;

import java.util.ArrayList;

public final class OnboardingConfigBlock implements ActionHandler {
    public final int branch;
    public final AppConfig2 pager;

    public OnboardingConfigBlock(AppConfig2 pager, int branch) {
        this.branch = branch;
        this.pager = pager;
    }

    @Override
    public final Object invoke(Object obj) {
        int branch = this.branch;
        Unit unit = Unit.INSTANCE;
        AppConfig2 pager = this.pager;
        // The argument's type depends on the branch: a ConfigBuilder, a Boolean or a
        // PlaygroundPage, and a mismatch fails the cast.
        switch (branch) {
            case 0:
                ConfigBuilder set = (ConfigBuilder) obj;
                set.put(ScopeKey2.KEY, ValueConverter2.kindFive);
                set.put(ModeStep.KEY, ValueConverter2.kindSix);
                set.put(AcceptTermsStep.INSTANCE, ValueConverter2.kindSeven);
                set.put(DeviceStep.KEY, ValueConverter2.kindEight);
                set.put(LayoutKey.KEY, ValueConverter2.kindNine);
                // These keys get OnboardingVariantAction instances bound to the same pager and
                // told apart by indices 0 to 3, while the remaining keys get shared
                // ValueConverter2 constants.
                set.put(StyleKey.KEY, new OnboardingVariantAction(pager, 1));
                set.put(SizeKey.KEY, new OnboardingVariantAction(pager, 2));
                set.put(ColorKey.KEY, new OnboardingVariantAction(pager, 3));
                set.put(LabelKey.KEY, ValueConverter2.kindTen);
                set.put(OrderKey.KEY, new OnboardingVariantAction(pager, 0));
                set.put(CompletedFilter.INSTANCE, ValueConverter2.kindFour);
                return unit;
            case 1:
                // Listeners are only called when the flag is true; a false value returns Unit
                // without touching them.
                if (((Boolean) obj).booleanValue()) {
                    ArrayList callbacks = pager.changeListeners;
                    // notify the callbacks in reverse order of registration
                    for (int i = callbacks.size() - 1; i >= 0; i--) {
                        ((CompletionListener) callbacks.get(i)).onComplete();
                    }
                }
                return unit;
            default:
                // The page opens with a format legend and a divider, so the entries added below
                // read against it.
                PlaygroundPage page = (PlaygroundPage) obj;
                page.setTitle("Onboarding Remote Config", null);
                PlaygroundPage.addMessage(page, "The items use the following format:", false, 14);
                PlaygroundPage.addCaretTile(page, new Object(), "<remote-config-key>", "<remote-config-value>\n<active-variant>[ (overridden by local config)]", null, null, false, 1016);
                page.addDivider();
                // Each entry pairs a remote-config key name with the value AppUtils reads for that
                // key from the same pager.
                SecretCommandHelper.showSettingInfo(pager, page, "onboarding_set_as_default_prompt_variant", AppUtils.readSetAsDefaultPromptVariant(pager));
                SecretCommandHelper.showSettingInfo(pager, page, "onboarding_paywall_variant", AppUtils.readPaywallVariant(pager));
                SecretCommandHelper.showSettingInfo(pager, page, "onboarding_highlight_favorites_variant", AppUtils.readHighlightFavoritesVariant(pager));
                SecretCommandHelper.showSettingInfo(pager, page, "onboarding_alphabet_tutorial_variant", AppUtils.readAlphabetTutorialVariant(pager));
                SecretCommandHelper.showSettingInfo(pager, page, "onboarding_tips_variant", AppUtils.readTipsVariant(pager));
                return unit;
        }
    }
}
