package dralalio.launcher.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The body of a floating tip: a rounded rectangle filling the view less its padding. bounds and
 * path follow the size of the view, and give the tip its outline.
 */
public class FloatingTipBodyView extends View {
    public final RectF bounds = new RectF();
    public final Path path = new Path();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float cornerRadius;

    public FloatingTipBodyView(Context context) {
        this(context, null);
    }

    public FloatingTipBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.cornerRadius = 12.0f * getResources().getDisplayMetrics().density;
        this.paint.setColor(0xFF2962FF);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.bounds.set(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
        this.path.reset();
        this.path.addRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
        invalidateOutline();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
    }
}
