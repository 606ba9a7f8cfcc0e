package app.core;

/** What a ValueConverter of the widget query (kind 29) is made from; the converter reads nothing of it. */
public interface ConverterSource {
}
