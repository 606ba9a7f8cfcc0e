package app.core;

/** Checks the kind of a JSON element that a reader expects, as ValueConverter 21 asks. */
public final class JsonTypeChecker {
    /** The JSON context that the readers work in. */
    public static final JsonContext context = new JsonContext();

    private JsonTypeChecker() {
    }

    /** Fails because element is not of the kind named. */
    public static void expect(JsonElementValue element, String kind) {
        String found = element == null ? "null" : element.getClass().getSimpleName();
        throw new IllegalArgumentException("Element " + found + " is not a " + kind);
    }

    /** The element as a primitive (its text form); fails for any other kind. */
    public static DisplayText asPrimitive(JsonElementValue element) {
        if (element instanceof DisplayText) {
            return (DisplayText) element;
        }
        expect(element, "JsonPrimitive");
        return null;
    }
}
