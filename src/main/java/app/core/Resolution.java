package app.core;

/** What a Resolver3 gives for a value, its ParamSpec and a context; no caller reads it yet. */
public interface Resolution {
}
