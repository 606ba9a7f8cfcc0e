/*
 * One action class with two behaviours, chosen by kind. Built with a presenter (kind 1), apply
 * receives a PlaygroundPage and turns it into a font scale chooser. It sets the title and the tag
 * "FONT_CHOOSER", adds one checkbox tile per FontScaleOption, calls refreshItems with the current
 * scale, and sets a FontScaleUpdater as the dismiss action. Each tile gets a kind 0
 * FontScaleAction for its own scale, which resizes that row's header text.
 */
package app.core;

import android.content.Context;

import dralalio.launcher.R;
import dralalio.launcher.text.CustomFontPresenter;

public final class FontScaleAction implements ActionFunction {
    // 0: applies the scale to a preview row, 1: fills the font scale chooser
    public final int kind;
    public final Object target;
    public final float scale;

    public FontScaleAction(float f, CustomFontPresenter customFontPresenter) {
        this.kind = 1;
        this.target = customFontPresenter;
        this.scale = f;
    }

    public FontScaleAction(PlaygroundPage playgroundPage, float f) {
        this.kind = 0;
        this.target = playgroundPage;
        this.scale = f;
    }

    @Override // app.core.ActionFunction
    public final Object apply(Object obj) {
        // Any kind other than 0 takes the chooser branch, which casts target to
        // CustomFontPresenter.
        switch (this.kind) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is the primary text dimension in
            // pixels times the scale; for example, 16px at 1.25 gives 20px.
            case 0:
                ((ItemViewHolder) obj).headerTextView.setTextSize(0, CardLayoutFactory.getDimen(((PlaygroundPage) this.target).context, R.dimen.primary_text_size) * this.scale);
                return Unit.INSTANCE;
            default:
                PlaygroundPage playgroundPage = (PlaygroundPage) obj;

                Context context = playgroundPage.context;
                playgroundPage.setTitle(context.getText(R.string.dialog_font_scaling_title), null);
                playgroundPage.tag = "FONT_CHOOSER";

                java.util.Iterator iterator = kotlin.jvm.internal.ArrayIteratorKt.iterator(FontScaleOption.OPTIONS);
                while (iterator.hasNext()) {
                    FontScaleOption fontScaleOption = (FontScaleOption) iterator.next();
                    // Each tile takes the next id from the page counter, and the same id goes to
                    // its ScaleSelectAction.
                    int i = playgroundPage.nextId++;
                    float f = fontScaleOption.scale;
                    CharSequence text = context.getText(fontScaleOption.labelRes);
                    PlaygroundPage.addCheckboxTile(playgroundPage, f, text, null, new ScaleSelectAction(i, f, null), null, null, false, false, null, new FontScaleAction(playgroundPage, f), 500);
                }
                playgroundPage.refreshItems(this.scale);
                PlaygroundPage.setDismissAction(playgroundPage, new FontScaleUpdater(this.scale, (CustomFontPresenter) this.target));
                return Unit.INSTANCE;
        }
    }
}
