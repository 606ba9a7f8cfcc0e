package app.core;

public final class OverlayLayout extends LayoutBase {
    public final void layoutChildren(LayoutState state, boolean force) {
        super.layoutChildren(state, force);

        if (childCount <= 0) return;

        LayoutChild child = children[0];
        child.reset();
        child.pivotX = 0.5f;
        child.pivotY = 0.5f;
        child.anchorTo(2, this, 2, 0);
        child.anchorTo(4, this, 4, 0);
        child.anchorTo(3, this, 3, 0);
        child.anchorTo(5, this, 5, 0);
    }

    public final void measure(int widthSpecMode, int widthSpecSize, int heightSpecMode, int heightSpecSize) {
        int contentWidth = paddingLeft + paddingRight;
        int contentHeight = paddingTop + paddingBottom;
        int count = childCount;

        if (count > 0) {
            LayoutChild child = children[0];
            int childWidth = child.getMeasuredWidth();
            contentWidth = childWidth + contentWidth;
            int childHeight = child.getMeasuredHeight();
            contentHeight = childHeight + contentHeight;
        }

        int targetWidth = Math.max(minWidth, contentWidth);
        int targetHeight = Math.max(minHeight, contentHeight);
        int finalWidth = 0;
        int mask;

        if (widthSpecMode == 1073741824) {
            finalWidth = widthSpecSize;
        } else if (widthSpecMode == -2147483648) {
            finalWidth = Math.min(targetWidth, widthSpecSize);
        } else if (widthSpecMode == 0) {
            finalWidth = targetWidth;
        }

        if (heightSpecMode == 1073741824) {
            mask = heightSpecSize;
        } else if (heightSpecMode == -2147483648) {
            mask = Math.min(targetHeight, heightSpecSize);
        } else {
            mask = 0;
            if (heightSpecMode == 0) {
                mask = targetHeight;
            }
        }

        measuredWidth = finalWidth;
        measuredHeight = mask;
        setWidthInternal(finalWidth);
        setHeightInternal(mask);
        hasLaidOutChildren = childCount > 0;
    }
}
