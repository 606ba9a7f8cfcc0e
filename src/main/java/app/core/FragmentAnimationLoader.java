/*
 * Picks and loads, once per instance, the view animation or animator to run for a fragment in a
 * special-effects operation. loadAnimation reads the operation from the inherited value and uses
 * its final state and the enter flag to choose one of four animation values stored on the
 * fragment. When that value is 0, it falls back to a resource chosen from the transition code,
 * then loads the resource either as an Animation or as an Animator wrapped in a BufferHolder2. The
 * outcome, including null, is cached in cachedAnimation and animationLoaded is set, so later calls
 * return it without touching the fragment again. isVisibilityUnchanged reports when the view
 * already matches the target state.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.FragmentAccess;
import androidx.fragment.app.SpecialEffectsController;

import dralalio.launcher.R;

public final class FragmentAnimationLoader extends MessageRouterDelegate {
    /**
     * Result of the first loadAnimation call; it only has meaning once animationLoaded is true,
     * and it may be null.
     */
    public BufferHolder2 cachedAnimation;
    /**
     * Set after the first load, so a null result is cached too and is not loaded again.
     */
    public boolean animationLoaded;
    /**
     * When true, loadAnimation reads popEnterAnim or popExitAnim; when false, it reads enterAnim
     * or exitAnim.
     */
    public final boolean enter;

    /**
     * Returns null when no resource applies, when the container has a layout transition, or when
     * the loader yields null.
     */
    public final BufferHolder2 loadAnimation(Context context) {
        if (this.animationLoaded) {
            return this.cachedAnimation;
        }
        // The inherited value is cast to the operation whose fragment is being animated.
        SpecialEffectsController.Operation fragmentTransition = (SpecialEffectsController.Operation)value;
        BaseFragment baseFragment = (BaseFragment) fragmentTransition.getFragment();

        boolean hasNext;
        // Only a final state of VISIBLE sets hasNext. Within each pair of animations, hasNext picks the enter
        // one and its absence the exit one.
        if (fragmentTransition.getFinalState() == SpecialEffectsController.Operation.State.VISIBLE) {
            hasNext = true;
        }
        else {
            hasNext = false;
        }

        // Null animation info leaves both transition and animRes at 0, so nothing is loaded and
        // null is cached.
        FragmentAccess.AnimationValues state = FragmentAccess.animationInfo(baseFragment);
        int transition;
        if (state == null) {
            transition = 0;
        }
        else {
            transition = state.transition;
        }

        int animRes;
        if (this.enter) {
            if (hasNext) {
                if (state != null) {
                    animRes = state.popEnterAnim;
                }
                else {
                    animRes = 0;
                }
            }
            else if (state != null) {
                animRes = state.popExitAnim;
            }
            else {
                animRes = 0;
            }
        }
        else if (hasNext) {
            if (state != null) {
                animRes = state.enterAnim;
            }
            else {
                animRes = 0;
            }
        }
        else if (state != null) {
            animRes = state.exitAnim;
        }
        else {
            animRes = 0;
        }

        // Runs only after the four animation values and the transition have been copied into
        // locals, so this reset does not change the choice made above.
        FragmentAccess.setAnimations(baseFragment, 0, 0, 0, 0);
        View view = baseFragment.container;
        BufferHolder2 result = null;
        // Clears the visible-removing tag from the container when one is present.
        if (view != null && view.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            baseFragment.container.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup container = baseFragment.container;
        // When the container has a LayoutTransition, no animation is loaded and null is cached.
        if (container == null || container.getLayoutTransition() == null) {
            // Without an explicit animation, derive one from the transition type
            if (animRes == 0 && transition != 0) {
                // This is reached only when no explicit animation was set. For example, transition
                // 4097 gives fragment_open_enter when hasNext is true and fragment_open_exit when
                // it is false. 8194 and 4099 pick the close and fade pairs, and 4100 and 8197 read
                // the theme's activity open and close attributes. Any other non-zero code sets -1.
                if (transition != 4097) {
                    if (transition != 8194) {
                        if (transition != 8197) {
                            if (transition != 4099) {
                                if (transition != 4100) {
                                    animRes = -1;
                                }
                                else if (hasNext) {
                                    animRes = Defaults.getAttributeResourceId(context, android.R.attr.activityOpenEnterAnimation);
                                }
                                else {
                                    animRes = Defaults.getAttributeResourceId(context, android.R.attr.activityOpenExitAnimation);
                                }
                            }
                            else if (hasNext) {
                                animRes = R.animator.fragment_fade_enter;
                            }
                            else {
                                animRes = R.animator.fragment_fade_exit;
                            }
                        }
                        else if (hasNext) {
                            animRes = Defaults.getAttributeResourceId(context, android.R.attr.activityCloseEnterAnimation);
                        }
                        else {
                            animRes = Defaults.getAttributeResourceId(context, android.R.attr.activityCloseExitAnimation);
                        }
                    }
                    else if (hasNext) {
                        animRes = R.animator.fragment_close_enter;
                    }
                    else {
                        animRes = R.animator.fragment_close_exit;
                    }
                }
                else if (hasNext) {
                    animRes = R.animator.fragment_open_enter;
                }
                else {
                    animRes = R.animator.fragment_open_exit;
                }
            }
            if (animRes != 0) {
                // The resource type name decides the first attempt: an "anim" resource is tried as
                // an Animation first, and any other type as an Animator first.
                boolean isAnim = "anim".equals(context.getResources().getResourceTypeName(animRes));
                loading: {
                    if (isAnim) {
                        try {
                            Animation animation = AnimationUtils.loadAnimation(context, animRes);
                            if (animation != null) {
                                result = new BufferHolder2(9, animation);
                            }
                            // Leaves the labeled block even when the Animation is null, so the
                            // Animator attempt is skipped.
                            break loading;
                        }
                        catch (Resources.NotFoundException ex) {
                            // A missing resource is rethrown at once; any other runtime failure
                            // falls through to the Animator attempt below.
                            throw ex;
                        }
                        catch (RuntimeException ignored) {
                            // fall back to loading it as an animator
                        }
                    }
                    try {
                        Animator animator = AnimatorInflater.loadAnimator(context, animRes);
                        if (animator != null) {
                            result = new BufferHolder2(animator);
                        }
                    }
                    catch (RuntimeException ex) {
                        // An "anim" resource that also failed as an Animator rethrows; any other
                        // type gets a second try as an Animation.
                        if (isAnim) {
                            throw ex;
                        }
                        Animation animation = AnimationUtils.loadAnimation(context, animRes);
                        if (animation != null) {
                            result = new BufferHolder2(9, animation);
                        }
                    }
                }
            }
        }
        // Stored together with the flag, so every later call returns this result unchanged.
        this.cachedAnimation = result;
        this.animationLoaded = true;
        return result;
    }

    /**
     * The operation goes to the superclass; both methods cast the inherited value back to it.
     */
    public FragmentAnimationLoader(SpecialEffectsController.Operation continuation, boolean enter) {
        super(2, continuation);
        this.enter = enter;
    }

    /**
     * Whether the fragment's view already shows the operation's final state (any two states other than VISIBLE count
     * as the same), so that there is nothing to animate.
     */
    public final boolean isVisibilityUnchanged() {
        SpecialEffectsController.Operation operation = (SpecialEffectsController.Operation) value;
        View view = operation.getFragment().getView();
        // A fragment without a view has no current state, which counts as non-VISIBLE: with target
        // GONE the method returns true, and with target VISIBLE it returns false.
        SpecialEffectsController.Operation.State current = view == null ? null
                : SpecialEffectsController.Operation.State.Companion.asOperationState(view);
        SpecialEffectsController.Operation.State target = operation.getFinalState();
        return current == target || (current != SpecialEffectsController.Operation.State.VISIBLE
                && target != SpecialEffectsController.Operation.State.VISIBLE);
    }
}
