/*
 * Fills a PlaygroundPage dialog, chosen by actionCode. Code 0 builds the troubleshooting page for
 * a launcher that does not stay the default. Any other code builds the update prompt. Each page
 * gets a title, a message and two action tiles. The second tile's callback is bound to the shared
 * presenter, so that button reports back to the same DefaultLauncherPrompt.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;

public final class DialogConfigurator implements ActionFunction {

    /**
     * 0 selects the troubleshooting page; every other value falls to the default branch.
     */
    public final int actionCode;
    public final DefaultLauncherPrompt presenter;

    @Override
    public final Object configure(Object obj) {
        int i = actionCode;
        Unit unit = Unit.INSTANCE;
        DefaultLauncherPrompt presenter = this.presenter;
        switch (i) {
            case 0:
                PlaygroundPage playgroundPage = (PlaygroundPage) obj;
                Context context = playgroundPage.context;
                playgroundPage.setTitle(context.getText(R.string.troubleshoot_launcher_not_staying_as_default_title_v2), null);
                PlaygroundPage.addMessage(playgroundPage, context.getText(R.string.troubleshoot_launcher_not_staying_as_default_description_v2), false, 14);
                // Tile 0 gets a DefinitionFactory(9) action; tile 1 below gets a DialogCallback
                // tagged 0 for this page.
                PlaygroundPage.addIndicatorTile(playgroundPage, 0, context.getText(R.string.dialog_notifications_broken_info_button), null, playgroundPage.createIdentifier(R.drawable.ic_ip_act_wrench), new DefinitionFactory(9), 468);
                PlaygroundPage.addIndicatorTile(playgroundPage, 1, context.getText(R.string.button_switch_home_screen), null, playgroundPage.createIdentifier(R.drawable.ic_ip_act_home), new DialogCallback(presenter, 0), 468);
                break;
            default:
                PlaygroundPage playgroundPage2 = (PlaygroundPage) obj;
                Context context2 = playgroundPage2.context;
                playgroundPage2.setTitle(context2.getText(R.string.update_prompt_issue_title), null);
                // The message body joins the issue description and the outdated note through the
                // concatenation_double_newline string resource.
                PlaygroundPage.addMessage(playgroundPage2, CardLayoutFactory.buildText(context2, R.string.concatenation_double_newline,
                                R.string.update_prompt_issue_description,
                                R.string.update_prompt_outdated_note, null, null, 24), false, 14);
                PlaygroundPage.addIndicatorTile(playgroundPage2, 0, context2.getText(R.string.button_learn_more), null, playgroundPage2.createIdentifier(R.drawable.ic_ip_act_launch), new DefinitionFactory(10), 468);
                // DialogCallback is tagged 1 here, so the presenter can tell this button from the
                // troubleshooting page's button.
                PlaygroundPage.addIndicatorTile(playgroundPage2, 1, context2.getText(R.string.update_prompt_positive), null, playgroundPage2.createIdentifier(R.drawable.ic_ip_act_update), new DialogCallback(presenter, 1), 468);
                break;
        }
        // Unit is returned on both branches, so the result carries no information.
        return unit;
    }

    public DialogConfigurator(DefaultLauncherPrompt defaultLauncherPrompt, int i) {
        actionCode = i;
        presenter = defaultLauncherPrompt;
    }
}
