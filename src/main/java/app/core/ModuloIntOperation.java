/*
 * Span lookup in which every item takes exactly one span, so an item's span index is its position
 * modulo the span count.
 */
package app.core;

public final class ModuloIntOperation extends AppCatalogHandle {
    public ModuloIntOperation(int i) {
        super(i);
    }

    @Override // GridLayoutManager.SpanSizeLookup
    public final int getSpanIndex(int i, int i2) {
        // For example, position 7 with 3 spans gives index 1.
        return i % i2;
    }

    @Override // GridLayoutManager.SpanSizeLookup
    public final int getSpanSize(int i) {
        return 1;
    }
}
