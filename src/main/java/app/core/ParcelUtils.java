package app.core;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelUtils {
   public static final int FLAGS_NONE;

   static {
      FLAGS_NONE = 0;
      ParcelUtils.class.getClassLoader();
   }

   /**
    * Reads an int flag, then a Bundle only when that flag is nonzero.
    */
   public static Parcelable readNullableBundle(Parcel parcel) {
      Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
      // a leading 0 marks a null bundle
      if (parcel.readInt() == 0) {
         return null;
      }
      return creator.createFromParcel(parcel);
   }

   /**
    * Writes an int flag, then the Bundle when it is not null: what readNullableBundle reads.
    */
   public static void writeBundle(Parcel parcel, Bundle bundle) {
      parcel.writeTypedObject(bundle, FLAGS_NONE);
   }

   /**
    * Throws if any bytes remain unread; an exactly consumed parcel passes.
    */
   public static final void enforceFullyConsumed(Parcel parcel) {
      int unread = parcel.dataAvail();
      if (unread > 0) {
         throw new BadParcelableException(LogMessages.format("Parcel data not fully consumed, unread size: ", unread));
      }
   }

}
