/*
 * Encodes a native library record as three named fields, arch, libraryName and buildId. It reads
 * each field from the NativeLibraryInfoImpl and adds it to the encoder context under its static
 * FieldDescriptor, using a single shared INSTANCE.
 */
package app.core;

import java.io.IOException;

public final class NativeLibrarySerializer implements EventExtension {
    public static final NativeLibrarySerializer INSTANCE = new NativeLibrarySerializer();
    public static final FieldDescriptor ARCH_KEY = FieldDescriptor.withName("arch");
    public static final FieldDescriptor LIBRARY_NAME_KEY = FieldDescriptor.withName("libraryName");
    public static final FieldDescriptor BUILD_ID_KEY = FieldDescriptor.withName("buildId");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // The casts require the object to be a NativeLibraryInfoImpl; any other NativeLibraryInfo
        // throws ClassCastException.
        objectEncoderContext.add(ARCH_KEY, ((NativeLibraryInfoImpl) ((NativeLibraryInfo) obj)).arch);
        objectEncoderContext.add(LIBRARY_NAME_KEY, ((NativeLibraryInfoImpl) ((NativeLibraryInfo) obj)).libraryName);
        objectEncoderContext.add(BUILD_ID_KEY, ((NativeLibraryInfoImpl) ((NativeLibraryInfo) obj)).buildId);
    }
}
