/*
 * Builds one platform feedback provider for a given scroll view and forwards every limit and
 * progress callback to it unchanged, so the platform decides what feedback to give.
 */
package app.core;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

/**
 * Forwards scroll events to a platform {@link ScrollFeedbackProvider} created for a {@link NestedScrollView}.
 */
public final class NestedScrollFeedback implements ScrollListener {
	public final ScrollFeedbackProvider feedbackProvider;

	public NestedScrollFeedback(NestedScrollView scrollView) {
		// Created once per instance; both callbacks reuse this provider for its whole lifetime.
		feedbackProvider = ScrollFeedbackProvider.createProvider(scrollView);
	}


	@Override
	public final void onScrollLimit(
			int index, int deltaX, int deltaY, boolean leftEdge) {
		feedbackProvider.onScrollLimit(index, deltaX, deltaY, leftEdge);
	}

	@Override
	public final void onScrollProgress(int index, int deltaX, int deltaY, int bottomEdge) {
		feedbackProvider.onScrollProgress(index, deltaX, deltaY, bottomEdge);
	}
}
