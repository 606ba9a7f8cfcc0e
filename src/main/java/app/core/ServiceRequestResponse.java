/*
 * A parcelable reply holding a status code, two binders, a pending intent and a message, written
 * as id-tagged fields inside a size-framed object.
 */
package app.core;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ServiceRequestResponse extends ParcelBase {
   public static final Parcelable.Creator<ServiceRequestResponse> CREATOR = new IndexedParcelCreator(17);
   public final int statusCode;
   public final IBinder serviceBinder;
   public final IBinder clientBinder;
   public final PendingIntent pendingIntent;
   public final String message;

   public ServiceRequestResponse(int statusCode, IBinder serviceBinder, IBinder clientBinder, PendingIntent pendingIntent, String message) {
      this.statusCode = statusCode;
      this.serviceBinder = serviceBinder;
      this.clientBinder = clientBinder;
      this.pendingIntent = pendingIntent;
      this.message = message;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginObject returns where the header sits so finishObject can fill in the object's size
      // after every field is written; the two calls must enclose all writes.
      int headerPosition = ThemeColors.beginObject(parcel, 20293);
      // Id 1 gets a header declaring a 4-byte payload, which the raw int written next fills.
      ThemeColors.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.statusCode);
      ThemeColors.writeBinder(parcel, 2, this.serviceBinder);
      ThemeColors.writeBinder(parcel, 3, this.clientBinder);
      ThemeColors.writeParcelable(parcel, 4, this.pendingIntent, flags);
      // Ids run 1 to 4, then 6; no field is written under id 5.
      ThemeColors.writeString(parcel, 6, this.message);
      ThemeColors.finishObject(parcel, headerPosition);
   }
}
