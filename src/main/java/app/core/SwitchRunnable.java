/*
 * Runs one of two actions on a HomeWidgetHostView, chosen by an index fixed at construction.
 */
package app.core;

public final class SwitchRunnable implements Runnable {
    public final int index;

    public final HomeWidgetHostView target;

    public SwitchRunnable(HomeWidgetHostView getTarget, int i) {
        this.index = i;
        this.target = getTarget;
    }

    @Override
    public final void run() {
        int i = this.index;
        HomeWidgetHostView hostView = this.target;
        // Index 0 shows the error view; any other value advances the view and reschedules it.
        switch (i) {
            case 0:
                hostView.showErrorView();
                return;
            default:
                HomeWidgetHostView.advanceAndReschedule(hostView);
        }
    }
}
