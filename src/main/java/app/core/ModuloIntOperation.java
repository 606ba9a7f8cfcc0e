package app.core;

public final class ModuloIntOperation extends AppCatalogHandle {
    public ModuloIntOperation(int i) {
        super(i);
    }

    @Override // app.core.AppCatalogHandle
    public final int modulo(int i, int i2) {
        // Java remainder keeps the dividend's sign, so -7 % 3 is -1; a zero divisor throws
        // ArithmeticException.
        return i % i2;
    }

    @Override // app.core.AppCatalogHandle
    public final int getWeight(int i) {
        // Every element counts with weight 1.
        return 1;
    }
}
