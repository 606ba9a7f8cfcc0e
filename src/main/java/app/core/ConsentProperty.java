package app.core;

import kotlin.reflect.KProperty;

/** A property reference, as a class lists the properties that it delegates. */
@SuppressWarnings("rawtypes")
public interface ConsentProperty extends KProperty {
}
