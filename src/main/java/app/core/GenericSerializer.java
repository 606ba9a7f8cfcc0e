/*
 * Extends KSerializer with accessors for child and type-parameter serializer arrays.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public interface GenericSerializer extends KSerializer {

    KSerializer[] childSerializers();

    KSerializer[] typeParametersSerializers();
}
