/*
 * Turns higher-level style values into Android Paint settings: decoration, brush, draw style, text
 * mode and shadow. Each setter keeps the last value it applied, so a repeated call with an equal
 * spec returns early. Solid colours and shader brushes exclude each other, and applying one clears
 * the state of the other. Stroke, shader and text-mode changes go through a PaintHolder that wraps
 * this paint and is created on first use.
 */
package app.core;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class FancyTextPaint extends TextPaint {
    public AnimationProperty drawStyle;
    public DecorationSpec decoration;
    public int textMode;
    public ShadowSpec shadow;
    public SolidColorSpec solidColor;
    public EventCallbackBase brush;
    /**
     * Holds the size hint the current shader was built for; the next size hint is compared with it
     * to decide whether the shader must be rebuilt.
     */
    public ColorCache shaderColor;
    public ShaderRef shaderRef;
    public PaintHolder paintDelegate;

    public FancyTextPaint(int flags) {
        super(flags);
    }

    /**
     * Creates the holder on first use and reuses it afterwards, so every stroke, shader and
     * text-mode change acts on the same wrapper.
     */
    public final PaintHolder getPaintDelegate() {
        PaintHolder result = paintDelegate;
        if (result != null) {
            return result;
        }
        return paintDelegate = new PaintHolder(this);
    }

    public final void setDecoration(DecorationSpec spec) {
        if (spec == null || EqualityUtils.areEqual(decoration, spec)) {
            return;
        }
        decoration = spec;
        // bit 1 = underline, bit 2 = strikethrough
        int flags = spec.flags;
        // The OR test is true only when that bit is already set: flags 3 turns on both underline
        // and strikethrough, and flags 2 turns on only strikethrough.
        setUnderlineText((flags | 1) == flags);
        setStrikeThruText((decoration.flags | 2) == decoration.flags);
    }

    public final void setBrush(EventCallbackBase newBrush, long sizeHint, float alpha) {
        Shader s = null;
        if (newBrush == null) {
            shaderRef = null;
            brush = null;
            shaderColor = null;
            setShader(null);
        } else if (newBrush instanceof SolidBrush) {
            setSolidColor(ColorMath.withAlpha(((SolidBrush) newBrush).color, alpha));
        } else if (newBrush instanceof ShaderBrush) {
            // A new shader is needed when the brush changed, when no size is cached, or when the
            // size hint differs from the cached one.
            boolean needsUpdate = !EqualityUtils.areEqual(brush, newBrush) ||
                    shaderColor == null || !ColorCache.areEqual(shaderColor.packedValue, sizeHint);

            // 0x7fc00000_7fc00000L marks an unspecified size
            if (needsUpdate && sizeHint != 0x7fc00000_7fc00000L) {
                brush = newBrush;
                shaderColor = new ColorCache(sizeHint);
                shaderRef = CoroutineLauncher.launch(new ShaderFactory(newBrush, sizeHint));
            }

            PaintHolder delegate = getPaintDelegate();
            if (shaderRef != null) s = (Shader) shaderRef.getValue();
            delegate.shader = s;
            ((Paint) delegate.paint).setShader(s);
            // Clearing the solid colour makes a later setSolidColor with the same colour apply
            // again instead of being skipped.
            solidColor = null;
            ColorUtils.applyToPaint(this, alpha);
        } else {
            ErrorLog.reportUnsupported();
        }
    }

    public final void setSolidColor(long color) {
        // Skips the update when the colour matches the current one, and ignores the value 16
        // altogether; otherwise it drops any shader brush state.
        if ((solidColor == null || !SolidColorSpec.areEqual(solidColor.color, color)) && color != 16) {
            solidColor = new SolidColorSpec(color);
            setColor(ColorUtils.toArgb(color));
            shaderRef = null;
            brush = null;
            shaderColor = null;
            setShader(null);
        }
    }

    public final void setDrawStyle(AnimationProperty style) {
        if (style == null || EqualityUtils.areEqual(drawStyle, style)) {
            return;
        }
        drawStyle = style;
        if (style.equals(SharedHolder.pvPayload)) {
            setStyle(Paint.Style.FILL);
        } else if (style instanceof StrokeSpec) {
            // Join codes map 0 to miter, 1 to round, 2 to bevel and anything else to miter; cap
            // codes map 1 to round, 2 to square and anything else to butt.
            getPaintDelegate().setStyleFlag(1);
            ((Paint) getPaintDelegate().paint).setStrokeWidth(((StrokeSpec) style).strokeWidth);
            ((Paint) getPaintDelegate().paint).setStrokeMiter(((StrokeSpec) style).miter);

            ((Paint) getPaintDelegate().paint).setStrokeJoin(((StrokeSpec) style).join == 0 ?
                    Paint.Join.MITER :
                    ((StrokeSpec) style).join == 2 ?
                            Paint.Join.BEVEL :
                            ((StrokeSpec) style).join == 1 ?
                                    Paint.Join.ROUND : Paint.Join.MITER);

            ((Paint) getPaintDelegate().paint).setStrokeCap(((StrokeSpec) style).cap == 2 ?
                    Paint.Cap.SQUARE :
                    ((StrokeSpec) style).cap == 1 ?
                            Paint.Cap.ROUND :
                            ((StrokeSpec) style).cap == 0 ?
                                    Paint.Cap.BUTT : Paint.Cap.BUTT);

            ((Paint) getPaintDelegate().paint).setPathEffect(null);
        } else {
            ErrorLog.reportUnsupported();
        }
    }

    public final void setTextMode(int mode) {
        if (mode != textMode) {
            getPaintDelegate().applyTextMode(mode);
            textMode = mode;
        }
    }


    public final void setShadow(ShadowSpec spec) {
        if (spec == null || EqualityUtils.areEqual(shadow, spec)) {
            return;
        }
        shadow = spec;
        // NONE clears the layer; otherwise a zero radius is swapped for the smallest positive
        // float, because Paint removes the shadow layer when the radius is 0.
        if (shadow.equals(ShadowSpec.NONE)) {
            clearShadowLayer();
        } else {
            // offset packs x in the high 32 bits and y in the low 32 bits
            setShadowLayer(shadow.radius == 0.0f ? Float.MIN_VALUE : shadow.radius, Float.intBitsToFloat((int) (shadow.offset >> 32)), Float.intBitsToFloat((int) (shadow.offset & 0xffffffffL)), ColorUtils.toArgb(shadow.color));
        }
    }
}
