package core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class as the generated serializer of its outer class. */
@Retention(RetentionPolicy.CLASS)
public @interface SerializerMarker {
}
