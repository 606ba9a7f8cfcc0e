package app.core;

/** The type of a FormatPair's second component. */
public interface SecondComponent {
}
