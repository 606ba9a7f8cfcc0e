package app.core;

/** An item that a MutableItemList appends. */
public interface PlainItem {
}
