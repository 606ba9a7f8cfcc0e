package androidx.fragment.app;

/**
 * Reaches a Fragment's package-private animation info (the custom animations and transition that its transaction
 * set), setAnimations and transitioning flag, for app.core.FragmentAnimationLoader, which loads the animation of one
 * fragment operation, and app.core.AnimatorTransition, which runs it.
 */
public final class FragmentAccess {
    private FragmentAccess() {
    }

    /** The animations that a transaction set on a fragment; animationInfo gives none when nothing was set. */
    public static final class AnimationValues {
        public final int transition;
        public final int enterAnim;
        public final int exitAnim;
        public final int popEnterAnim;
        public final int popExitAnim;

        AnimationValues(Fragment.AnimationInfo info) {
            this.transition = info.mNextTransition;
            this.enterAnim = info.mEnterAnim;
            this.exitAnim = info.mExitAnim;
            this.popEnterAnim = info.mPopEnterAnim;
            this.popExitAnim = info.mPopExitAnim;
        }
    }

    public static AnimationValues animationInfo(Fragment fragment) {
        Fragment.AnimationInfo info = fragment.mAnimationInfo;
        return info == null ? null : new AnimationValues(info);
    }

    public static void setAnimations(Fragment fragment, int enter, int exit, int popEnter, int popExit) {
        fragment.setAnimations(enter, exit, popEnter, popExit);
    }

    /** Whether the fragment is in a transition that a back gesture can seek (Fragment.mTransitioning). */
    public static boolean isTransitioning(Fragment fragment) {
        return fragment.mTransitioning;
    }
}
