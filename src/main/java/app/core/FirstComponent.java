package app.core;

/** The type of a FormatPair's first component. */
public interface FirstComponent {
}
