package app.core;

/** What a view owner calls once its prompt was answered (ViewEventListener, variant 0). */
public interface PromptHolder {
    void LONG_DELAY();
}
