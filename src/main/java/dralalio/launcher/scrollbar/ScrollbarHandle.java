package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import app.core.AppDrawerItem;
import app.core.IconSource;

/**
 * The round handle that follows the finger on the section scrollbar and shows the section under it: a letter
 * section's letter, or an icon section's icon, in contentColor on the handle's (tinted) circle.
 */
public class ScrollbarHandle extends View {
    public int contentColor = 0xFFFFFFFF;
    public final Paint contentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public IconSource currentSection;

    public ScrollbarHandle(Context context) {
        this(context, null);
    }

    public ScrollbarHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(0xFF3F51B5);
        setBackground(circle);
        contentPaint.setColor(contentColor);
        contentPaint.setTextAlign(Paint.Align.CENTER);
        // No section yet: hidden until a drag picks one.
        setVisibility(INVISIBLE);
    }

    /** Shows section (none: the handle is hidden). */
    public final void setCurrentSection(IconSource section) {
        currentSection = section;
        setVisibility(section == null ? INVISIBLE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        IconSource section = currentSection;
        if (section == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        if (section instanceof AppDrawerItem && ((AppDrawerItem) section).iconResId != 0) {
            Drawable icon = getContext().getDrawable(((AppDrawerItem) section).iconResId).mutate();
            icon.setTint(contentColor);
            int inset = Math.min(width, height) / 4;
            icon.setBounds(inset, inset, width - inset, height - inset);
            icon.draw(canvas);
            return;
        }
        CharSequence title = section.getTitle();
        if (title != null) {
            contentPaint.setTextSize(height / 2.0F);
            float baseline = height / 2.0F - (contentPaint.descent() + contentPaint.ascent()) / 2.0F;
            canvas.drawText(title.toString(), width / 2.0F, baseline, contentPaint);
        }
    }
}
