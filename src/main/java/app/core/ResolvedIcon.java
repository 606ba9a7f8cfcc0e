package app.core;

/** What an {@link IconResolver} gives for one icon request. */
public interface ResolvedIcon {
}
