/*
 * Holds three CoseKey values and a PIN/UV auth protocol number, and writes them to a Parcel as
 * numbered fields. equals and hashCode cover the same four values. toString shows each key as its
 * byte form through DescriptorStringBuilder.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import java.util.Arrays;

public final class HmacSecretExtension extends ParcelBase {
    /**
     * Parcelable requires a static CREATOR, and this one comes from the shared ParcelCreator built
     * with argument 14.
     */
    public static final Parcelable.Creator<HmacSecretExtension> CREATOR = new ParcelCreator(14);

    public final CoseKey coseKeyAgreement;
    public final CoseKey saltEnc;
    public final CoseKey saltAuth;
    public final int pinUvAuthProtocol;

    public HmacSecretExtension(CoseKey coseKeyAgreement, CoseKey saltEnc, CoseKey saltAuth, int pinUvAuthProtocol) {
        this.coseKeyAgreement = coseKeyAgreement;
        this.saltEnc = saltEnc;
        this.saltAuth = saltAuth;
        this.pinUvAuthProtocol = pinUvAuthProtocol;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The position returned here is passed to endHeader at the end, so these two calls must
        // stay paired and wrap every field.
        int pos = ThemeColors.beginHeader(dest, 20293);
        // A null key is still written, as a null byte array, so fields 1 to 3 always reach
        // writeByteArray.
        ThemeColors.writeByteArray(dest, 1, coseKeyAgreement != null ? coseKeyAgreement.toBytes() : null);
        ThemeColors.writeByteArray(dest, 2, saltEnc != null ? saltEnc.toBytes() : null);
        ThemeColors.writeByteArray(dest, 3, saltAuth != null ? saltAuth.toBytes() : null);
        // field 4: a 4-byte int
        ThemeColors.writeHeader(dest, 4, 4);
        // The size of 4 given to writeHeader matches exactly this one writeInt.
        dest.writeInt(pinUvAuthProtocol);
        ThemeColors.endHeader(dest, pos);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof HmacSecretExtension)) return false;
        HmacSecretExtension that = (HmacSecretExtension) o;
        // Objects.equals makes two null keys count as equal. The class is final, so instanceof is
        // enough to match types.
        return Objects.equals(coseKeyAgreement, that.coseKeyAgreement)
                && Objects.equals(saltEnc, that.saltEnc)
                && Objects.equals(saltAuth, that.saltAuth)
                && pinUvAuthProtocol == that.pinUvAuthProtocol;
    }

    @Override
    public int hashCode() {
        // The int is boxed into the array, so the hash covers the same four fields as equals.
        return Arrays.hashCode(new Object[]{coseKeyAgreement, saltEnc, saltAuth, pinUvAuthProtocol});
    }

    @Override
    public String toString() {
        return "HmacSecretExtension{" +
                "coseKeyAgreement=" + DescriptorStringBuilder.describe(coseKeyAgreement == null ? null : coseKeyAgreement.toBytes()) +
                ", saltEnc=" + DescriptorStringBuilder.describe(saltEnc == null ? null : saltEnc.toBytes()) +
                ", saltAuth=" + DescriptorStringBuilder.describe(saltAuth == null ? null : saltAuth.toBytes()) +
                ", getPinUvAuthProtocol=" + pinUvAuthProtocol +
                '}';
    }
}
