/*
 * Animations register themselves with their host on creation and start advancing at once. Forward
 * progress comes from the constructor; start() flips the direction and resets timing for the
 * backward leg.
 */
package app.core;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import java.util.ArrayList;

// Time-based animation: each update() moves progress by the elapsed time and asks the host view to redraw until it is done.
public final class ItemAnimation {
	public final AnimationHost host;
	public final AnimationListener listener;
	public final ValueResolver tracker=new ValueResolver(0);
	public final int duration, startTag, endTag;
	public boolean running=false, reverse=false;
	public float progress;
	public long startTime;
	public final Interpolator interpolator;
	public float speed;
	public final Rect bounds=new Rect();

	public ItemAnimation(AnimationHost host, AnimationListener listener, int props, int duration, int mode, Interpolator interpolator, int startTag, int endTag) {
		this.host=host;
		this.listener=listener;
		this.duration=duration;
		// Seeding the clock here keeps the first update's elapsed time near zero.
		startTime=System.nanoTime();
		// The host list is created lazily on first use.
		if (host.animations==null) host.animations=new ArrayList<>();
		host.animations.add(this);
		this.interpolator=interpolator;
		this.startTag=startTag;
		this.endTag=endTag;
		// Mode 3 keeps the animation registered after it reaches 1, so a later start() can run it
		// back.
		if (mode==3) reverse=true;

		// Speed is progress per millisecond. For example, props 200 with a 16 ms frame adds 16/200
		// = 0.08; props 0 finishes on the first update.
		speed=props==0 ? Float.MAX_VALUE : 1/(float)props;

		update();
	}

	// Once started, progress runs back towards 0; otherwise it runs towards 1. At the end the tags are stamped
	// and the animation is queued for removal from its host.
	public final void update() {
		final AnimationListener listener=this.listener;
		final AnimationHost host=this.host;
		final int endTag=this.endTag;
		final int startTag=this.startTag;
		final Interpolator interpolator=this.interpolator;
		if (running) {
			final long now=System.nanoTime();
			final long delta=now-startTime;
			startTime=now;
			// Multiplying nanoseconds by 1e-06 gives milliseconds, and progress is clamped at 0.
			if ((progress-=(float)(delta*1e-06)*speed)<0) progress=0;
			final float value=interpolator!=null ? interpolator.getInterpolation(progress) : progress;
			// A true return from onUpdate forces another redraw even after the end tags are
			// stamped.
			if (listener.onUpdate(value, now, listener.view, tracker)) {
				if (this.progress<=0) {
					if (startTag!=-1) listener.view.setTag(startTag, System.nanoTime());
					if (endTag!=-1) listener.view.setTag(endTag, null);
					host.pending.add(this);
				}
				AnimatedView view=host.view;
				view.invalidate();
			} else if (progress<=0) {
				if (startTag!=-1) listener.view.setTag(startTag, System.nanoTime());
				if (endTag!=-1) listener.view.setTag(endTag, null);
				host.pending.add(this);
			} else { // Animation not over yet: render more
				AnimatedView view=host.view;
				view.invalidate();
			}
		} else {
			final long now=System.nanoTime();
			final long delta=now-startTime;
			startTime=now;
			if ((progress+=(float)(delta*1e-06)*speed)>=1) progress=1;

			final float value=interpolator!=null ? interpolator.getInterpolation(progress) : progress;
			if (listener.onUpdate(value, now, listener.view, tracker)) {
				if (this.progress>=1) {
					if (startTag!=-1) listener.view.setTag(startTag, System.nanoTime());
					if (endTag!=-1) listener.view.setTag(endTag, null);
					// Reversible animations stay on the host so they remain available for the
					// backward run.
					if (!reverse) host.pending.add(this);
				}
				AnimatedView view=host.view;
				view.invalidate();
			} else if (progress>=1) {
				if (startTag!=-1) listener.view.setTag(startTag, System.nanoTime());
				if (endTag!=-1) listener.view.setTag(endTag, null);
				if (!reverse) host.pending.add(this);
			} else { // Animation not over yet: render more
				AnimatedView view=host.view;
				view.invalidate();
			}
		}
	}

	public final void start() {
		running=true;
		// A duration of -1 keeps the speed chosen in the constructor, and 0 makes the backward run
		// instant.
		if (duration!=-1) speed=duration==0 ? Float.MAX_VALUE : 1/(float)duration;
		AnimatedView view=host.view;
		view.invalidate();
		// The clock is reset here so the backward leg measures time from start() rather than from
		// the last update.
		startTime=System.nanoTime();
	}
}
