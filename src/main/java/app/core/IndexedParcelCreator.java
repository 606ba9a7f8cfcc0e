/*
 * Reads a ServiceRequestResponse from a parcel written in the safe-parcel format. The object
 * header gives the end position, then each field header's id sends its value into a local. Once
 * the end is reached and checked, the response is built from those locals.
 */
package app.core;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back the safe-parcel value classes that their writeToParcel wrote, one kind per class (as ParcelCreator
 * does): 17 ServiceRequestResponse. Fields the reader does not know are skipped.
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Kinds other than 17 fail at once, before anything is read.
        if (kind != 17) {
            throw new IllegalStateException("No parcelable of kind " + kind);
        }
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields absent from the parcel keep these defaults: status 0 and the rest null.
        int statusCode = 0;
        IBinder serviceBinder = null;
        IBinder clientBinder = null;
        PendingIntent pendingIntent = null;
        String message = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    serviceBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 3:
                    clientBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 4:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 6:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids such as 5 or 7 are skipped by their recorded length, so the next header is
                // read where it starts.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws when reading stopped anywhere but end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ServiceRequestResponse(statusCode, serviceBinder, clientBinder, pendingIntent, message);
    }

    @Override
    public Object[] newArray(int size) {
        // Other kinds get a plain Object array.
        return kind == 17 ? new ServiceRequestResponse[size] : new Object[size];
    }
}
