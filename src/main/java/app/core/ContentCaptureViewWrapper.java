/*
 * Forwards content-capture events for one host view to a ContentCaptureSession, only on Android Q
 * (API 29) and later. Below that, every method does nothing, and the two that return values return
 * null. The session is stored as a plain Object and is turned back into a session at each call.
 * Ids for virtual children are derived from the host view's own autofill id.
 */
package app.core;

import android.os.Build;
import android.view.View;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureViewWrapper extends Object implements ContentCaptureNotifier {
   public final Object session;
   public final View view;

   public ContentCaptureViewWrapper(ContentCaptureSession session, View view) {
      this.session = session;
      this.view = view;
   }

   public final void notifyAllViewsDisappeared() {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         // Passes the host view's id with a one-element array holding Long.MIN_VALUE as the
         // virtual-id list.
         Preconditions.toContentCaptureSession(this.session).notifyViewsDisappeared(this.view.getAutofillId(), new long[]{Long.MIN_VALUE});
      }

   }

   public final ObjectHolder createVirtualStructure(AutofillId parentId, long virtualId) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         ViewStructure structure = Preconditions.toContentCaptureSession(this.session).newVirtualViewStructure(parentId, virtualId);
         // The structure is wrapped in an ObjectHolder tagged 15, so callers must handle the null
         // returned on older releases.
         return new ObjectHolder(15, structure);
      } else {
         return null;
      }
   }

   public final void notifyViewAppeared(ViewStructure structure) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         Preconditions.toContentCaptureSession(this.session).notifyViewAppeared(structure);
      }

   }

   public final void notifyViewDisappeared(AutofillId id) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         Preconditions.toContentCaptureSession(this.session).notifyViewDisappeared(id);
      }

   }

   public final AutofillId newAutofillId(long virtualId) {
      // Each child id combines the host view's autofill id with the given virtualId.
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Preconditions.toContentCaptureSession(this.session).newAutofillId(this.view.getAutofillId(), virtualId) : null;
   }

   public final void notifyTextChanged(AutofillId id, String text) {
      // Unlike the other methods, this one casts the session directly rather than going through
      // Preconditions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         ((ContentCaptureSession)this.session).notifyViewTextChanged(id, text);
      }

   }
}
