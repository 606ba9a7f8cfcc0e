package app.core;

import java.util.Set;

/** A serial descriptor that keeps the set of its element names (GeneratedSerialDescriptor). */
public interface InternalDescriptor {
    Set<String> getElementNames();
}
