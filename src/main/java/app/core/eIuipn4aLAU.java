package app.core;

import java.util.NoSuchElementException;

/** The first element of an array (Kotlin's Array.first); an empty array throws. */
public final class eIuipn4aLAU {
    private eIuipn4aLAU() {
    }

    public static Object X9lxr1ibLEwGXqaCVg9nbNovQ(Object[] array) {
        if (array.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        return array[0];
    }
}
