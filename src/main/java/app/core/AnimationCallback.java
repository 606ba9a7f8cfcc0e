package app.core;

/** Told when the springs of an {@link AnimatorGroup} start to move and when all of them have ended. */
public interface AnimationCallback {
    void onAnimationEnd();

    void onExit();
}
