package app.core;

/**
 * A lesson's progress as the backend answers it (IconLoadingCoroutine 13 reads it through BackendClient.execute
 * and hands it to its handler): the answer's text. A guess: no file shows its fields.
 */
public final class LessonProgress {
    public final String text;

    public LessonProgress(String text) {
        this.text = text;
    }
}
