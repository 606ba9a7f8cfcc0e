package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.ColorInt;

import dralalio.launcher.R;

/**
 * Paints its whole area with one shader-backed Paint; setupShader must run before it shows
 * anything useful.
 */
public final class SparkleView extends View implements AnimatedTarget {

    public final UniformShader uniformShader;
    public final Paint paint;

    public ValueAnimator animator;
    public ShaderAttachment windowAttachment;

    public SparkleConfig config;

    public SparkleView(Context context) {
        super(context, null);
        this.uniformShader = new UniformShader();
        Paint paint = new Paint();
        paint.setShader(uniformShader);
        this.paint = paint;
    }

    @Override
    public void releaseAnimator() {
        ValueAnimator animator = this.animator;
        if (animator != null) animator.removeAllUpdateListeners();
        this.animator = null;
    }

    @Override
    public void pauseAnimator() {
        // Pause and resume do nothing until an animator has been assigned.
        ValueAnimator animator = this.animator;
        if (animator != null) animator.pause();
    }

    @Override
    public void resumeAnimator() {
        ValueAnimator animator = this.animator;
        if (animator != null) animator.resume();
    }

    public void setupShader() {
        // Before the first layout the size is zero, so the config would hold zero dimensions.
        int w = getWidth();
        int h = getHeight();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float density = displayMetrics.density;
        float fw = w;
        float fh = h;
        Context context = getContext();

        @ColorInt int shaderHighlightColor = context.getColor(R.color.purchase_pro_shader_highlight);
        @ColorInt int backgroundColor = context.getColor(R.color.purchase_pro_background);
        @ColorInt int sparkleColor = context.getColor(R.color.purchase_pro_shader_sparkles);
        SparkleConfig config = new SparkleConfig(fw, fh, density, shaderHighlightColor, backgroundColor, sparkleColor);
        UniformShader shader = uniformShader;
        shader.setFloatUniform("in_gridNum", 0.4f);
        shader.setColorUniform("in_color", shaderHighlightColor);
        shader.setColorUniform("in_backgroundColor", backgroundColor);
        shader.setColorUniform("in_backgroundColor2", sparkleColor);
        setConfig(config);
        // The blend mode comes from the config, so it must be created before this call.
        paint.setBlendMode(config.blendMode);
        shader.setTime(0.0f);

        // Scales with screen density, e.g. density 2.5 gives 2.0.
        final float pixelate = 0.8f * density;
        shader.setFloatUniform("in_pixelate", pixelate);
        Context applicationContext = getContext();
        Drawable drawable = applicationContext.getDrawable(R.drawable.sparkle_noise_perlin_noise);
        // The noise resource must be a bitmap drawable, or this cast throws.
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        Bitmap noiseBitmap = bitmapDrawable.getBitmap();
        // REPEAT on both axes lets the noise tile past the bitmap's edges.
        BitmapShader inputShader = new BitmapShader(noiseBitmap,
                Shader.TileMode.REPEAT,
                Shader.TileMode.REPEAT
        );
        inputShader.setFilterMode(2);
        shader.setInputShader("in_noise_bitmap", inputShader);
        int noiseBitmapWidth = noiseBitmap.getWidth();
        int noiseBitmapHeight = noiseBitmap.getHeight();
        shader.setFloatUniform("in_noise_bitmap_size",
                noiseBitmapWidth,
                noiseBitmapHeight
        );
    }

    public SparkleConfig getConfig() {
        // Null until setConfig or setupShader has run.
        SparkleConfig config = this.config;
        if (config != null) return config;
        else return null;
    }

    public void setConfig(SparkleConfig config) {
        this.config = config;
    }

    /**
     * Where the shader's pass starts (PurchaseLockedView reads its x, y and z when it starts the
     * shimmer): the shader paints this view from its own origin, so the view's position (guess).
     */
    public View getShaderOrigin() {
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view needs a WindowOwner ancestor; without one this fails immediately.
        WindowOwner owner = CardLayoutFactory.findOwner(this);
        if (owner != null) {
            ShaderAttachment windowAttachment = owner.getAttachment();
            windowAttachment.attach(this);
            // Kept so the same attachment can be detached later.
            this.windowAttachment = windowAttachment;
        } else Checks.fail("Required value was null.");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ShaderAttachment windowAttachment = this.windowAttachment;
        if (windowAttachment != null) windowAttachment.detach(this);
        // Cleared so a repeated detach does nothing.
        this.windowAttachment = null;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Width and height come from the new bounds, e.g. left 10, right 310 gives 300.
        int w = right - left;
        int h = bottom - top;
        UniformShader shader = uniformShader;
        shader.setSize(w, h);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shader is drawn only on hardware-accelerated canvases, so software canvases stay
        // blank.
        if (!canvas.isHardwareAccelerated()) return;
        Paint paint = this.paint;
        canvas.drawPaint(paint);
    }
    public static final SparkleCompanion Companion = new SparkleCompanion();

}
