package app.core;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * A small holder. Its roles: the names a JSON reader selects among (of), an animation or animator
 * loaded for a fragment transition, and a kind with the values it was built with (primary,
 * secondary). Not here yet: fromTrack and toTrack (a converter pair, built nowhere in the build) and
 * attach.
 */
public final class BufferHolder2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Animation animation;
    public final Animator animator;
    public final String[] names;

    private BufferHolder2(int kind, Object primary, Object secondary, Animation animation, Animator animator, String[] names) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.animation = animation;
        this.animator = animator;
        this.names = names;
    }

    public BufferHolder2(Animator animator) {
        this(0, animator, null, null, animator, null);
    }

    public BufferHolder2(int kind, Object primary) {
        this(kind, primary, null, primary instanceof Animation ? (Animation) primary : null, null, null);
    }

    public BufferHolder2(int kind, Object primary, Object secondary) {
        this(kind, primary, secondary, null, null, null);
    }

    /** The names, in the order a reader's selection returns their index. */
    public static BufferHolder2 of(String... names) {
        return new BufferHolder2(0, null, null, null, null, names.clone());
    }
}
