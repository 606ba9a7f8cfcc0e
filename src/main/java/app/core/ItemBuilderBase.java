package app.core;

/** A builder that takes text piece by piece. */
public interface ItemBuilderBase {
    void append(String str);
}
