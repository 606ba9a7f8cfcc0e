/*
 * A frame with the id PRIV carries an owner string and a byte array. equals compares owners and
 * array contents, and hashCode mixes both, so frames with equal bytes in separate arrays are
 * equal; toString shows only the owner.
 */
package app.core;

import java.util.Arrays;

public final class PrivateFrame extends BaseFrame {

    public final String owner;
    public final byte[] data;

    public PrivateFrame(String owner, byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public String toString() {
        return id + ": owner=" + owner;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        PrivateFrame other = (PrivateFrame) obj;
        return owner.equals(other.owner) && Arrays.equals(data, other.data);
    }

    @Override
    public int hashCode() {
        int result = HashCodes.combine(527, owner, 31);
        return Arrays.hashCode(data) + result;
    }

}
