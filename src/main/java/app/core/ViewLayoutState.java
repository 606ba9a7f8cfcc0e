/*
 * Mutable record of a view's layout bounds and size; the constructor sets only the view, and the
 * other fields start at zero.
 */
package app.core;

import android.view.View;

public final class ViewLayoutState {
	public final View view;
	public int left;
    public int top;
    public int right;
    public int bottom;
    public int width;
    public int height;
	
	public ViewLayoutState(View view) {
		this.view = view;
	}
}
