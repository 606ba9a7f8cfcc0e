/*
 * An immutable six-field record that serves as PurchaseDetails. ownerName answers both the order
 * id and the purchase token, name the product, offset the purchase time, and descriptor the order
 * number. Purchase state comes from bits of accessFlags through small predicates that describe and
 * toString also render. copy builds a variant where chosen mask bits keep the original's fields.
 */
package app.core;

// Неизменяемая запись: строковые идентификаторы, время и битовые флаги
public final class MethodDescriptor implements PurchaseDetails {

    public final String ownerName;
    public final String name;
    public final long offset;
    public final String descriptor;
    public final String signature;
    public final int accessFlags;

    public MethodDescriptor(String ownerName, String name, long offset, String descriptor, String signature, int accessFlags) {
        this.ownerName = ownerName;
        this.name = name;
        this.offset = offset;
        this.descriptor = descriptor;
        this.signature = signature;
        this.accessFlags = accessFlags;
    }

    // Установленный бит маски оставляет значение поля из исходного объекта
    public static MethodDescriptor copy(MethodDescriptor md, String scalarType, long start, String descriptor, int functionIndex, int resultOffset) {
        // ownerName and signature always come from md. Bits 2, 4, 8 and 32 keep name, offset,
        // descriptor and accessFlags. For example, mask 6 keeps name and offset but takes the
        // descriptor and flags from the arguments.
        String newOwner = md.ownerName;
        String newScalarType = (resultOffset & 2) != 0 ? md.name : scalarType;
        long newStart = (resultOffset & 4) != 0 ? md.offset : start;
        String newDescriptor = (resultOffset & 8) != 0 ? md.descriptor : descriptor;
        String newSignature = md.signature;
        int newFunctionIndex = (resultOffset & 32) != 0 ? md.accessFlags : functionIndex;

        return new MethodDescriptor(newOwner, newScalarType, newStart, newDescriptor, newSignature, newFunctionIndex);
    }

    @Override
    public String describe() {
        String bitmap = DispatcherHolder.formatFlags(accessFlags);
        // Bit 8 of accessFlags marks the record voided and appends the suffix.
        String suffix = isVoided() ? " (Voided)" : "";
        return PurchaseDetails.super.describe() + "\nflags: " + bitmap + suffix;
    }

    @Override
    public String getProductId() {
        return name;
    }

    /**
     * The purchase's token, which the store's plan change names the purchase by: the first field (the
     * Purchase table's purchase_token, SwitchDispatcher 4/5), which getOrderId also gives.
     */
    public String getPurchaseToken() {
        return ownerName;
    }

    /** The products of the purchase, as the store lists them: its one product. */
    public java.util.List<String> getProducts() {
        // The list always holds exactly one entry, the product name.
        return java.util.Collections.singletonList(name);
    }

    @Override
    public String getOrderId() {
        return ownerName;
    }

    @Override
    public long getPurchaseTime() {
        return offset;
    }

    @Override
    public String getOrderNumber() {
        return descriptor;
    }

    @Override
    public boolean isAcknowledged() {
        return (accessFlags & 2) == 2;
    }

    public boolean isVoided() {
        return (accessFlags & 8) == 8;
    }

    public boolean isTestMethod() {
        // A record counts as a test when bit 128 is set or the name matches "test".
        boolean hasTestAnnotation = (accessFlags & 128) == 128;
        return hasTestAnnotation || StringMatcher.contains(name, "test", false);
    }

    public boolean isOpenAbstract() {
        // True only when bits 1024, 2 and 1 are all set, bit 8 is clear and the record is not a
        // test. Flags 1027 with the name "buy" give true, while 1035 adds bit 8 and gives false.
        if (isVoided()) return false;
        boolean isOpen = (accessFlags & 1024) == 1024;
        if (isOpen && isAcknowledged()) {
            return (accessFlags & 1) == 1 && !isTestMethod();
        }
        return false;
    }

    public boolean isOverridable() {
        // This requires bit 2 clear, while isOpenAbstract requires it set, so both can never be
        // true for the same flags. Flags 1025 give true; 1041 adds bit 16 and give false.
        if (isAcknowledged()) return false;
        boolean isOverride = (accessFlags & 16) == 16;
        boolean isPublicOpen = (accessFlags & 1) == 1 && (accessFlags & 1024) == 1024;
        return !isOverride && isPublicOpen && !isTestMethod();
    }

    @Override
    public int hashCode() {
        // The hash chains ownerName, name, offset and descriptor with multiplier 31, so a null
        // ownerName throws here. A null signature adds 0.
        int result = HashUtil.accumulateHash(MathUtils.accumulateLongHash(HashUtil.accumulateHash(ownerName.hashCode() * 31, name, 31), offset, 31), descriptor, 31);
        String sig = signature;
        return Integer.hashCode(accessFlags) + ((result + (sig == null ? 0 : sig.hashCode())) * 31);
    }

    @Override
    public boolean equals(Object other) {
        // Compares all six fields, matching what hashCode mixes, so equal records hash alike.
        if (this == other) return true;
        if (!(other instanceof MethodDescriptor)) return false;
        MethodDescriptor md = (MethodDescriptor) other;
        if (!EqualityUtils.areEqual(ownerName, md.ownerName)) return false;
        if (!EqualityUtils.areEqual(name, md.name)) return false;
        if (offset != md.offset) return false;
        if (!EqualityUtils.areEqual(descriptor, md.descriptor)) return false;
        if (!EqualityUtils.areEqual(signature, md.signature)) return false;
        return accessFlags == md.accessFlags;
    }

    @Override
    public String toString() {
        String bitmap = DispatcherHolder.formatFlags(accessFlags);
        // Only the name and the formatted flags appear, so records that differ in other fields can
        // print the same.
        return HashUtil.concat("Pe(s='", name, "', f=", bitmap, ")");
    }
}
