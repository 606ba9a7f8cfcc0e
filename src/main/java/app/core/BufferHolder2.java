package app.core;

import android.animation.Animator;
import android.view.animation.Animation;

/**
 * A small holder. Its roles: the names a JSON reader selects among (of), an animation or animator
 * loaded for a fragment transition, and a kind with the values it was built with (primary,
 * secondary). As a decay animation's converter (ActivityListModel) it holds toTrack, which turns a
 * value into its track, and fromTrack, which turns a track back into a value; nothing in the build sets
 * them yet. Not here yet: attach.
 */
public final class BufferHolder2 {
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Animation animation;
    public final Animator animator;
    public final String[] names;
    public Object toTrack;
    public Object fromTrack;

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
