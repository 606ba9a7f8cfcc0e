package app.core;

/** A filter of an icon pack's layers (ApplyIconsCallback's layer names; LayerSource's layers). */
public interface LayerFilter {

    /**
     * The layers that the request asks for. No file shows how a request selects among them: all of them
     * (a guess, LauncherTaskContinuation 11).
     */
    static Object forLayer(Object layers, LayerRequest request) {
        return layers;
    }
}
