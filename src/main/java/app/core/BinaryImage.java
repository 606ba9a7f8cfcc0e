/*
 * Value record for a loaded binary image, holding its base address, size, name and optional uuid.
 * Equality and hashing compare all four fields, and a null uuid matches only another null uuid.
 */
package app.core;

public final class BinaryImage extends ImageInfo {
    public final long baseAddress;
    public final long size;
    public final String name;
    public final String uuid;

    public BinaryImage(long baseAddress, long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ImageInfo)) {
            return false;
        } else {
            BinaryImage image = (BinaryImage)((ImageInfo)other);
            return this.baseAddress == image.baseAddress && this.size == image.size && this.name.equals(image.name) && (this.uuid == null ? image.uuid == null : this.uuid.equals(image.uuid));
        }
    }

    @Override
    public final int hashCode() {
        int hash = 1000003;
        long baseAddress = this.baseAddress;
        // Each long is folded into an int by XORing its high and low 32 bits; for example, a base
        // address of 0x100000002 folds to 1 ^ 2 = 3.
        int part = (int)(baseAddress ^ baseAddress >>> 32);
        int result = (part ^ hash) * 1000003;
        long size = this.size;
        part = (int)(size ^ size >>> 32);
        result = (result ^ part) * 1000003 ^ this.name.hashCode();
        part = result * 1000003;
        // A null uuid contributes 0, so the hash agrees with equals, which treats two null uuids
        // as equal.
        if (this.uuid == null) {
            hash = 0;
        } else {
            hash = this.uuid.hashCode();
        }
        return part ^ hash;
    }

    @Override
    public final String toString() {
        return TextUtil.appendAndFinish(new StringBuilder("BinaryImage{baseAddress=").append(this.baseAddress).append(", size=").append(this.size).append(", name=").append(this.name).append(", uuid="), this.uuid, "}");
    }
}
