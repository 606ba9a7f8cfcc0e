/*
 * Computes rectangles and overlap amounts for one host view inside a LoopingLayoutManager, with
 * edge choosing the side. Cases 0, 1 and 2 have their own branches, and any other value takes the
 * default branch. getMarginSize gives the view's size along that side's axis, margins included.
 * computeEdgeRect sets a rect of that size against the manager's padded boundary, computeChildRect
 * sets a rect of another rule's size against this view's decorated edge, and computeOverlap
 * measures a decorated edge against a padded boundary. hostView comes from the superclass and is
 * cast to a View whose params must be ThemeLayoutParams.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

public final class EdgeLayoutRule extends MessageRouterDelegate {
	/**
	 * Stored without a range check, so any value other than 0, 1 or 2 behaves like the default
	 * case in every method.
	 */
	public final int edge;
	public final LoopingLayoutManager layoutManager;
	/**
	 * Returns the decorated measured size plus both margins on one axis. Edge 0 and the default
	 * use height with top and bottom margins, and edges 1 and 2 use width with left and right
	 * margins. For example, a decorated height of 40 with margins 4 and 6 gives 50.
	 */
	@Override
	public final int getMarginSize() {
		int i;
		switch (edge) {
			case 0: {
				ThemeLayoutParams themeLayoutParams = (ThemeLayoutParams) ((View) hostView).getLayoutParams();
				i = LayoutManagerBase.getDecoratedMeasuredHeight((View) hostView);
				return i + themeLayoutParams.topMargin + themeLayoutParams.bottomMargin;
			}
			case 1: {
				ThemeLayoutParams themeLayoutParams2 = (ThemeLayoutParams) ((View) hostView).getLayoutParams();
				i = LayoutManagerBase.getDecoratedMeasuredWidth((View) hostView);
				return i + themeLayoutParams2.leftMargin + themeLayoutParams2.rightMargin;
			}
			case 2: {
				ThemeLayoutParams themeLayoutParams3 = (ThemeLayoutParams) ((View) hostView).getLayoutParams();
				i = LayoutManagerBase.getDecoratedMeasuredWidth((View) hostView);
				return i + themeLayoutParams3.leftMargin + themeLayoutParams3.rightMargin;
			}
			default: {
				ThemeLayoutParams themeLayoutParams4 = (ThemeLayoutParams) ((View) hostView).getLayoutParams();
				i = LayoutManagerBase.getDecoratedMeasuredHeight((View) hostView);
				return i + themeLayoutParams4.topMargin + themeLayoutParams4.bottomMargin;
			}
		}
	}
	/**
	 * Writes into the rect it is given and returns it, setting only the two coordinates on the
	 * edge's axis. The offset i is added for edges 0 and 2 and subtracted for edge 1 and the
	 * default. For edge 0 with height 800, bottom padding 20 and i of 10, bottom is 790 and top is
	 * 790 minus getMarginSize().
	 */
	@Override
	public final Rect computeEdgeRect(int i, Rect rect) {
		LayoutManagerBase layoutManager;
		int i2;
		switch (edge) {
			case 0: {
				layoutManager = this.layoutManager;
				int i3 = (layoutManager.height - layoutManager.getPaddingBottom()) + i;
				rect.bottom = i3;
				i2 = i3 - getMarginSize();
				rect.top = i2;
				return rect;
			}
			case 1: {
				layoutManager = this.layoutManager;
				int paddingRight = layoutManager.getPaddingRight() - i;
				rect.left = paddingRight;
				i2 = paddingRight + getMarginSize();
				rect.right = i2;
				return rect;
			}
			case 2: {
				layoutManager = this.layoutManager;
				int i4 = (layoutManager.width - layoutManager.getPaddingLeft()) + i;
				rect.right = i4;
				i2 = i4 - getMarginSize();
				rect.left = i2;
				return rect;
			}
			default: {
				layoutManager = this.layoutManager;
				int paddingTop = layoutManager.getPaddingTop() - i;
				rect.top = paddingTop;
				i2 = paddingTop + getMarginSize();
				rect.bottom = i2;
				return rect;
			}
		}
	}
	/**
	 * Anchors one side of rect to this view's decorated edge and sizes it with layoutRule's
	 * getMarginSize, not this rule's. For edge 1 with a decorated left of 100 and a size of 30,
	 * the rect spans 100 to 130.
	 */
	@Override
	public final Rect computeChildRect(MessageRouterDelegate layoutRule, Rect rect) {
		switch (edge) {
			case 0: {
				int decoratedBottom = LayoutManagerBase.getDecoratedBottom((View) hostView);
				rect.bottom = decoratedBottom;
				int i = decoratedBottom - layoutRule.getMarginSize();
				rect.top = i;
				return rect;
			}
			case 1: {
				int decoratedLeft = LayoutManagerBase.getDecoratedLeft((View) hostView);
				rect.left = decoratedLeft;
				int i2 = decoratedLeft + layoutRule.getMarginSize();
				rect.right = i2;
				return rect;
			}
			case 2: {
				int decoratedRight = LayoutManagerBase.getDecoratedRight((View) hostView);
				rect.right = decoratedRight;
				int i3 = decoratedRight - layoutRule.getMarginSize();
				rect.left = i3;
				return rect;
			}
			default: {
				int decoratedTop = LayoutManagerBase.getDecoratedTop((View) hostView);
				rect.top = decoratedTop;
				int i4 = decoratedTop + layoutRule.getMarginSize();
				rect.bottom = i4;
				return rect;
			}
		}
	}
	/**
	 * Each case subtracts a padded boundary from a decorated edge, or the reverse. For edge 0 with
	 * top padding 10 and a decorated bottom of 4, the result is 6. With a decorated bottom of 15
	 * it would be -5, so 0 is returned.
	 */
	@Override
	public final int computeOverlap() {
		// Negative overlaps are reported as zero.
		int top = 0;
		switch (edge) {
			case 0: {
				LayoutManagerBase layoutManager = this.layoutManager;
				int i = layoutManager.getPaddingTop() - LayoutManagerBase.getDecoratedBottom((View) hostView);
				if (i >= 0) {
					top = i;
				}
				break;
			}
			case 1: {
				LayoutManagerBase layoutManager2 = this.layoutManager;
				int decoratedLeft = LayoutManagerBase.getDecoratedLeft((View) hostView);
				int i2 = layoutManager2.width;
				// Here the boundary is width minus left padding, so a decorated left of 700 with
				// width 720 and padding 40 gives 20.
				int left = decoratedLeft - (i2 - layoutManager2.getPaddingLeft());
				if (left >= 0) {
					top = left;
				}
				break;
			}
			case 2: {
				LayoutManagerBase layoutManager3 = this.layoutManager;
				int paddingRight = layoutManager3.getPaddingRight() - LayoutManagerBase.getDecoratedRight((View) hostView);
				if (paddingRight >= 0) {
					top = paddingRight;
				}
				break;
			}
			default: {
				LayoutManagerBase layoutManager4 = this.layoutManager;
				int decoratedTop = LayoutManagerBase.getDecoratedTop((View) hostView);
				int i6 = layoutManager4.height;
				int i7 = decoratedTop - (i6 - layoutManager4.getPaddingBottom());
				if (i7 >= 0) {
					top = i7;
				}
				break;
			}
		}
		return top;
	}
	/**
	 * The superclass always receives 3 here, whatever the edge.
	 */
	public EdgeLayoutRule(LoopingLayoutManager layoutManager, View hostView, int edge) {
		super(3, hostView);
		this.edge = edge;
		this.layoutManager = layoutManager;
	}
}
