package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** The descriptor of a structure whose byte, char and short elements are written one by one. */
public interface ElementDescriptor extends SerialDescriptor {
}
