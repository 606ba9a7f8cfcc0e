package androidx.fragment.app;

/**
 * Reaches FragmentActivity's package-private fragment controller (mFragments) for app.core.HostActivity.controller,
 * which app.core.ActivityEventConsumer tells that the state is no longer saved.
 */
public final class FragmentActivityAccess {
    private FragmentActivityAccess() {
    }

    public static FragmentController fragments(FragmentActivity activity) {
        return activity.mFragments;
    }
}
