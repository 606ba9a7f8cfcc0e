package dralalio.launcher.usage.survey;

import app.core.ItemKey;

/** The in-app survey: its answers go to the backend through api. */
public final class SurveyManager {

    /** The backend's survey endpoint. */
    public interface Api {
        Object submit(ItemKey response);
    }

    public final Api api;

    public SurveyManager(Api api) {
        this.api = api;
    }
}
