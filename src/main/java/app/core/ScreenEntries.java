package app.core;

import kotlin.enums.EnumEntries;

/** The constants of an enum as a list, in declaration order: Kotlin's EnumEntries under the Java name. */
public interface ScreenEntries<E extends Enum<E>> extends EnumEntries<E> {
}
