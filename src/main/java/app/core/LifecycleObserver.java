package app.core;

/**
 * StartupController's watch on the activities (registered on the activity-result dispatcher's
 * buffer while the accept-terms step runs): each refresh tries again to show the first-start
 * fragment in a started HomeActivity.
 */
public final class LifecycleObserver implements HostObserver {
    public final StartupController controller;

    public LifecycleObserver(StartupController controller) {
        this.controller = controller;
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onRefresh() {
        controller.showFirstFragment();
    }
}
