package app.core;

/** The new-terms prompt as its privacy-policy summary reads it (LambdaDispatcher 20): the terms version it asks for. */
public class TermsMigrationPrompt {
    public final StateEnum policy;

    public TermsMigrationPrompt(StateEnum policy) {
        this.policy = policy;
    }
}
