/*
 * Defers building a serial descriptor until one of its members is first read, then keeps the
 * result and forwards every later query to it. The factory is called inside that first read and
 * not in the constructor, so a descriptor can be made before the descriptors it refers to exist.
 * Each member is a one-line pass-through, so the built descriptor alone decides names, kinds,
 * element counts and index ranges.
 */
package app.core;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * A serial descriptor whose original is made only when it is first read, so that descriptors that name
 * each other (JsonElement's members) can be built. The factory gives a descriptor or a serializer.
 */
public final class SerializerFactory implements SerialDescriptor {
    private final Function0<?> factory;
    /**
     * Null until the first member read fills it, and reused from then on.
     */
    private SerialDescriptor original;

    public SerializerFactory(Function0<?> factory) {
        this.factory = factory;
    }

    /**
     * Builds the descriptor at most once per successful read. A KSerializer result is unwrapped to
     * its descriptor. Any other result is cast to SerialDescriptor, so a factory that returns some
     * other type fails here with ClassCastException.
     */
    private SerialDescriptor original() {
        if (original == null) {
            Object made = factory.invoke();
            original = made instanceof KSerializer ? ((KSerializer<?>) made).getDescriptor() : (SerialDescriptor) made;
        }
        return original;
    }

    @Override
    public String getSerialName() {
        return original().getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return original().getKind();
    }

    @Override
    public boolean isNullable() {
        return original().isNullable();
    }

    @Override
    public boolean isInline() {
        return original().isInline();
    }

    @Override
    public List getAnnotations() {
        return original().getAnnotations();
    }

    @Override
    public int getElementsCount() {
        return original().getElementsCount();
    }

    /**
     * Index checks are left to the built descriptor, so an out-of-range index fails with whatever
     * that descriptor throws.
     */
    @Override
    public String getElementName(int index) {
        return original().getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return original().getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(int index) {
        return original().getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return original().getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return original().isElementOptional(index);
    }
}
