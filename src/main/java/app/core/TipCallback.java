package app.core;

/** What a floating tip runs when its close or next button is clicked. */
public interface TipCallback {
    void invoke();
}
