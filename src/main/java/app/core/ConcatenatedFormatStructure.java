/*
 * Combines an ordered list of format elements into one format spec. getFormat collects each
 * element's FormatNode in list order, and getFormatTemplate merges each element's EventProvider
 * through BindingModuleInstaller.combine. Equality and hash depend only on the element list, so
 * two structures built from equal lists compare equal.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ConcatenatedFormatStructure implements FormatSpec {

    public final List<FormatElement> formats;

    public ConcatenatedFormatStructure(List<FormatElement> formats) {
        this.formats = formats;
    }

    @Override
    public FormatNode getFormat() {
        List<FormatNode> flattened =
                new ArrayList<>(AndroidOverridesKt.sizeOrDefault(formats, 10));
        Iterator<FormatElement> it = formats.iterator();
        while (it.hasNext()) {
            flattened.add(((FormatElement) it.next()).getFormat());
        }

        // A single part is returned as it is instead of being wrapped.
        if (flattened.size() == 1) {
            // For [a] this returns a's node itself; [a, b] and an empty list both get a new
            // FormatNode wrapping the list.
            return (FormatNode) CollectionsHelper.single(flattened);
        }
        return new FormatNode(flattened);
    }

    @Override
    public EventProvider getFormatTemplate() {
        List<EventProvider> accessors =
                new ArrayList<>(AndroidOverridesKt.sizeOrDefault(formats, 10));
        Iterator<FormatElement> it = formats.iterator();
        while (it.hasNext()) {
            accessors.add(((FormatElement) it.next()).getFormatTemplate());
        }
        return BindingModuleInstaller.combine(accessors);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof ConcatenatedFormatStructure) {
            List<FormatElement> otherFormats =
                    ((ConcatenatedFormatStructure) other).formats;
            return EqualityUtils.areEqual(this.formats, otherFormats);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.formats.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConcatenatedFormatStructure(");
        String list = CollectionsHelper.joinToString(formats, ", ", null, null, null, 62);
        return AliasMessages.appendClosing(sb, list, ')');
    }
}
