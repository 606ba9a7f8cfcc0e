package app.core;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

/**
 * A function chosen by kind. Kinds 26 and 29 set a sheet's padded image (ContactAction kind 3): 26 keeps
 * the layout's own image (PlaygroundPage.addPaddedImage, which names none); 29, on the set-as-default
 * sheet, shows the app's icon. The other kinds are FieldSpecs' restoring functions, whose bodies no file
 * shows; they take no value here.
 */
public final class ShiftSource implements Function1<Object, Object>, ActionHandler {
    public final int kind;

    public ShiftSource(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 26:
                return Unit.INSTANCE;
            case 29: {
                ImageView image = (ImageView) value;
                image.setImageDrawable(image.getContext().getApplicationInfo().loadIcon(image.getContext().getPackageManager()));
                return Unit.INSTANCE;
            }
            default:
                throw new UnsupportedOperationException("ShiftSource kind " + kind + " takes no value");
        }
    }
}
