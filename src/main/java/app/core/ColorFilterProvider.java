package app.core;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import kotlin.jvm.functions.Function0;

/** Makes a colour filter on demand; kind 4 is the grey-scale filter that greys out disabled icons. */
public final class ColorFilterProvider implements Function0<Object> {
    public final int kind;

    public ColorFilterProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        return new ColorMatrixColorFilter(matrix);
    }
}
