package app.core;

/** The screen that hosts a list section, with the model whose list the section shows (FavoritesOnboardingStep). */
public class HostScreen {
    public final Object model;

    public HostScreen(Object model) {
        this.model = model;
    }
}
