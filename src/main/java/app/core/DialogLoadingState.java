package app.core;

/**
 * Whether a dialog shows its loading indicator: AnimationContext.viewState, which a dialog's work sets on while
 * it runs (AssistantIconCoroutine.disableAssistantIcon), and the indicator that the work turns off again.
 */
public final class DialogLoadingState {
    public boolean isLoading;

    public void setLoading(boolean loading) {
        this.isLoading = loading;
    }

    /** Turns the indicator on while a lookup runs (WeatherHeaderUpdater). */
    public void markLoading() {
        this.isLoading = true;
    }
}
