package app.core;

import kotlinx.serialization.KSerializer;

/**
 * The reason the backend gives for refusing a takeout request (SerializerFactory2 13, 14). No file names
 * a reason, so it lists none: a refusal's code reaches the user as its text (TakeoutErrorUpdate).
 */
public enum TakeoutRequestError {
    ;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KSerializer serializer() {
            return (KSerializer) new SerializerFactory2(13).invoke();
        }
    }
}
