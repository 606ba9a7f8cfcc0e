/*
 * Abstract base for descriptors that change part of a wrapped kotlinx.serialization descriptor: a
 * subclass overrides only the members it alters, and the rest return the delegate's answer
 * unchanged. Its only state is the delegate, so every answer follows the delegate, with nothing
 * cached.
 */
package app.core;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

/** A SerialDescriptor that answers everything from the kotlinx.serialization descriptor it wraps. */
public abstract class ForwardingSerialDescriptor implements SerialDescriptor {
    /**
     * Set once by the constructor; subclasses read it to build their own answers.
     */
    protected final SerialDescriptor delegate;

    protected ForwardingSerialDescriptor(SerialDescriptor delegate) {
        this.delegate = delegate;
    }

    @Override
    public String getSerialName() {
        return delegate.getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return delegate.getKind();
    }

    @Override
    public boolean isNullable() {
        return delegate.isNullable();
    }

    @Override
    public boolean isInline() {
        return delegate.isInline();
    }

    @Override
    public List getAnnotations() {
        return delegate.getAnnotations();
    }

    @Override
    public int getElementsCount() {
        return delegate.getElementsCount();
    }

    /**
     * Index bounds and unknown names are the delegate's to handle, since each element method
     * passes its argument straight on.
     */
    @Override
    public String getElementName(int index) {
        return delegate.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return delegate.getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(int index) {
        return delegate.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return delegate.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return delegate.isElementOptional(index);
    }

    /**
     * Forwarded too, so a wrapper prints as the descriptor it wraps.
     */
    @Override
    public String toString() {
        return delegate.toString();
    }
}
