package app.core;

import androidx.core.view.WindowInsetsAnimationCompat;

/** A running window-insets animation as an OffsetCallbackBase hands it on: its info tells the insets it moves and how far. */
public final class OffsetAnimation {
    public final Info info;

    public OffsetAnimation(WindowInsetsAnimationCompat animation) {
        this.info = new Info(animation);
    }

    /** The animation's insets types (WindowInsetsCompat.Type flags; 8 is the IME) and its eased fraction. */
    public static final class Info {
        private final WindowInsetsAnimationCompat animation;

        Info(WindowInsetsAnimationCompat animation) {
            this.animation = animation;
        }

        public int getFlags() {
            return animation.getTypeMask();
        }

        public float getFraction() {
            return animation.getInterpolatedFraction();
        }
    }
}
