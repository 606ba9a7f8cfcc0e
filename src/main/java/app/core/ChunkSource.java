/*
 * Exposes a source object and reads a Spec chunk by cursor id.
 */
package app.core;

public interface ChunkSource {
    Object getSource();

    Spec readChunk(long targetCursorId);
}
