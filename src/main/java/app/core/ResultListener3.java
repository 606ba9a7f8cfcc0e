package app.core;

/** Receives a result; implementations name the method onResult or accept2. */
public interface ResultListener3 {

    default void onResult(Object result) {
        accept2(result);
    }

    default void accept2(Object result) {
        onResult(result);
    }
}
