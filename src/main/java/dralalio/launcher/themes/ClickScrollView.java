/*
 * Turns taps near the left or right edge, inside the band from scrollRegionTop to
 * scrollRegionBottom, into one-position smooth scrolls of recyclerView, with currentPage tracking
 * the target. Other gestures reach the children as usual. clickPending carries state across
 * gestures: after an edge tap fires, later edge-band events are withheld from the children until a
 * drag, a middle down or a non-firing up clears it. A withheld down is replayed if its gesture
 * becomes a drag.
 */
package dralalio.launcher.themes;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.core.CoordinateUtil;
import app.core.PageChangeListener;
import app.core.ScrollRunnable;

/**
 * Frame layout that turns taps near its left and right edges, inside a vertical band,
 * into single page steps of a {@link RecyclerView}.
 */
public final class ClickScrollView extends FrameLayout
{
	/**
	 * Rounded position of the current gesture's down, used for the slop test and for replaying the
	 * down.
	 */
	public final Point downPoint;
	/**
	 * Paging slop scaled to the display; movement beyond it on either axis makes the gesture a
	 * drag.
	 */
	public final int touchSlop;
	public boolean isDragging;
	public int edgeWidth;
	/**
	 * Top and bottom of the tappable band are both inclusive, in this view's own coordinates.
	 */
	public int scrollRegionTop;
	public int scrollRegionBottom;
	/**
	 * True while edge-band events are kept from the children.
	 */
	public boolean clickPending;
	/**
	 * When true, edge taps neither scroll nor set clickPending.
	 */
	public boolean scrollLocked;
	public RecyclerView recyclerView;
	/**
	 * Index last passed to smoothScrollToPosition; kept between 0 and the adapter's last index by
	 * the bounds checks below.
	 */
	public int currentPage;
	public final ScrollRunnable scrollRunnable;
	public PageChangeListener pageChangeListener;

	public ClickScrollView(final Context context)
	{
		this(context, null);
	}

	public ClickScrollView(final Context context, @Nullable final AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public ClickScrollView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr)
	{
		this(context, attrs, defStyleAttr, 0);
	}

	public ClickScrollView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr, final int defStyleRes)
	{
		super(context, attrs, defStyleAttr, defStyleRes);

		touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();

		downPoint = new Point();

		scrollRunnable = new ScrollRunnable(0, this);
	}

	@Override
	public boolean dispatchTouchEvent(final MotionEvent event)
	{
		final var x = CoordinateUtil.roundCoordinate(event.getX());
		final var y = CoordinateUtil.roundCoordinate(event.getY());

		// x=0   x=edge   x=width-edge   x=width
		// |  L  |     M     |     R     |

		// 1 = middle (or outside), 2 = left, 3 = right
		int region = 1;
		// With zero edgeWidth, a tap counts as an edge tap only when x is below 0 or above the
		// width.
		if (y <= scrollRegionBottom && scrollRegionTop <= y)
		{
			if (x < edgeWidth)
			{
				region = 2;
			}
			else if (x > getWidth() - edgeWidth)
			{
				region = 3;
			}
		}

		switch (event.getActionMasked())
		{
			case MotionEvent.ACTION_DOWN:
			{
				downPoint.set(x, y);
				isDragging = false;

				// An edge down keeps the previous clickPending, so it is swallowed if the last
				// edge tap fired.
				if (region == 1)
				{
					// middle
					clickPending = false;
				}
				break;
			}
			case MotionEvent.ACTION_MOVE:
			{
				final int dx = x - downPoint.x;
				final int dy = y - downPoint.y;

				if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)
				{
					isDragging = true;

					if (clickPending)
					{
						// replay the swallowed down so the children receive the drag
						final MotionEvent downEvent = MotionEvent.obtain(
							event.getDownTime(),
							event.getDownTime(),
							MotionEvent.ACTION_DOWN,
							downPoint.x,
							downPoint.y,
							0);
						// Sent through super so this method's region logic cannot swallow it
						// again; the original down time ties it to the moves that follow.
						super.dispatchTouchEvent(downEvent);
						downEvent.recycle();

						clickPending = false;
					}
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			{
				// A tap moved less than the slop, so it counts as a click.
				if (!isDragging && !scrollLocked && region != 1)
				{
					if (region == 2)
					{
						if (currentPage > 0)
						{
							recyclerView.smoothScrollToPosition(--currentPage);
						}
					}
					else
					{
						final RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
						// With 5 items the last index is 4, so a right tap on page 4 does nothing;
						// a null adapter gives bound 0, so no forward step.
						if (currentPage < (adapter != null ? adapter.getItemCount() - 1 : 0))
						{
							recyclerView.smoothScrollToPosition(++currentPage);
						}
					}

					// Otherwise the children would finish the gesture as their own click.
					if (!clickPending)
					{
						// the children saw this gesture's down, so end the gesture for them
						final MotionEvent cancelEvent = MotionEvent.obtain(event);
						cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
						super.dispatchTouchEvent(cancelEvent);
						cancelEvent.recycle();
					}
					clickPending = true;
				}
				else
				{
					// A drag, a locked tap or a middle up ends the withholding.
					clickPending = false;
				}

				break;
			}
		}

		// This also swallows the up that just fired a page step.
		if (clickPending && (region != 1) /* middle */)
		{
			return true;
		}

		return super.dispatchTouchEvent(event);
	}
}
