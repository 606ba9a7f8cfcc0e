/*
 * Builds one value that a generated descriptor needs, chosen by kind: its element serializers, its
 * type parameters' descriptors, or its hash code. The hash-code kind reads the type parameters
 * through typeParameterDescriptors$delegate, so it relies on that delegate producing a
 * SerialDescriptor array.
 */
package app.core;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * The lazy parts of a GeneratedSerialDescriptor, by kind: 0 the serializers of its elements (none
 * when it has no generated serializer), 1 the descriptors of its type parameters, 2 its hash code
 * (from its name, its type parameters and its elements' names and kinds).
 */
public final class ChildSerializersLambda implements Function0 {
    /**
     * One shared empty array, so a descriptor without serializers gives an empty result rather
     * than null.
     */
    private static final KSerializer[] NONE = new KSerializer[0];

    public final GeneratedSerialDescriptor descriptor;
    public final int kind;

    public ChildSerializersLambda(GeneratedSerialDescriptor descriptor, int kind) {
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        GeneratedSerialDescriptor d = descriptor;
        switch (kind) {
            case 0: {
                // A null kind means there is no generated serializer; a null array from it also
                // falls back to NONE.
                KSerializer[] children = d.kind == null ? null : d.kind.childSerializers();
                return children == null ? NONE : children;
            }
            case 1: {
                KSerializer[] parameters = d.kind == null ? null : d.kind.typeParametersSerializers();
                if (parameters == null) {
                    // Unlike kind 0, this returns a fresh empty array on each call.
                    return new SerialDescriptor[0];
                }
                SerialDescriptor[] descriptors = new SerialDescriptor[parameters.length];
                for (int i = 0; i < parameters.length; i++) {
                    descriptors[i] = parameters[i].getDescriptor();
                }
                return descriptors;
            }
            // Any kind other than 0 or 1 lands here.
            default: {
                int result = d.getSerialName().hashCode();
                result = 31 * result + Arrays.hashCode((SerialDescriptor[]) d.typeParameterDescriptors$delegate.getValue());
                // Names and kinds are folded into two separate running hashes that start at 1,
                // then mixed in after the name and type parameters. With no elements both stay 1,
                // giving 31*(31*(31*nameHash+paramsHash)+1)+1.
                int names = 1;
                int kinds = 1;
                for (int i = 0; i < d.getElementsCount(); i++) {
                    SerialDescriptor element = d.getElementDescriptor(i);
                    names = 31 * names + element.getSerialName().hashCode();
                    kinds = 31 * kinds + element.getKind().hashCode();
                }
                result = 31 * result + names;
                return 31 * result + kinds;
            }
        }
    }
}
