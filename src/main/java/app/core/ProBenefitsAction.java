/*
 * One function object whose behaviour is picked by id, with an argument type that depends on it.
 * Id 1 fills a DialogBuilder whose message ends in a clickable span running id 2, with a positive
 * button using the folder-create text. Id 2 takes the clicked View and opens a screen through the
 * callback's settings, built by id 3, which falls to the default branch and fills a PlaygroundPage
 * with learn-more and cancel buttons. Id 0 fills a PlaygroundPage on its own. Every branch returns
 * Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG.
 */
package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import app.core.Iggxu3NMIiEWlZaeE;
import dralalio.launcher.R;

public final class ProBenefitsAction implements ActionFunction {
    public final PageCallback callback;
    public final int id;

    public ProBenefitsAction(PageCallback pageCallback, int id) {
        this.id = id;
        this.callback = pageCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        Iggxu3NMIiEWlZaeE value = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
        int id2 = this.id;
        PageCallback callback = this.callback;
        // If obj's runtime type does not fit the id, the cast throws ClassCastException. Every id
        // other than 0, 1 and 2 takes the default branch.
        switch (id2) {
            case 0:
                PlaygroundPage page = (PlaygroundPage) obj;
                page.buttonStyleLight = true;
                Context context = page.context;
                page.setTitle(context.getText(R.string.pro_feature_discovered), null);
                callback.accept(page);
                PlaygroundPage.addNegativeButton(page, context.getText(R.string.button_cancel), null, 6);
                return value;
            case 1:
                DialogBuilder builder = (DialogBuilder) obj;
                DialogBuilder.setInputClassName(builder, "create_folder");
                Context context2 = builder.context;
                builder.setTitle(context2.getText(R.string.pop_up_explanation_title));
                DatabaseTask action3 = new DatabaseTask(6);
                builder.setContentView(R.layout.dialog_content_animation, new AnimationContentBinder(true, true, action3, R.raw.pop_up_animation));
                SpannableStringBuilder text = new SpannableStringBuilder();
                text.append(context2.getString(R.string.pop_up_explanation_message));
                text.append(' ');
                // The span's action captures the same callback, so a click reaches case 2 with the
                // same settings object.
                text.append(context2.getText(R.string.pop_up_button_button_show_pro_benefits), new ActionSpan(1, new ProBenefitsAction(callback, 2)), 0);
                DialogBuilder.setMessage(builder, text, 4);
                DialogBuilder.setPositiveButton(builder, context2.getText(R.string.pop_up_folder_create), null, false, false, null, 126);
                DialogBuilder.setDefaultCancel(builder);
                return value;
            case 2:
                View view = (View) obj;
                ActionDispatcher7 actionDispatcher7 = callback.settings;
                // callback.settings is typed ActionDispatcher7 but is cast to ScreenTracker below,
                // so at runtime it must be a ScreenTracker.
                ProBenefitsAction action4 = new ProBenefitsAction(callback, 3);
                ((ScreenTracker) actionDispatcher7).openScreen(action4);
                return value;
            default:
                PlaygroundPage page2 = (PlaygroundPage) obj;
                PlaygroundPage.setMessageStyle(6, page2, "folder_pro_benefits");
                Context context3 = page2.context;
                page2.setTitle(context3.getText(R.string.pop_up_explanation_title), null);
                callback.accept(page2);
                PlaygroundPage.addPositiveButton(page2, context3.getText(R.string.button_learn_more), null, new HelpLinkAction2(3, 3, null), 6);
                PlaygroundPage.addNegativeButton(page2, context3.getText(R.string.button_cancel), null, 6);
                return value;
        }
    }
}
