/*
 * Operations over opaque message objects: equivalence and hashing of descriptors, an
 * initialization check, merging, sizing, reading from a byte range with an extension registry,
 * freezing, and per-field reading. Both reading methods may throw zzlk.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzmq;

public interface MessageSchema2 {
    boolean isEquivalent(FieldDescriptor first, FieldDescriptor second);

    boolean isInitialized(Object message);

    void mergeFrom(Object target, Object source);

    int getSerializedSize(FieldInfo info);

    void mergeFromBytes(Object message, byte[] data, int position, int limit, ExtensionRegistry registry) throws zzlk;

    void makeImmutable(Object message);

    int hashOf(FieldDescriptor descriptor);

    void readField(Object message, ProxyHolder reader) throws zzlk;

    FieldDescriptor getTypeface();
}
