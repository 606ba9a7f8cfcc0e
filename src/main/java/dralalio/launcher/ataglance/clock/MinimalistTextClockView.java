/*
 * Draws a clock as one large background text whose outline has a horizontal band cut out through
 * its middle, with a row of smaller inner text segments drawn inside that band. Setting the
 * background text or the segments runs updateLayout, which measures both texts, rebuilds the cut
 * path and may request a new layout, and then computeSpacing, which spreads the segments across
 * the width; onSizeChanged runs computeSpacing again. onDraw uses the path, digitBounds,
 * itemSpacing and innerTextWidth that those two methods leave behind, and records in highlightRect
 * where a DateSegment was drawn. Touches go through a GestureDetector, and the view is clickable
 * while either click listener is set.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.core.CalendarUtils;
import app.core.ClockStyleable;
import core.ConstructorMarker;
import app.core.DateSegment;
import core.EmptyListHolder;
import app.core.EqualityUtils;
import app.core.GestureListener;
import core.MeasureUtils;
import app.core.TextClockCompanion;
import core.TextSegment;
import app.core.TextShadow;
import app.core.ThemeColors;

import dralalio.launcher.R;

import java.util.Iterator;
import java.util.List;

public final class MinimalistTextClockView extends View {
   public static final TextClockCompanion Companion = new TextClockCompanion();
   /**
    * Extra gap width in dp; it is multiplied by the display density before being added to the
    * background text width.
    */
   private static final int LINE_GAP_EXTRA_DP = 8;
   public String backgroundText = "";
   public List innerTextSegments;
   public final Paint backgroundPaint;
   public final Paint innerPaint;
   public TextShadow appliedBackgroundShadow;
   public TextShadow appliedInnerShadow;
   public final TextShadow noShadow;
   public TextShadow lightClockTextShadow;
   /**
    * Bounds of "12345" in innerPaint; only its height is used, to size the cut band and to centre
    * the inner text vertically.
    */
   public final Rect digitBounds;
   public final Rect backgroundTextBounds;
   /**
    * Sum of the getTextBounds widths of all segments, with no spacing included.
    */
   public float segmentsWidth;
   /**
    * Segment widths plus spacing between neighbours; onDraw uses it to centre the row
    * horizontally.
    */
   public float innerTextWidth;
   public float innerTextPaddingVertical;
   public float itemSpacing;
   public float minSpacing;
   public float maxSpacing;
   /**
    * Size reported by onMeasure; updateLayout changes it only when a layout dimension is
    * wrap_content, so otherwise it keeps its last value, which starts at 0.
    */
   public float contentWidth;
   public float contentHeight;
   public final Path backgroundPath;
   public final Path gapPath;
   public final RectF highlightRect;
   public OnClickListener onClockClickListener;
   public OnClickListener onOutsideClockClickListener;
   public final GestureDetector gestureDetector;

   public MinimalistTextClockView(Context context) {
      // Mask 14 sets bits 2, 4 and 8, so the masked constructor passes null, 0 and 0 in place of
      // attrs, defStyleAttr and defStyleRes.
      this(context, (AttributeSet)null, 0, 0, 14, (ConstructorMarker)null);
   }

   public MinimalistTextClockView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 0, 12, (ConstructorMarker)null);
   }

   public MinimalistTextClockView(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0, 8, (ConstructorMarker)null);
   }

   public MinimalistTextClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      this.innerTextSegments = EmptyListHolder.INSTANCE;
      this.backgroundPaint = new Paint();
      this.innerPaint = new Paint();
      this.appliedBackgroundShadow = TextShadow.NONE;
      this.appliedInnerShadow = TextShadow.NONE;
      this.lightClockTextShadow = TextShadow.NONE;
      this.noShadow = TextShadow.NONE;
      this.digitBounds = new Rect();
      this.backgroundTextBounds = new Rect();
      this.backgroundPath = new Path();
      this.gapPath = new Path();
      this.highlightRect = new RectF();
      this.backgroundPaint.setTextAlign(Paint.Align.CENTER);
      this.backgroundPaint.setAntiAlias(true);
      this.innerPaint.setAntiAlias(true);
      // Styleable indices used below: 3 is the text color, 0 the background text size, 2 the inner
      // text size and 1 the inner vertical padding; each falls back to a theme color or a
      // dimension resource.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, ClockStyleable.STYLEABLE, defStyleAttr, defStyleRes);

      try {
         int textColor = typedArray.getColor(3, ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6));
         this.backgroundPaint.setColor(textColor);
         this.innerPaint.setColor(textColor);
         float defaultBackgroundTextSize = typedArray.getResources().getDimension(R.dimen.minimalist_clock_default_background_text_size);
         float defaultInnerTextSize = typedArray.getResources().getDimension(R.dimen.minimalist_clock_default_inner_text_size);
         float innerTextPaddingVertical = typedArray.getResources().getDimension(R.dimen.minimalist_clock_default_inner_text_padding_vertical);
         this.backgroundPaint.setTextSize(typedArray.getDimension(0, defaultBackgroundTextSize));
         this.innerPaint.setTextSize(typedArray.getDimension(2, defaultInnerTextSize));
         this.innerTextPaddingVertical = typedArray.getDimension(1, innerTextPaddingVertical);
      } finally {
         typedArray.recycle();
      }

      int shadowColor = context.getColor(R.color.shadow);
      // A shadow color of 0 means no shadow; otherwise the radius and offsets come from integer
      // resources.
      TextShadow lightShadow = shadowColor != 0 ? new TextShadow(shadowColor, (float)this.getResources().getInteger(R.integer.shadow_radius), (float)this.getResources().getInteger(R.integer.shadow_dx), (float)this.getResources().getInteger(R.integer.shadow_dy)) : TextShadow.NONE;
      this.setLightClockTextShadow(lightShadow);
      this.setLayerType(View.LAYER_TYPE_HARDWARE, (Paint)null);
      // Layout params are normally still null during construction, so this call builds the path
      // and invalidates but leaves contentWidth and contentHeight at 0.
      this.updateLayout();
      this.gestureDetector = new GestureDetector(context, new GestureListener(this, 1));
   }

   // Falls back to default values for the arguments flagged in mask.
   public MinimalistTextClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int mask, ConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
   }

   public final String getBackgroundText() {
      return this.backgroundText;
   }

   public final void setBackgroundText(String value) {
      this.backgroundText = value;
      this.updateLayout();
      // updateLayout must run first, because computeSpacing reads the segmentsWidth and
      // backgroundTextBounds that it refreshes; a width of 0 before layout makes computeSpacing do
      // nothing until onSizeChanged.
      this.computeSpacing(this.getWidth());
   }

   public final List<TextSegment> getInnerTextSegments() {
      return this.innerTextSegments;
   }

   public final void setInnerTextSegments(List<? extends TextSegment> value) {
      this.innerTextSegments = value;
      this.updateLayout();
      this.computeSpacing(this.getWidth());
   }

   private final void setLightClockTextShadow(TextShadow value) {
      this.lightClockTextShadow = value;
      this.applyShadows();
   }

   // Measures the texts, builds the background text path with a gap cut out for the inner text
   // and requests a new layout when a wrap_content size changes.
   public final void updateLayout() {
      this.innerPaint.getTextBounds("12345", 0, "12345".length(), this.digitBounds);
      float textWidthSum = 0.0F;

      Rect segmentBounds;
      String text;
      for(Iterator iterator = this.innerTextSegments.iterator(); iterator.hasNext(); textWidthSum += (float)segmentBounds.width()) {
         TextSegment segment = (TextSegment)iterator.next();
         segmentBounds = new Rect();
         text = segment.text;
         this.innerPaint.getTextBounds(text, 0, text.length(), segmentBounds);
      }

      this.segmentsWidth = textWidthSum;
      this.backgroundPaint.getTextBounds(this.backgroundText, 0, this.backgroundText.length(), this.backgroundTextBounds);
      // Row width at minSpacing. When it is below the background width plus 40dp per side, the
      // size is picked from the segment count instead; at density 2 with a 300px background text,
      // fewer than 2 segments give 300, exactly 2 give 300+64=364, and 3 or more give 300+160=460.
      float desiredWidth = this.segmentsWidth + this.minSpacing * (float)(this.innerTextSegments.size() - 1);
      float largeSpacingWidth = this.getContext().getResources().getDisplayMetrics().density * 40.0F * 2.0F + (float)this.backgroundTextBounds.width();
      if (!(desiredWidth >= largeSpacingWidth)) {
         if (this.innerTextSegments.size() < 2) {
            desiredWidth = (float)this.backgroundTextBounds.width();
         } else if (this.innerTextSegments.size() == 2) {
            desiredWidth = 16.0F * this.getContext().getResources().getDisplayMetrics().density * 2.0F + (float)this.backgroundTextBounds.width();
         } else {
            desiredWidth = 40.0F * this.getContext().getResources().getDisplayMetrics().density * 2.0F + (float)this.backgroundTextBounds.width();
         }
      }

      float desiredHeight = (float)this.backgroundTextBounds.height();
      this.backgroundPath.rewind();
      // With CENTER alignment and a y offset of minus exactCenterY, the text outline is centred on
      // the origin, so onDraw only has to translate to the view centre.
      this.backgroundPaint.getTextPath(this.backgroundText, 0, this.backgroundText.length(), 0.0F, -this.backgroundTextBounds.exactCenterY(), this.backgroundPath);
      float gapWidth = (float)this.backgroundTextBounds.width() + LINE_GAP_EXTRA_DP * this.getContext().getResources().getDisplayMetrics().density;
      this.gapPath.rewind();
      // The band is centred on the origin, digit height plus twice innerTextPaddingVertical tall,
      // and 8dp wider than the background text, so it cuts all the way across the glyphs.
      this.gapPath.addRect(-gapWidth / 2.0F, -((float)this.digitBounds.height() / 2.0F + this.innerTextPaddingVertical), gapWidth / 2.0F, (float)this.digitBounds.height() / 2.0F + this.innerTextPaddingVertical, Path.Direction.CW);
      // Removes the band from the glyph outlines, leaving empty space where the inner segments are
      // drawn.
      this.backgroundPath.op(this.gapPath, Path.Op.DIFFERENCE);
      ViewGroup.LayoutParams lp = this.getLayoutParams();
      // A new layout is requested only for wrap_content sizes that actually changed; in every
      // other case the view is just redrawn.
      if (lp != null && (lp.width == -2 || lp.height == -2)) {
         if (desiredWidth != this.contentWidth || desiredHeight != this.contentHeight) {
            this.contentWidth = desiredWidth;
            this.contentHeight = desiredHeight;
            this.requestLayout();
            return;
         }
      }

      this.invalidate();
   }

   public final void setColors(int backgroundColor, int innerTextColor) {
      // Nothing happens when both colors are unchanged. applyShadows reruns on a change because
      // the shadow choice depends on each paint's color.
      if (this.backgroundPaint.getColor() != backgroundColor || this.innerPaint.getColor() != innerTextColor) {
         this.backgroundPaint.setColor(backgroundColor);
         this.innerPaint.setColor(innerTextColor);
         this.applyShadows();
         this.invalidate();
      }

   }

   // Dark text colors get no shadow, the others get the light clock text shadow.
   public final void applyShadows() {
      TextShadow previousShadow = this.appliedBackgroundShadow;
      TextShadow shadow = CalendarUtils.getColorInfo(this.backgroundPaint.getColor()).isLight() ? this.noShadow : this.lightClockTextShadow;
      // A paint's shadow is set again only when the chosen shadow differs from the one recorded
      // for that paint, and the record is then updated.
      if (!EqualityUtils.areEqual(shadow, previousShadow)) {
         CalendarUtils.applyShadow(this.backgroundPaint, shadow);
         this.appliedBackgroundShadow = shadow;
      }

      previousShadow = this.appliedInnerShadow;
      shadow = CalendarUtils.getColorInfo(this.innerPaint.getColor()).isLight() ? this.noShadow : this.lightClockTextShadow;
      if (!EqualityUtils.areEqual(shadow, previousShadow)) {
         CalendarUtils.applyShadow(this.innerPaint, shadow);
         this.appliedInnerShadow = shadow;
      }

      this.invalidate();
   }

   // Computes the spacing between the inner text segments for the given view width.
   public final void computeSpacing(int viewWidth) {
      // Without a positive width there is nothing to fit, so itemSpacing and innerTextWidth keep
      // their previous values.
      if (viewWidth > 0) {
         int availableWidth = viewWidth - this.getPaddingLeft() - this.getPaddingRight();
         float totalInnerTextWidthMin = this.segmentsWidth + this.minSpacing * (float)(this.innerTextSegments.size() - 1);
         float totalWidthWithLargerMinSpacing = (float)this.backgroundTextBounds.width() + 2.0F * (40.0F * this.getContext().getResources().getDisplayMetrics().density);
         float spacing;
         // First case: the row at minSpacing is already at least as wide as the background plus
         // 40dp per side. It then keeps minSpacing if it overflows the available width, or else
         // spreads into the free width up to maxSpacing.
         if (totalInnerTextWidthMin >= totalWidthWithLargerMinSpacing) {
            if (totalInnerTextWidthMin > (float)availableWidth) {
               spacing = this.minSpacing;
            } else {
               spacing = Math.min(((float)availableWidth - this.segmentsWidth) / (float)(this.innerTextSegments.size() - 1), this.maxSpacing);
            }

            this.itemSpacing = spacing;
         } else if (this.innerTextSegments.size() < 2) {
            this.itemSpacing = 0.0F;
         } else {
            if (this.innerTextSegments.size() == 2) {
               // For two segments the target is the background width plus 16dp per side; at
               // density 2 with a 300px background and 200px of segments, that gives (364-200)/1 =
               // 164px of spacing.
               float totalWidthWithStandardMinSpacing = (float)this.backgroundTextBounds.width() + 16.0F * this.getContext().getResources().getDisplayMetrics().density * 2.0F;
               if (totalInnerTextWidthMin <= totalWidthWithStandardMinSpacing) {
                  spacing = (totalWidthWithStandardMinSpacing - this.segmentsWidth) / (float)(this.innerTextSegments.size() - 1);
               } else {
                  spacing = this.minSpacing;
               }

               this.itemSpacing = spacing;
            } else {
               // For three or more segments the row is stretched to the background width plus 40dp
               // per side, capped at the available width; at density 2 with 300px of background
               // and 200px of segments in 1000px, that is (460-200)/2 = 130px each.
               float targetWidth = Math.min((float)this.backgroundTextBounds.width() + 40.0F * this.getContext().getResources().getDisplayMetrics().density * 2.0F, (float)availableWidth);
               this.itemSpacing = (targetWidth - this.segmentsWidth) / (float)(this.innerTextSegments.size() - 1);
            }
         }

         // With fewer than 2 segments in the non-first cases the spacing is 0, so the width equals
         // segmentsWidth.
         this.innerTextWidth = this.segmentsWidth + this.itemSpacing * (float)(this.innerTextSegments.size() - 1);
      }

   }

   @Override
   public final void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      float availableWidth = (float)this.getWidth() - (float)this.getPaddingLeft() - (float)this.getPaddingRight();
      float availableHeight = (float)this.getHeight() - (float)this.getPaddingTop() - (float)this.getPaddingBottom();
      float centerX = availableWidth / 2.0F + (float)this.getPaddingLeft();
      float centerY = availableHeight / 2.0F + (float)this.getPaddingTop();
      // The background path is drawn in a save/restore block so that the centre translation does
      // not carry over to the segment drawing.
      int checkpoint = canvas.save();
      canvas.translate(centerX, centerY);

      try {
         canvas.drawPath(this.backgroundPath, this.backgroundPaint);
      } finally {
         canvas.restoreToCount(checkpoint);
      }

      if (!this.innerTextSegments.isEmpty()) {
         float startX = centerX - this.innerTextWidth / 2.0F;
         // Subtracting the digit bounds' centre Y puts the baseline where the digits appear
         // vertically centred in the cut band.
         float startY = centerY - this.digitBounds.exactCenterY();
         List segments = this.innerTextSegments;
         float spacing = this.itemSpacing;
         Paint paint = this.innerPaint;
         int segmentsCheckpoint = canvas.save();
         canvas.translate(startX, startY);

         try {
            float currentX = 0.0F;
            Iterator iterator = segments.iterator();

            while(iterator.hasNext()) {
               TextSegment item = (TextSegment)iterator.next();
               canvas.drawText(item.text, currentX, 0.0F, paint);
               float textWidth = paint.measureText(item.text);
               if (item instanceof DateSegment) {
                  // Remember the area taken by the date segment, widened by half the spacing on each side.
                  float left = startX + currentX;
                  float halfSpacing = spacing / 2.0F;
                  float highlightLeft = left - halfSpacing;
                  // The left edge is clamped at 0, the view's left side; the rect spans the full
                  // canvas height, and a later DateSegment overwrites an earlier one.
                  if (highlightLeft < 0.0F) {
                     highlightLeft = 0.0F;
                  }

                  this.highlightRect.set(highlightLeft, 0.0F, left + textWidth + halfSpacing, (float)canvas.getHeight());
               }

               // The pen advances by the measureText width plus the spacing, starting from x 0 at
               // startX.
               currentX += textWidth + spacing;
            }
         } finally {
            canvas.restoreToCount(segmentsCheckpoint);
         }
      }

   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int desiredWidth = this.getPaddingStart() + MeasureUtils.roundUp(this.contentWidth) + this.getPaddingEnd();
      int desiredHeight = this.getPaddingTop() + MeasureUtils.roundUp(this.contentHeight) + this.getPaddingBottom();
      // Content size rounded up plus padding, at least the suggested minimum, then resolved
      // against the parent's spec with no child state.
      this.setMeasuredDimension(resolveSizeAndState(Math.max(desiredWidth, this.getSuggestedMinimumWidth()), widthMeasureSpec, 0), resolveSizeAndState(Math.max(desiredHeight, this.getSuggestedMinimumHeight()), heightMeasureSpec, 0));
   }

   @Override
   public final void onSizeChanged(int w, int h, int oldw, int oldh) {
      // Spacing depends on the width, so it is recomputed on every size change, including the
      // first layout.
      this.computeSpacing(w);
   }

   public final OnClickListener getOnClockClickListener() {
      return this.onClockClickListener;
   }

   public final void setOnClockClickListener(OnClickListener value) {
      this.onClockClickListener = value;
      // The view stays clickable as long as at least one of the two click listeners is set.
      this.setClickable(this.onOutsideClockClickListener != null || value != null);
   }

   public final OnClickListener getOnOutsideClockClickListener() {
      return this.onOutsideClockClickListener;
   }

   public final void setOnOutsideClockClickListener(OnClickListener value) {
      this.onOutsideClockClickListener = value;
      this.setClickable(value != null || this.onClockClickListener != null);
   }

   @Override
   public final boolean onTouchEvent(MotionEvent event) {
      // The gesture detector sees every event first; the default View handling runs only when the
      // detector does not consume it.
      return this.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
   }
}
