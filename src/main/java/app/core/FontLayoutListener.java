package app.core;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import dralalio.launcher.R;
import dralalio.launcher.text.AppSettings;
import dralalio.launcher.text.FontLoader;

/**
 * Binds the content of a font dialog (receiver the dialog's AnimationContext, argument its content
 * view): the header is shown in the font that the dialog is about. Kind 0 is the Niagara Pro dialog
 * (the Neo font, font type 3 of the font service), kind 1 the hybrid mode dialog (the chosen font).
 */
public final class FontLayoutListener implements SuspendFunction {
    public final AppSettings presenter;
    public final int kind;

    public FontLayoutListener(AppSettings presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver, Object argument) {
        View content = (View) argument;
        TextView header = content.findViewById(R.id.header_text_view);
        Typeface typeface = kind == 0
                ? ResourcesCompat.getFont(content.getContext(), R.font.josefin_sans)
                : ((FontLoader) presenter.view).labelTypeface;
        if (header != null && typeface != null) {
            header.setTypeface(typeface);
        }
        return Unit.INSTANCE;
    }
}
