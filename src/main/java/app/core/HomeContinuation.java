/*
 * Holds the resume state of a suspended theme import. invokeSuspend records the resumed value and
 * re-enters importThemeFromUri with this object as its continuation and null for the first two
 * arguments.
 */
package app.core;

import dralalio.launcher.ui.HomeActivity;

public final class HomeContinuation extends ResolvableSource {
	public HomeActivity activity;
	public int resumeLabel;
	public final ThemeShareController controller;
	public Object result;
	public HomeContinuation(ThemeShareController controller, ResolvableSource resolvableSource) {
		super(resolvableSource);
		this.controller = controller;
	}
	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Sign bit marks the call as a resumption of this continuation.
		this.resumeLabel |= Integer.MIN_VALUE;
		return controller.importThemeFromUri(null, null, this);
	}
}
