/*
 * Seven fixed kinds, listed in declaration order with no extra data.
 */
package app.core;

public enum ElementKind {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}
