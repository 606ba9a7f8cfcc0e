package app.core;

/** A value read from JSON; {@link DisplayText} is its text form. */
public abstract class JsonElementValue {
}
