package app.core;

/**
 * How a theme colours its text; ThemeTextColorStrategyPayload carries two of them, compared by
 * reference: the font dialog reads the current text colour mode from one ({@link #get}) and opens
 * the colour mode dialog through the other ({@link #show}).
 */
public interface TextColorStrategy {
    /** The text colour mode this strategy stands for now (a number). */
    Object get();

    /** Runs this strategy's action (the payload's openDialog opens the colour mode dialog). */
    void show();
}
