/*
 * Maps between item views and adapter positions, and reports the first and last visible positions.
 */
package app.core;

import android.view.View;

		public interface ViewPositionProvider {
    View getItemView(int i);

    int getFirstVisiblePosition();

    int getItemPosition(View view);

    int getLastVisiblePosition();

    int getViewPosition(View view);
}
