package app.core;

/** The banner that asks to set this app as the default home app; its button opens the prompt's download link (ClickActionLambda kind 18). */
public final class DefaultLauncherBanner {
    public final DefaultLauncherPrompt prompt;

    public DefaultLauncherBanner(DefaultLauncherPrompt prompt) {
        this.prompt = prompt;
    }
}
