/*
 * Draws a four-digit clock as a two-by-two grid, with the hour digits on the top row and the
 * minute digits below. Time and hour format pass through updateText into a four-character string.
 * Text size, typeface and gap pass through updateMetrics into a digit width, two baselines and a
 * content size, which onMeasure and onDraw then read. Each cell is drawn with one of two paints,
 * chosen by a ColorPattern, and updateShadow picks a dark or light shadow from the colors of both
 * paints. ColorPattern carries a kotlinx serializer that reads its four enum fields by name and
 * requires all of them.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.core.ClockStyleable;
import app.core.CoordinateUtil;
import core.EnumEntryArray;
import core.EnumEntryList;
import app.core.EqualityUtils;
import app.core.ErrorLog;
import app.core.GeneratedSerialDescriptor;
import app.core.GenericSerializer;
import core.LazyFactory;
import app.core.LazyValue;
import core.MissingFieldErrors;
import core.NumberUtils;
import core.PaintUtils;
import core.ResourceUtils;
import core.SerializerCompanion;
import core.SerializerMarker;
import core.StructuredDecoder;
import app.core.StructuredEncoder;
import app.core.TextBounds;
import app.core.TextShadow;
import app.core.ThemeColors;
import app.core.TypedProvider;
import core.UnknownIndexErrors;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;
import java.util.Locale;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class VerticalClockView extends View {
    /**
     * Pads hour and minute to two digits each, so any hour 0–23 and minute 0–59 gives exactly four
     * characters, which onDraw slices by index; 9:05 becomes "0905".
     */
    private static final String FORMAT = "%02d%02d";
    /**
     * Placeholder text kept only until the constructor calls updateText.
     */
    private static final String TEXT_STRING = "0000";

    /**
     * Starts at the UTC epoch, which is 00:00, so the first formatted text is "0000".
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);
    public boolean use24HourFormat = true;

    /**
     * Results written by updateMetrics: baselines are y offsets below the top padding, and the
     * content size excludes padding.
     */
    public float digitWidth;
    public int verticalGap;
    public float topBaseline;
    public float bottomBaseline;
    public int contentWidth;
    public int contentHeight;

    /**
     * Both paints are center-aligned, so the x passed to drawText is the middle of a digit cell,
     * not its left edge.
     */
    public final Paint primary;
    public final Paint secondary;
    public TextShadow lightShadow;
    /**
     * Assigned only the NONE value in the constructor, so updateShadow's dark branch currently
     * applies no shadow.
     */
    public final TextShadow darkShadow;
    public TextShadow currentShadow;
    public ColorPattern colorPattern = ColorPattern.DEFAULT;
    public String text = TEXT_STRING;

    /**
     * Reused measuring buffer; measure fills width and rect from the primary paint.
     */
    public final TextBounds textMetrics = new TextBounds();

    public VerticalClockView(Context context) {
        this(context, null);
    }

    public VerticalClockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalClockView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Paints are created before the attributes are read because setVerticalGap already calls
     * updateMetrics, which measures primary.
     */
    public VerticalClockView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        primary = new Paint(Paint.ANTI_ALIAS_FLAG);
        primary.setTextAlign(Paint.Align.CENTER);
        secondary = new Paint(Paint.ANTI_ALIAS_FLAG);
        secondary.setTextAlign(Paint.Align.CENTER);
        // All three start as NONE, so updateShadow reapplies a shadow only once a different one is
        // chosen.
        lightShadow = darkShadow = currentShadow = TextShadow.NONE;

        // The TypedArray is recycled in finally, so it is released even if a lookup throws.
        TypedArray a = context.obtainStyledAttributes(attrs,
                ClockStyleable.VerticalClockStyleable, defStyleAttr, defStyleRes);
        try {
            // Setting the gap here measures with the paint's default text size; the updateMetrics
            // call at the end of the constructor remeasures after the real size is set.
            setVerticalGap(a.getDimensionPixelSize(
                    5,
                    NumberUtils.round(ResourceUtils.getDimension(context, R.dimen.vertical_clock_default_vertical_gap))));
            // Falls back to the resource dimension rounded to whole pixels when the attribute is
            // absent.
            float textSize = a.getDimensionPixelSize(
                    4,
                    NumberUtils.round(ResourceUtils.getDimension(context, R.dimen.vertical_clock_default_text_size)));
            primary.setTextSize(textSize);
            secondary.setTextSize(textSize);
        } finally {
            a.recycle();
        }

        int shadowColor = context.getColor(R.color.shadow);
        // A color int of 0 is fully transparent, so it is treated as no shadow instead of building
        // one.
        TextShadow paintShadow = shadowColor == 0 ? TextShadow.NONE : new TextShadow(shadowColor,
                getResources().getInteger(R.integer.shadow_radius),
                getResources().getInteger(R.integer.shadow_dx),
                getResources().getInteger(R.integer.shadow_dy));
        setLightClockTextShadow(paintShadow);

        int onWallpaperColor = ThemeColors.resolveThemeColor(context, R.attr.onWallpaperColor, null, 6);
        // Paints start black by default; if the theme color is black too, nothing changes here,
        // but updateShadow has already run via setLightClockTextShadow.
        setPaintColors(onWallpaperColor, onWallpaperColor);

        updateText();
        // Text is set first and metrics second; metrics do not depend on the digits, only on paint
        // and gap.
        updateMetrics();
    }

    // Not public API
    private void setLightClockTextShadow(TextShadow shadow) {
        lightShadow = shadow;
        updateShadow();
    }

    /**
     * Skips all work when both colors already match; the colors are set before updateShadow
     * because it reads them back.
     */
    public void setPaintColors(int topLeft, int topRight) {
        if (primary.getColor() != topLeft || secondary.getColor() != topRight) {
            primary.setColor(topLeft);
            secondary.setColor(topRight);
            updateShadow();
            invalidate();
        }
    }

    /**
     * The dark shadow is used only when both paint colors are dark; one light color is enough to
     * pick lightShadow. The shadow is reapplied and redrawn only when the choice changes.
     */
    public void updateShadow() {
        TextShadow shadow =
                PaintUtils.fromColor(primary.getColor()).isDark()
                && PaintUtils.fromColor(secondary.getColor()).isDark()
                ? darkShadow : lightShadow;
        if (!EqualityUtils.areEqual(shadow, currentShadow)) {
            currentShadow = shadow;
            PaintUtils.applyShadow(primary, shadow);
            PaintUtils.applyShadow(secondary, shadow);
            invalidate();
        }
    }

    // Not public API
    private void setVerticalGap(int gap) {
        // An equal gap returns early, so no remeasure or layout pass is triggered.
        if (verticalGap != gap) {
            verticalGap = gap;
            updateMetrics();
        }
    }

    public void updateText() {
        // CLOCK_HOUR_OF_AMPM yields 1–12, so 00:30 shows "1230" and 13:45 shows "0145" in 12-hour
        // mode, while 24-hour mode shows "1345".
        int hour =
                use24HourFormat
                ? time.getHour()
                : time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
        text = String.format(Locale.US, FORMAT, hour, time.getMinute());
        invalidate();
    }

    /**
     * Example: width 40, rect top -50 and bottom 0 (height 50), gap 10 give digitWidth 40,
     * contentWidth from 80F, contentHeight 110, topBaseline 50 and bottomBaseline 50 + 10 + 50 =
     * 110.
     */
    public void updateMetrics() {
        Paint paint = primary;
        TextBounds m = textMetrics;
        m.measure(paint);
        digitWidth = m.width;

        // The previous sizes are kept so a relayout is requested only when the measured content
        // actually changed.
        int otherWidth = contentWidth;
        int otherHeight = contentHeight;
        contentWidth = CoordinateUtil.toPixelSize(2F * digitWidth);
        contentHeight = m.rect.height() * 2 + verticalGap;

        topBaseline = -m.rect.top;
        bottomBaseline = -m.rect.top + verticalGap + m.rect.height();

        ViewGroup.LayoutParams lp = getLayoutParams();
        // A new layout pass matters only when a dimension wraps content; fixed or match-parent
        // sizes just need a redraw, and the relayout path returns without calling invalidate.
        if (lp != null
                && (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT
                    || lp.height == ViewGroup.LayoutParams.WRAP_CONTENT)) {
            if (contentWidth != otherWidth
                    || contentHeight != otherHeight) {
                requestLayout();
                return;
            }
        }
        invalidate();
    }

    /**
     * Maps a pattern slot to its paint; any other value is reported through ErrorLog.
     */
    public Paint getPaint(ColorPattern.Color which) {
        switch (which) {
            case PRIMARY: return primary;
            case SECONDARY: return secondary;
        }
        ErrorLog.reportUnexpected();
        return null;
    }

    public ColorPattern getColorPattern() {
        return colorPattern;
    }

    public LocalDateTime getTime() {
        return time;
    }

    public Typeface getTypeface() {
        return primary.getTypeface();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // In RTL the two-digit block is pushed to the right edge: width 200, right padding 10 and
        // digitWidth 40 give an x of 110.
        if (getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            canvas.translate(
                    getWidth() - getPaddingRight() - 2F * digitWidth,
                    getPaddingTop());
        } else {
            canvas.translate(getPaddingLeft(), getPaddingTop());
        }

        // With centered paints, column centers sit at half and one and a half digit widths; a
        // width of 40 gives 20 and 60.
        float digitStart = digitWidth / 2F;
        float digitEnd = digitWidth + digitStart;

        // Characters 0 and 1 are the hour on the top baseline, and 2 and 3 are the minutes on the
        // bottom one; each picks its paint through the pattern slot for that cell.
        canvas.drawText(
                text, 0, 1,
                digitStart, topBaseline,
                getPaint(colorPattern.topLeft));
        canvas.drawText(
                text, 1, 2,
                digitEnd, topBaseline,
                getPaint(colorPattern.topRight));
        canvas.drawText(
                text, 2, 3,
                digitStart, bottomBaseline,
                getPaint(colorPattern.bottomLeft));
        canvas.drawText(
                text, 3, 4,
                digitEnd, bottomBaseline,
                getPaint(colorPattern.bottomRight));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The wanted size is content plus padding; resolveSize then clamps it to the parent's
        // constraint.
        int w = contentWidth + getPaddingLeft() + getPaddingRight();
        int h = contentHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(
                resolveSize(w, widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes metrics after a size change, which may request another layout if wrapped
        // content differs.
        updateMetrics();
    }

    public void set24HourFormat(boolean value) {
        // Equal values are ignored so the text is not reformatted and no redraw is queued.
        if (use24HourFormat != value) {
            use24HourFormat = value;
            updateText();
        }
    }

    public void setColorPattern(ColorPattern value) {
        if (!EqualityUtils.areEqual(colorPattern, value)) {
            colorPattern = value;
            invalidate();
        }
    }

    public void setTextSize(int sizeSp) {
        // Multiplies by display density; 20 at density 2.0 gives 40 px, and an unchanged pixel
        // size skips remeasuring.
        float px = (float) sizeSp * getContext().getResources().getDisplayMetrics().density;
        if (primary.getTextSize() != px) {
            primary.setTextSize(px);
            secondary.setTextSize(px);
            updateMetrics();
        }
    }

    public void setTime(LocalDateTime value) {
        if (!EqualityUtils.areEqual(time, value)) {
            time = value;
            updateText();
        }
    }

    /**
     * Always remeasures even for the same typeface; updateMetrics measures primary again after
     * this first measure.
     */
    public void setTypeface(Typeface typeface) {
        primary.setTypeface(typeface);
        secondary.setTypeface(typeface);
        textMetrics.measure(primary);
        updateMetrics();
    }

    public void setVerticalGapDp(int dp) {
        // Converts dp to whole pixels: 8 dp at density 2.625 gives 21 px.
        setVerticalGap(NumberUtils.round((float) dp * getContext().getResources().getDisplayMetrics().density));
    }

    /**
     * Immutable choice of paint for each of the four cells, compared and hashed by those four
     * fields.
     */
    public static final class ColorPattern {
        public static final Companion Companion = new Companion();

        public final Color topLeft;
        public final Color topRight;
        public final Color bottomLeft;
        public final Color bottomRight;

        public enum Color implements SerializerCompanion {
            PRIMARY("primary"),
            SECONDARY("secondary");

            /**
             * Entry list built once from values(), in declaration order.
             */
            private static final EnumEntryList $ENTRIES = new EnumEntryArray(values());
            private final String serialized;

            Color(String serialized) {
                this.serialized = serialized;
            }

            public static EnumEntryList getEntries() {
                return $ENTRIES;
            }

            @Override
            public String getSerialized() {
                return serialized;
            }
        }

        /**
         * Lazily supplied serializers for the four fields, indexed to match descriptor elements
         * 0–3 in childSerializers, deserialize and serialize.
         */
        public static final LazyValue[] serializers = {
                LazyFactory.create(2, new TypedProvider(15)),
                LazyFactory.create(2, new TypedProvider(16)),
                LazyFactory.create(2, new TypedProvider(17)),
                LazyFactory.create(2, new TypedProvider(18))};

        /**
         * Diagonal layout: primary at top-left and bottom-right, secondary on the other diagonal.
         */
        public static final ColorPattern DEFAULT =
                new ColorPattern(Color.PRIMARY, Color.SECONDARY, Color.SECONDARY, Color.PRIMARY);

        public static final ColorPattern PRIMARY_ONLY = new ColorPattern(Color.PRIMARY, Color.PRIMARY, Color.PRIMARY, Color.PRIMARY);
        public static final ColorPattern SECONDARY_ONLY = new ColorPattern(Color.SECONDARY, Color.SECONDARY, Color.SECONDARY, Color.SECONDARY);

        // Used by the serializer; each bit of the mask marks one field that was read.
        public ColorPattern(int seen, Color topLeft, Color topRight, Color bottomLeft, Color bottomRight) {
            // Fields set bits 1, 2, 4 and 8, so a full read gives 15; without bottomRight the mask
            // is 7 and missingFields reports it against the descriptor.
            if (15 != (seen & 0xf)) {
                MissingFieldErrors.missingFields(seen, 15, $serializer.INSTANCE.getDescriptor());
                throw null;
            }
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
        }

        public ColorPattern(Color topLeft, Color topRight, Color bottomLeft, Color bottomRight) {
            this.topLeft = topLeft;
            this.topRight = topRight;
            this.bottomLeft = bottomLeft;
            this.bottomRight = bottomRight;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ColorPattern)) return false;
            ColorPattern that = (ColorPattern) o;
            // Enum constants are singletons, so reference comparison decides equality.
            if (topLeft != that.topLeft) return false;
            if (topRight != that.topRight) return false;
            if (bottomLeft != that.bottomLeft) return false;
            return bottomRight == that.bottomRight;
        }

        @Override
        public int hashCode() {
            // Combines the same four fields that equals compares, so equal patterns hash the same.
            int result = topLeft.hashCode();
            result = 31 * result + topRight.hashCode();
            result = 31 * result + bottomLeft.hashCode();
            result = 31 * result + bottomRight.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "ColorPattern(topLeft=" + topLeft + ", topRight=" + topRight + ", bottomLeft=" + bottomLeft + ", bottomRight=" + bottomRight + ")";
        }

        public static final class Companion {
            public KSerializer serializer() { return $serializer.INSTANCE; }
        }

        @SerializerMarker
        public static final class $serializer implements GenericSerializer {
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;
            public static final int $stable;

            static {
                GeneratedSerialDescriptor d = new GeneratedSerialDescriptor(
                        "dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern", INSTANCE, 4);
                d.addElement("topLeft", false);
                d.addElement("topRight", false);
                d.addElement("bottomLeft", false);
                d.addElement("bottomRight", false);
                descriptor = d;
                $stable = 8;
            }

            private $serializer() {}

            @Override
            public SerialDescriptor getDescriptor() {
                return descriptor;
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return ThemeColors.emptySerializers;
            }

            @Override
            public KSerializer[] childSerializers() {
                return new KSerializer[] {
                        (KSerializer) serializers[0].getValue(),
                        (KSerializer) serializers[1].getValue(),
                        (KSerializer) serializers[2].getValue(),
                        (KSerializer) serializers[3].getValue(),
                };
            }

            @Override
            public ColorPattern deserialize(Decoder decoder) {
                kotlinx.serialization.encoding.CompositeDecoder dec = decoder.beginStructure(descriptor);
                boolean unfinished = true;
                int index;
                int bits = 0;
                Color topLeft = null;
                Color topRight = null;
                Color bottomLeft = null;
                Color bottomRight = null;

                while (unfinished) {
                    // Elements may arrive in any order until the decoder returns -1; each one sets
                    // its bit, and an index outside 0–3 is reported through UnknownIndexErrors.
                    index = dec.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            unfinished = false;
                            break;
                        case 0:
                            topLeft = (Color) dec.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), topLeft);
                            bits |= 1;
                            break;
                        case 1:
                            topRight = (Color) dec.decodeSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), topRight);
                            bits |= 2;
                            break;
                        case 2:
                            bottomLeft = (Color) dec.decodeSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), bottomLeft);
                            bits |= 4;
                            break;
                        case 3:
                            bottomRight = (Color) dec.decodeSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), bottomRight);
                            bits |= 8;
                            break;
                        default:
                            UnknownIndexErrors.unknownIndex(index);
                            return null;
                    }
                }

                // The structure is closed before construction, and the mask constructor then
                // checks that all four fields arrived.
                dec.endStructure(descriptor);
                return new ColorPattern(bits, topLeft, topRight, bottomLeft, bottomRight);
            }

            public void serialize(Encoder encoder, ColorPattern value) {
                // Writes all four fields in descriptor order, with no optional fields skipped.
                kotlinx.serialization.encoding.CompositeEncoder enc = encoder.beginStructure(descriptor);

                enc.encodeNullableSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), value.topLeft);
                enc.encodeNullableSerializableElement(descriptor, 1, (KSerializer) serializers[1].getValue(), value.topRight);
                enc.encodeNullableSerializableElement(descriptor, 2, (KSerializer) serializers[2].getValue(), value.bottomLeft);
                enc.encodeNullableSerializableElement(descriptor, 3, (KSerializer) serializers[3].getValue(), value.bottomRight);

                enc.endStructure(descriptor);
            }

            @Override
            public void serialize(Encoder encoder, Object value) {
                serialize(encoder, (ColorPattern) value);
            }
        }
    }
}
