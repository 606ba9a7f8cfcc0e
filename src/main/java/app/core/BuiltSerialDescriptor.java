/*
 * Holds a descriptor's name, kind, element count, type parameters and nullability, plus the
 * element names and descriptors copied from a SerialDescriptorBuilder into arrays, and answers
 * every SerialDescriptor query from those fields. Per-element lookups index the two arrays
 * directly, and a name lookup scans the names array. Equality and hashing use the name, the kind
 * and the element arrays.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** A descriptor made from a SerialDescriptorBuilder: its name, kind and the elements the builder collected. */
public final class BuiltSerialDescriptor implements SerialDescriptor {
    public final String serialName;
    public final SerialKind kind;
    /**
     * Given apart from the builder's lists; BundleFactory.buildDescriptor passes the builder's
     * name count, so it matches the arrays' length there.
     */
    public final int elementsCount;
    public final List typeParameters;
    public final String[] elementNames;
    public final SerialDescriptor[] elementDescriptors;
    public final boolean nullable;

    public BuiltSerialDescriptor(String serialName, SerialKind kind, int elementsCount, List typeParameters, SerialDescriptorBuilder builder) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementsCount = elementsCount;
        this.typeParameters = typeParameters;
        // Copies the builder's lists into new arrays, so elements the builder gains later are not
        // seen here.
        this.elementNames = builder.elementNames.toArray(new String[0]);
        this.elementDescriptors = builder.elementDescriptors.toArray(new SerialDescriptor[0]);
        this.nullable = builder.nullable;
    }

    @Override
    public String getSerialName() {
        return serialName;
    }

    @Override
    public SerialKind getKind() {
        return kind;
    }

    @Override
    public boolean isNullable() {
        return nullable;
    }

    @Override
    public int getElementsCount() {
        return elementsCount;
    }

    @Override
    public String getElementName(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException rather than returning
        // null.
        return elementNames[index];
    }

    /** The element's index, or -3 (CompositeDecoder.UNKNOWN_NAME) for a name that is no element. */
    @Override
    public int getElementIndex(String name) {
        // The first match wins, so names [a, b, a] give 0 for "a".
        for (int i = 0; i < elementNames.length; i++) {
            if (elementNames[i].equals(name)) {
                return i;
            }
        }
        return -3;
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return Collections.emptyList();
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return elementDescriptors[index];
    }

    @Override
    public boolean isElementOptional(int index) {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BuiltSerialDescriptor)) {
            return false;
        }
        BuiltSerialDescriptor descriptor = (BuiltSerialDescriptor) other;
        // Type parameters and nullability are not compared, so descriptors differing only in those
        // are equal.
        return serialName.equals(descriptor.serialName) && kind.equals(descriptor.kind)
                && java.util.Arrays.equals(elementNames, descriptor.elementNames)
                && java.util.Arrays.equals(elementDescriptors, descriptor.elementDescriptors);
    }

    @Override
    public int hashCode() {
        // Hashes only fields that equals also compares, so equal descriptors always share a hash.
        return 31 * serialName.hashCode() + java.util.Arrays.hashCode(elementNames);
    }

    @Override
    public String toString() {
        return DescriptorStringBuilder.build(this);
    }
}
