/*
 * A Parcelable.Creator that serves several value classes, with the class chosen by the kind fixed
 * at construction. createFromParcel reads the object header to learn where this object's data
 * ends. It then reads field headers until that end, fills local defaults by field id, checks it
 * stopped exactly at the end, and builds the object. newArray returns an array typed to the same
 * kind's class.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back the safe-parcel value classes that their writeToParcel wrote, one kind per class: 2 BooleanFlag,
 * 4 FlagParcelable, 7 TimeRange, 9 StringParcelable, 14 HmacSecretExtension. Fields the reader does not know are skipped.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chooses both the reading branch and the array type; createFromParcel accepts only 2, 4, 7, 9
     * and 14.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // The returned end position bounds every loop below, so one object's reading never runs
        // into the next object's data.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        switch (kind) {
            case 2:
            case 4: {
                // Kinds 2 and 4 share one layout, a boolean as field 1, and differ only in the
                // class built. A parcel without field 1 yields false.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        value = SafeParcelReader.readBoolean(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // SafeParcelReader throws if the position is not exactly end, so a field read
                // short or long fails here instead of shifting later reads.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return kind == 4 ? new FlagParcelable(value) : new BooleanFlag(value);
            }
            case 7: {
                // Fields may arrive in any order, and a missing one keeps 0. The constructor takes
                // the kind first, unlike the field ids: fields 1=100, 2=3, 3=200 give new
                // TimeRange(3, 100, 200).
                long startMillis = 0L;
                int rangeKind = 0;
                long endMillis = 0L;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            startMillis = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            rangeKind = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            endMillis = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new TimeRange(rangeKind, startMillis, endMillis);
            }
            case 9: {
                // Stays null when field 1 is absent, and that null goes to the constructor.
                String id = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    if (SafeParcelReader.getFieldId(header) == 1) {
                        id = SafeParcelReader.createString(parcel, header);
                    } else {
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new StringParcelable(id);
            }
            case 14: {
                byte[] keyAgreement = null;
                byte[] saltEnc = null;
                byte[] saltAuth = null;
                // Each missing byte array stays null and gives a null CoseKey rather than a key
                // wrapping null; a missing protocol is 0.
                int pinUvAuthProtocol = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            keyAgreement = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 2:
                            saltEnc = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 3:
                            saltAuth = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        case 4:
                            pinUvAuthProtocol = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new HmacSecretExtension(keyAgreement == null ? null : new CoseKey(keyAgreement),
                        saltEnc == null ? null : new CoseKey(saltEnc),
                        saltAuth == null ? null : new CoseKey(saltAuth), pinUvAuthProtocol);
            }
            default:
                // An unlisted kind fails here, though newArray for the same kind returns a plain
                // Object array.
                throw new IllegalStateException("No parcelable of kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The typed array lets callers store the array as the kind's own class.
        switch (kind) {
            case 2:
                return new BooleanFlag[size];
            case 4:
                return new FlagParcelable[size];
            case 7:
                return new TimeRange[size];
            case 9:
                return new StringParcelable[size];
            case 14:
                return new HmacSecretExtension[size];
            default:
                return new Object[size];
        }
    }
}
