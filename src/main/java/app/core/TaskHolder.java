package app.core;

import java.util.List;

/** Something dismissed with an animation (TaskDispatcher4 18): dismissWithAnimation starts it and gives the callbacks run once it ends. */
public interface TaskHolder {
    List<Runnable> dismissWithAnimation();
}
