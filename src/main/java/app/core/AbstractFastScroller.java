/*
 * Abstract base for a drawn fast-scroll strip that shows one letter or icon per section beside a
 * scrolling container. Subclasses supply the sections, the container height, per-section
 * horizontal offsets and thumb metrics, and this class turns them into shared geometry fields that
 * drawing reads. updateScrollRange sets the vertical range and thumbSize. updateTextSize and
 * updateLayout both depend on thumbSize, so they should run after it. drawSections then paints
 * each section inside trackBounds, sliding sections in one after another while expandProgress is
 * below 1.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import dralalio.launcher.R;
import dralalio.launcher.util.SwitchCaseException;

import java.util.List;

public abstract class AbstractFastScroller
{
	public static final FastScrollerCompanion Companion = new FastScrollerCompanion();

	public final FrameLayout container;
	public final Context context;
	public final Resources resources;
	public final Paint paint;
	public final ItemCache textCache;

	public RectF trackBounds;
	public float trackLeft;
	public float trackTop;
	public float trackWidth;
	public float thumbSize;

	public final float scrollbarWidth;
	public float lineHeight;
	public float sectionHeight;

	public float textBaselineOffset;
	public float textAlignFactor;
	public float iconOffsetX;
	public float iconOffsetY;

	public float minPosition;
	public float maxPosition;

	public float textScale;
	public float iconScale;
	public float expandProgress;
	public final boolean isLightWallpaper;

	public AbstractFastScroller(FrameLayout container)
	{
		super();

		this.container = container;
		this.context = container.getContext();
		this.resources = context.getResources();

		final Paint paint = new Paint();
		paint.setColor(ThemeColors.resolveColor(context,
				R.attr.onWallpaperColor, null, 6));
		paint.setAntiAlias(true);

		final int shadowColor = ThemeColors.resolveColor(context,
				R.attr.shadowOnWallpaperColor, null, 6);

		// A fully transparent shadow colour means no shadow layer is set at all, so text and icons
		// draw without a blur pass.
		if (Color.alpha(shadowColor) > 0)
			paint.setShadowLayer(resources.getInteger(R.integer.shadow_radius),
					0, resources.getInteger(R.integer.shadow_dy), shadowColor);

		this.paint = paint;

		this.textCache = new ItemCache();

		// A value of 1 means fully expanded, and drawSections then skips the slide-in calculation
		// entirely.
		expandProgress = 1f;

		scrollbarWidth = resources.getDimension(R.dimen.scrollbar_width);

		trackBounds = new RectF();

		textScale = 1f;

		isLightWallpaper = ThemeColors.isLightWallpaper(context);
	}

	public abstract List<ScrollSection> getSections();

	public abstract boolean isVisible();

	public abstract boolean onTouchSection(MotionEvent ev);

	public abstract int getHeight();

	public abstract float getSectionOffset(int sectionIndex);

	public abstract ThumbState getMetrics();

	public abstract void onSectionChanged(int sectionIndex);

	public final void updateScrollRange()
	{
		minPosition = getMetrics().topOffset;
		maxPosition = getHeight() - getMetrics().bottomOffset;

		// Raising max to min keeps the range from going negative when the bottom inset overlaps
		// the top inset, so scrollableSize below is never below zero.
		if (maxPosition < minPosition)
			maxPosition = minPosition;

		// Wanted thumb height is one maximum section size per section.
		final float visibleScrollHeight = resources
				.getDimension(R.dimen.scrollbar_max_section_size)
				* getSections().size();

		int scrollableSize = (int) (maxPosition - minPosition);
		// For example, 10 sections at 40px want 400px; with a 1000px range this is passed to
		// clampInt with 500 and 1000 as its bounds.
		thumbSize = MathUtils.clampInt(NumberUtils.roundToInt(visibleScrollHeight),
				scrollableSize / 2, scrollableSize);
	}

	public boolean handleTouch(MotionEvent ev)
	{
		return false;
	}

	public final void updateLayout()
	{
		// Returning early here also guards the division by the section count further down.
		if (getSections().isEmpty())
			return;

		ThumbState metrics = getMetrics();

		final float thumbOffset = CommonUtils.isRtl ? metrics.rtlPosition
				: metrics.ltrPosition;

		// Layout direction 1 is right-to-left, where the strip sits thumbOffset from the left
		// edge; otherwise it is measured back from the right edge at trackWidth.
		final float scrollbarLeft = (container.getLayoutDirection() == 1) ? thumbOffset
				: trackWidth - thumbOffset - scrollbarWidth;

		final float scrollbarTop = trackTop;

		final float scrollbarRight = (container.getLayoutDirection() == 1) ? thumbOffset
				+ scrollbarWidth
				: trackWidth - thumbOffset;

		final float scrollbarBottom = trackTop + thumbSize;

		trackBounds = new RectF(scrollbarLeft, scrollbarTop, scrollbarRight,
				scrollbarBottom);

		trackLeft = trackBounds.left;

		// Each section gets an equal share of the thumb height.
		sectionHeight = trackBounds.height() / getSections().size();

		final float lineHeight = paint.descent() - paint.ascent();
		// Half the spare height above a text line centres it in its section, e.g. a 50px section
		// with a 30px line gives 10px.
		textBaselineOffset = (sectionHeight - lineHeight) / 2;
		iconOffsetY = (sectionHeight - this.lineHeight) / 2;
		// The icon is a lineHeight square, centred horizontally in the strip and vertically in its
		// section.
		iconOffsetX = (scrollbarWidth - this.lineHeight) / 2;
	}

	public void drawSections(Canvas canvas)
	{
		if (!isVisible())
			return;

		final int sectionCount = getSections().size();

		if (sectionCount == 0)
			return;

		// Stagger setup: section i starts delay*i later, and scale shrinks each section's window
		// so that the last section reaches t = 1 exactly when expandProgress reaches 1. With 5
		// sections, scale = 1/1.2 ≈ 0.833 and delay ≈ 0.042.
		final float scale = 1f / ((sectionCount - 1) * 0.050000012f + 1f);
		final float delay = 0.050000012f * scale;

		for (int i = 0; i < sectionCount; i++)
		{
			float bulgeDistance = 0f;

			if (expandProgress != 1f)
			{
				final float t = MathUtils.clampFloat((expandProgress - i * delay)
						/ scale, 0, 1f);
				// staggered per-section slide-in, eased with a slight dip past halfway
				final float tMinusOne = t - 1f;
				// The curve gives 0 at t = 0 and 1 at t = 1, because the sine term vanishes there.
				final float interpolation = (11f * tMinusOne + 10f)
						* (tMinusOne * tMinusOne) + 1f
						+ (t <= 0.5f ? 0f : -0.45f * (float) Math.sin((t - 0.5f) / 0.5f * 3.1415927f));
				bulgeDistance = Interpolator.lerp(0, scrollbarWidth, interpolation,
						scrollbarWidth);
			}

			final IconSource item = getSections().get(i).item;

			if (item instanceof CharacterSortKey)
			{
				final String text = ((CharacterSortKey) item).text;
				// A width missing from the cache counts as 0.
				final Float cachedWidth = (Float) textCache.widths.get(item);
				final float textWidth = cachedWidth != null ? cachedWidth : 0f;
				final float widthDifference = textCache.cachedHeight
						- textWidth;
				final float textHeight = scrollbarWidth
						+ (widthDifference / 2);
				final float textOffset = ((scrollbarWidth - textWidth) / 2
						- textHeight)
						* textAlignFactor;
				final float textY = trackBounds.top + sectionHeight * i
						+ textBaselineOffset;

				// Subtracting the ascent, which is negative, turns the section's top-based textY
				// into a baseline.
				canvas.drawText(text, textOffset + textHeight + trackLeft
						+ bulgeDistance - getSectionOffset(i), textY
						- paint.ascent(), paint);
			} else if (item instanceof AppDrawerItem)
			{
				AppDrawerItem appDrawerItem = (AppDrawerItem) item;

				Boolean wasLight = appDrawerItem.isLight;

				boolean isLight = isLightWallpaper;

				// The icon is rebuilt only when its stored lightness differs from the current
				// wallpaper's. A resource id of 0 yields a transparent ColorDrawable, so drawing
				// still has a drawable to use.
				if (!EqualityUtils.areEqual(wasLight, isLight))
				{
					appDrawerItem.isLight = isLightWallpaper;

					int color = ThemeColors.resolveColor(context,
							R.attr.onWallpaperColor, null, 6);

					appDrawerItem.icon = appDrawerItem.iconResId != 0 ? DrawableHelper
							.create(DrawableFactory.Companion, DrawableUtils.tint((context.getDrawable(appDrawerItem.iconResId)), color), context) : (new ColorDrawable(0));
				}

				final Drawable icon = appDrawerItem.icon;
				final float iconLeft = (iconOffsetX - scrollbarWidth) * textAlignFactor
						+ scrollbarWidth + trackLeft;
				final float iconOffset = iconLeft + bulgeDistance
						- getSectionOffset(i);
				final float iconTop = trackBounds.top + sectionHeight * i
						+ iconOffsetY;

				icon.setBounds((int) iconOffset, (int) iconTop,
						(int) (iconOffset + lineHeight),
						(int) (iconTop + lineHeight));

				icon.draw(canvas);
			} else
				throw new SwitchCaseException(item.toString());
		}
	}

	public final void updateTextSize()
	{
		float textScale = this.textScale;
		float normalTextSize = resources
				.getDimensionPixelSize(R.dimen.scrollbar_text_size);
		float fallbackTextSize = resources
				.getDimensionPixelSize(R.dimen.scrollbar_fallback_text_size);

		// The normal size is used only if every section fits in the thumb at that size. For
		// example, 20 sections at 12px with scale 1 need 240px, so a 200px thumb falls back.
		boolean scrollbarSafeSpace = thumbSize >= getSections().size() * normalTextSize
				* textScale;

		float chosentextSize = scrollbarSafeSpace ? normalTextSize
				: fallbackTextSize;

		float curTextSize = paint.getTextSize();
		float newTextSize = (chosentextSize * textScale);

		// An unchanged size keeps the cached text widths valid.
		if (newTextSize == curTextSize)
			return;

		paint.setTextSize(newTextSize);
		// Cached widths were measured at the old size, so they are dropped here.
		textCache.widths.clear();
		textCache.cachedHeight = 0f;

		lineHeight = (chosentextSize * 1.2f * textScale);
	}

	// places the thumb near the touched section while keeping it inside the track
	public final float computeThumbOffset(int touchedSection)
	{
		float bottomPadding = resources
				.getDimension(R.dimen.scrollbar_recommended_bottom_padding);

		// Start estimate: 1.1px per section index below minPosition.
		float sizeEstimate = minPosition + touchedSection * 1.1f;
		float recommendedPosition = getHeight() - bottomPadding;

		if (recommendedPosition > maxPosition)
			recommendedPosition = maxPosition;

		// A thumb starting at the estimate would run past the recommended bottom, so it is pinned
		// to end there, but not above minPosition. It keeps that spot if more room lies above it
		// than below; otherwise it is centred in the whole range.
		if (sizeEstimate + thumbSize > recommendedPosition)
		{
			float thumbPosition = recommendedPosition - thumbSize;

			if (thumbPosition < minPosition)
				thumbPosition = minPosition;

			final float spaceAbove = thumbPosition - minPosition;
			final float spaceBelow = maxPosition - (thumbPosition + thumbSize);

			if (spaceAbove > spaceBelow)
				return thumbPosition;

			return (minPosition + maxPosition - thumbSize) / 2;
		}

		// Otherwise take the midpoint of the estimate and the pinned position. For example, min
		// 100 and section 10 give 111; with recommended 900 and thumb 300 the result is (111 +
		// 600) / 2 = 355.5.
		return (sizeEstimate + recommendedPosition - thumbSize) / 2;
	}
}
