/*
 * Moves a pair of ConstraintLayout guidelines to follow window insets: the begin guideline is set
 * from the top inset and the end guideline from the bottom inset. The fixed index picks which
 * inset type mask is read, one for index 0 and another for every other index.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

public final class GuidelineInsetsListener
        implements InsetsListener
{
    public final Guideline beginGuideline;
    public final Guideline endGuideline;

    public final int index;


    public GuidelineInsetsListener(
            final Guideline beginGuideline,
            final Guideline endGuideline,
            final int index)
    {
        this.index = index;
        this.beginGuideline = beginGuideline;
        this.endGuideline = endGuideline;
    }


    @Override
    public final WindowInsetsCompat onApplyInsets(
            final View v,
            final WindowInsetsCompat insets)
    {
        // Index 0 reads one mask; any other value, negatives included, falls to the default branch
        // with a different mask.
        final int i = this.index;

        final Guideline start = this.beginGuideline;
        final Guideline end = this.endGuideline;

        switch (i)
        {
            case 0:

                // Read only for its side effect of initializing the holder class.
                FragmentCompanion unused = FullScreenVideoFragment.Companion;

                final Insets bars = insets.getInsets(535);

                start.setGuidelineBegin(bars.top);
                end.setGuidelineEnd(bars.bottom);
                // The insets are returned as received, not consumed.
                return insets;
            default:
                final Insets bars2 = insets.getInsets(519);

                start.setGuidelineBegin(bars2.top);
                end.setGuidelineEnd(bars2.bottom);
                return insets;
        }
    }
}
