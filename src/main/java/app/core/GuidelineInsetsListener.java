package app.core;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;

/**
 * Moves two guidelines to follow the leading and trailing edges of an insets type chosen by index.
 */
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
    public final InsetsSnapshot onApplyInsets(
            final View v,
            final InsetsSnapshot insets)
    {
        final int i = this.index;

        final Guideline start = this.beginGuideline;
        final Guideline end = this.endGuideline;

        switch (i)
        {
            // Only index 0 reads type 535. Every other index, negatives included, takes the
            // default branch with 519.
            case 0:

                // Read only for its side effect of initializing the holder class.
                FragmentCompanion unused = FullScreenVideoFragment.Companion;

                final ThumbState bars = insets.impl.insetsOf(535);

                start.setGuidelineBegin(bars.leading);
                end.setGuidelineEnd(bars.trailing);
                // Returns the snapshot it received without change.
                return insets;
            default:
                final ThumbState bars2 = insets.impl.insetsOf(519);

                start.setGuidelineBegin(bars2.leading);
                end.setGuidelineEnd(bars2.trailing);
                return insets;
        }
    }
}
