/*
 * Picks primaryNode when attached and secondaryNode otherwise, and keeps an animation observer and
 * a SuspendOwner updater in step with that choice. When configure or run see a changed input, they
 * unregister the active animation, call resolveNode to observe a new one and push the chosen node
 * and flags to the updater. attachToParent creates the updater once.
 */
package app.core;

public final class ViewStateController extends ControllerBase
		implements ViewStateCallbacks, Task {
	public ViewScope scope;
	public int index;
	public boolean attached;
	public ViewNode secondaryNode;
	public boolean reversed;
	public InteractionEmitter listener;
	public boolean visible;
	public SuspendOwner updater;
	public ViewNode primaryNode;
	public RegionObserver activeAnimation;
	public LayoutState state;
	/** The ripple alpha values of state, null without one (TaskDispatcher4 19). */
	public AlarmState alarmState;
	@Override
	public final boolean canScroll() {
		return false;
	}
	/**
	 * Acts only when the registry value differs from the cached state. primaryNode is cleared
	 * before resolveNode so that the stale node is not observed.
	 */
	@Override
	public final void run() {
		LayoutState z = (LayoutState)
				Registry.get(this, ViewStateKeys.STATE);
		if (!EqualityUtils.equal(z, state)) {
			state = z;
			primaryNode = null;
			RegionObserver activeAnimation = this.activeAnimation;
			if (activeAnimation != null)
				unregister(activeAnimation);
			this.activeAnimation = null;
			resolveNode();
			SuspendOwner updater = this.updater;
			if (updater != null)
				updater.update(index,
						attached ? primaryNode : secondaryNode,
						listener, scope, reversed, visible);
		}
	}
	@Override
	public final void syncVisibility() {
		boolean visibility = computeVisibility();
		if (visible != visibility) {
			visible = visibility;
			configure(index,
					attached ? primaryNode : secondaryNode,
					listener, scope, attached, reversed);
		}
	}
	public final void resolveNode() {
		RegionObserver activeAnimation = this.activeAnimation;
		ViewNode node;
		// With no active animation, an attached controller launches TaskDispatcher4 first. A null
		// node, or one whose spec sets skipAnimation, leaves nothing observed.
		if (activeAnimation == null) {
			if (attached)
				TaskRunner.launch(this,
						new TaskDispatcher4(19, this));
			node = attached ? primaryNode : secondaryNode;
			if (node == null || node.evaluator.spec.skipAnimation)
				return;
			activeAnimation = node.evaluator;
		} else {
			if (((AnimationEvaluator) activeAnimation).spec.skipAnimation)
				return;
		}
		startObserving(activeAnimation);
		this.activeAnimation = activeAnimation;
	}
	public final void configure(int index, ViewNode secondary,
					   InteractionEmitter listener, ViewScope scope,
					   boolean attached, boolean reversed) {
		this.scope = scope;
		this.index = index;
		boolean attachedChanged = false;
		boolean secondaryChanged = false;
		if (this.attached != attached) {
			this.attached = attached;
			attachedChanged = true;
		}
		if (!EqualityUtils.equal(this.secondaryNode, secondary)) {
			this.secondaryNode = secondary;
			secondaryChanged = true;
		}
		// The animation is rebuilt when attachment flips, or when the secondary node changed while
		// it is in use. A changed secondary while attached leaves it alone.
		if (attachedChanged || (secondaryChanged && !attached)) {
			RegionObserver activeAnimation = this.activeAnimation;
			if (activeAnimation != null)
				unregister(activeAnimation);
			this.activeAnimation = null;
			resolveNode();
		}
		this.reversed = reversed;
		this.listener = listener;
		boolean visibility = computeVisibility();
		visible = visibility;
		SuspendOwner updater = this.updater;
		if (updater != null)
			updater.update(index,
					this.attached ? primaryNode : secondaryNode,
					listener, scope, reversed, visibility);
	}
	@Override
	public final void attachToParent() {
		visible = computeVisibility();
		resolveNode();
		if (updater == null) {
			ViewScope scope = this.scope;
			ViewNode node = attached
					? primaryNode : secondaryNode;
			int index = this.index;
			boolean reversed = this.reversed;
			InteractionEmitter listener = this.listener;
			boolean visible = this.visible;
			SuspendOwner created = new SuspendOwner(index, node,
					listener, scope, reversed, visible);
			startObserving(created);
			updater = created;
		}
	}
	@Override
	public final void detachAnimation() {
		// The reference is kept, so a later resolveNode observes the same animation again instead
		// of choosing a node.
		RegionObserver activeAnimation = this.activeAnimation;
		if (activeAnimation != null)
			unregister(activeAnimation);
	}
	// Only a right-to-left direction hides the view, and only when index is not 1.
	public final boolean computeVisibility() {
		// When shouldUseInsets is false the direction is Ltr, so the view is visible for every
		// index.
		Direction direction = shouldUseInsets
				? BundleFactory.from(this).direction : Direction.Ltr;
		return direction != Direction.Rtl || index == 1;
	}
}
