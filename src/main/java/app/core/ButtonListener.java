package app.core;

import kotlin.jvm.functions.Function0;

/** What a button item runs when it is tapped (ButtonFactory, ButtonItem). */
public interface ButtonListener extends Function0<Object> {
}
