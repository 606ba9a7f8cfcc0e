package app.core;

import kotlinx.serialization.encoding.CompositeDecoder;

/** Reads the elements of one structure (kotlinx.serialization's composite decoder). */
public interface StructuredDecoder extends CompositeDecoder {
}
