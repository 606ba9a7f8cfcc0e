/*
 * Handles a tap on one dot of a WormDotsIndicator by moving its pager to that dot's position, but
 * only while dots are clickable.
 */
package app.core;

import android.view.View;

import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

/**
 * Click listener for individual dots.
 */
public final class DotClickListener implements View.OnClickListener {
    public final WormDotsIndicator indicator;
    public final int position;

    public DotClickListener(WormDotsIndicator indicator, int position) {
        this.indicator = indicator;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (indicator.getDotsClickable()) {
            BaseDotsIndicator.Pager pager = indicator.getPager();
            // A missing pager counts as zero pages, so no position passes the check below and the
            // click does nothing.
            int count = pager != null ? pager.getCount() : 0;
            if (position < count) {
                // Moves the pager to the clicked dot, animated.
                indicator.getPager().setCurrentItem(position, true);
            }
        }
    }
}
