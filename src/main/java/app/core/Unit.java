package app.core;

/**
 * The "no value" result of actions and suspend lambdas written in Java (Kotlin's Unit for the Java files;
 * Kotlin files in this package import kotlin.Unit). INSTANCE, instance and RESULT are the one object.
 */
public final class Unit {

    public static final Unit INSTANCE = new Unit();

    public static final Unit instance = INSTANCE;

    public static final Unit RESULT = INSTANCE;

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
