/*
 * Describes a class-kind serial descriptor that is filled in step by step. The constructor sizes
 * the per-element arrays for a fixed count. addElement then fills names and optional flags in
 * order, and addAnnotation attaches annotations to the element added most recently. When the final
 * element is added, a name-to-index map is built for lookups. Child serializers, type-parameter
 * descriptors and the hash code are each computed lazily on first use, by a lambda that receives
 * this descriptor and a selector.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.EqualityUtils;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public class GeneratedSerialDescriptor implements SerialDescriptor, InternalDescriptor {
    public final String serialName;
    public final GenericSerializer kind;
    public final int elementCount;
    /**
     * Starts at -1 so the first addElement writes slot 0, and addAnnotation needs at least one
     * earlier addElement call.
     */
    public int currentIndex = -1;
    public final String[] elementNames;
    public final List<Annotation>[] elementAnnotations;
    public final boolean[] elementOptional;
    /**
     * Stays empty until the last element is added, so until then getElementIndex returns -3 and
     * getElementNames is empty.
     */
    public Map<String, Integer> indices = EmptyMapObject.EMPTY;
    /**
     * Selectors 0, 1 and 2 pick which computation the shared lambda class runs for each delegate.
     */
    public final LazyValue childSerializers$delegate = LazyDelegates.lazy(2, new ChildSerializersLambda(this, 0));
    public final LazyValue typeParameterDescriptors$delegate = LazyDelegates.lazy(2, new ChildSerializersLambda(this, 1));
    public final LazyValue hashCodeValue$delegate = LazyDelegates.lazy(2, new ChildSerializersLambda(this, 2));

    public GeneratedSerialDescriptor(String serialName, GenericSerializer kind, int i) {
        this.serialName = serialName;
        this.kind = kind;
        this.elementCount = i;
        String[] strArr = new String[i];
        for (int i2 = 0; i2 < i; i2++) {
            // Placeholder for slots that no addElement call has filled yet.
            strArr[i2] = "[UNINITIALIZED]";
        }
        this.elementNames = strArr;
        // A null entry means the element has no annotations; getElementAnnotations reports it as
        // an empty list.
        this.elementAnnotations = new List[i];
        this.elementOptional = new boolean[i];
    }

    @Override
    public final String getSerialName() {
        return this.serialName;
    }

    @Override
    public SerialKind getKind() {
        return KindConstants.classKind;
    }

    @Override
    public final int getElementsCount() {
        return this.elementCount;
    }

    @Override
    public final boolean isElementOptional(int i) {
        return this.elementOptional[i];
    }

    @Override
    public final String getElementName(int i) {
        return this.elementNames[i];
    }

    @Override
    public final int getElementIndex(String name) {
        Integer num = this.indices.get(name);
        if (num != null) {
            return num.intValue();
        }
        // Unknown names, and every name before the lookup map is built, map to -3.
        return -3;
    }

    @Override
    public final List<Annotation> getElementAnnotations(int i) {
        List<Annotation> list = this.elementAnnotations[i];
        return list == null ? EmptyList.INSTANCE : list;
    }

    @Override
    public SerialDescriptor getElementDescriptor(int i) {
        // The first call forces the child serializers to be computed, and later calls reuse them.
        return ((KSerializer[]) this.childSerializers$delegate.getValue())[i].getDescriptor();
    }

    @Override
    public final List<Annotation> getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public final Set<String> getElementNames() {
        // Duplicate element names collapse into one key here.
        return this.indices.keySet();
    }

    public final void addElement(String name, boolean z) {
        // Callers must add exactly elementCount elements in order, because an extra call indexes
        // past the end of the arrays.
        this.currentIndex++;
        String[] strArr = this.elementNames;
        int i = this.currentIndex;
        strArr[i] = name;
        this.elementOptional[i] = z;
        // Clears the slot so that addAnnotation starts a fresh list for this element.
        this.elementAnnotations[i] = null;
        // once the last element is added, build the name-to-index lookup
        if (i == this.elementCount - 1) {
            HashMap hashMap = new HashMap();
            for (int i2 = 0; i2 < strArr.length; i2++) {
                // A later duplicate overwrites an earlier one, so names a, b, a give a→2 and b→1.
                hashMap.put(strArr[i2], Integer.valueOf(i2));
            }
            this.indices = hashMap;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneratedSerialDescriptor)) {
            return false;
        }
        // Equality compares the serial name, the type-parameter descriptors, the element count,
        // and the serial name and kind of each element descriptor, but not element names or
        // optional flags.
        SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
        if (!this.serialName.equals(serialDescriptor.getSerialName())) {
            return false;
        }
        GeneratedSerialDescriptor generatedSerialDescriptor = (GeneratedSerialDescriptor) obj;
        if (!Arrays.equals((SerialDescriptor[]) this.typeParameterDescriptors$delegate.getValue(), (SerialDescriptor[]) generatedSerialDescriptor.typeParameterDescriptors$delegate.getValue()) || getElementsCount() != serialDescriptor.getElementsCount()) {
            return false;
        }
        int elementsCount = getElementsCount();
        for (int i = 0; i < elementsCount; i++) {
            if (!EqualityUtils.areEqual(getElementDescriptor(i).getSerialName(), serialDescriptor.getElementDescriptor(i).getSerialName()) || !EqualityUtils.areEqual(getElementDescriptor(i).getKind(), serialDescriptor.getElementDescriptor(i).getKind())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is computed once and cached by the lazy delegate.
        return ((Number) this.hashCodeValue$delegate.getValue()).intValue();
    }

    public final void addAnnotation(Annotation annotation) {
        // Targets the element added most recently.
        List<Annotation> list = this.elementAnnotations[this.currentIndex];
        if (list == null) {
            // Created only on the first annotation, with room for one entry.
            list = new ArrayList<>(1);
            this.elementAnnotations[this.currentIndex] = list;
        }
        list.add(annotation);
    }

    @Override
    public String toString() {
        return DescriptorStringBuilder.build(this);
    }
}
