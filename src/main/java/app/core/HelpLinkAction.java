/*
 * Launches a VIEW intent for one of two help articles, using the activity from a
 * SmallImageViewHolder and the View given with it. Variant 0 picks the voting-results article and
 * any other value picks the general article. create casts its three arguments, builds a new action
 * with arity 3, stores the holder and view on it, and runs invoke right away.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.Iggxu3NMIiEWlZaeE;

public final class HelpLinkAction extends SuspendLambdaBase implements SuspendFunction3 {
	/**
	 * Only 0 is tested, so every other value takes the default branch.
	 */
	public final int variant;
	/**
	 * Set by create just before invoke, which reads holder and view without null checks.
	 */
	public SmallImageViewHolder holder;
	public View view;

	public HelpLinkAction(int arity, int variant, Continuation2 completion) {
		super(arity, completion);
		this.variant = variant;
	}

	@Override
	public Object invoke(Object p1) {
		int variant = this.variant;
		Iggxu3NMIiEWlZaeE unitResult = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
		switch (variant) {
			case 0: {
				SmallImageViewHolder holder = this.holder;
				var view = this.view;
				// Called with p1 before the holder is touched, so a failing check stops the intent
				// from being started.
				AppUtils.throwIfFailed(p1);
				var baseActivity = holder.activity;
				Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://help.app.example/article/169-anycon-voting-results"));
				AppUtils.startActivitySafely(intent, baseActivity, view);
				return unitResult;
			}
			default: {
				SmallImageViewHolder holder2 = this.holder;
				var view2 = this.view;
				AppUtils.throwIfFailed(p1);
				var baseActivity2 = holder2.activity;
				Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://help.app.example/article/149-anycons"));
				AppUtils.startActivitySafely(intent2, baseActivity2, view2);
				return unitResult;
			}
		}
	}

	@Override
	public Object create(Object p1, Object p2, Object p3) {
		int variant = this.variant;
		Iggxu3NMIiEWlZaeE unitResult = Iggxu3NMIiEWlZaeE.CNgszdRYJt5id8JyAvJCfEG;
		SmallImageViewHolder holder = (SmallImageViewHolder) p1;
		View view = (View) p2;
		Continuation2 completion = (Continuation2) p3;
		switch (variant) {
			case 0: {
				// The variant is passed on as 0 or 1, which keeps the choice of article the same
				// as on this instance.
				HelpLinkAction action = new HelpLinkAction(3, 0, completion);
				action.holder = holder;
				action.view = view;
				// create returns only after invoke has finished and the intent has been handed to
				// startActivitySafely. Both methods return the same constant.
				action.invoke(unitResult);
				return unitResult;
			}
			default: {
				HelpLinkAction action2 = new HelpLinkAction(3, 1, completion);
				action2.holder = holder;
				action2.view = view;
				action2.invoke(unitResult);
				return unitResult;
			}
		}
	}
}
