/*
 * A suspend lambda packs a screen mode and three booleans into a flag word and writes it as a
 * UsageEvent through the session's database. create copies every captured value into a new
 * instance with a new completion, and invoke runs that copy at once with the unit result.
 */
package app.core;

import android.database.SQLException;

public final class ModeUpdateContinuation extends SuspendLambdaBase implements ContinuationInterface {
   public final ScreenType mode;
   public final boolean isVisible;
   public final boolean isLocked;
   public final boolean isEditable;
   public final AppEntry options;
   public final Session session;
   public final long rowId;

   public ModeUpdateContinuation(final ScreenType mode, final boolean isVisible, final boolean isLocked,
                          final boolean isEditable, final AppEntry options, final Session session,
                          final long rowId, final Continuation2 completion) {
      super(2, completion);
      this.mode = mode;
      this.isVisible = isVisible;
      this.isLocked = isLocked;
      this.isEditable = isEditable;
      this.options = options;
      this.session = session;
      this.rowId = rowId;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      AppUtils.throwIfFailed(result);

      // Mode ordinals map to single-bit flags, everything else to 8
      int flags;
      // Ordinals 1, 2 and 4 give 1, 2 and 4; any other, such as 0 or 3, gives 8. With ordinal 2
      // and visible and editable set, the word is 2|16|64 = 82.
      switch(mode.ordinal()) {
      case 1:
         flags = 1;
         break;
      case 2:
         flags = 2;
         break;
      case 4:
         flags = 4;
         break;
      default:
         flags = 8;
      }

      if (isVisible) {
         flags |= 16;
      }

      if (isLocked) {
         flags |= 32;
      }

      int allFlags = flags;
      if (isEditable) {
         allFlags = flags | 64;
      }

      flags = allFlags;
      ComponentFolder itemKey = options.key;
      Session currentSession = session;
      // The event stores the session monitor's time zone offset in milliseconds alongside rowId
      // and the item's key.
      int offsetMillis = ((TimeZoneMonitor)currentSession.monitor).offsetMillis;
      UsageEvent event = new UsageEvent(rowId, offsetMillis, 0, itemKey, flags);

      try {
         SessionRecord record = currentSession.record;
         DbUtil.execute(record.db, false, true, new DialogAction(15, record, event));
      } catch (SQLException e) {
         ErrorReporter3.log(e);
      }

      return UnitResult.INSTANCE;
   }

   @Override
   public final Continuation2 create(final Continuation2 completion, final Object value) {
      return new ModeUpdateContinuation(mode, isVisible, isLocked, isEditable, options, session, rowId, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      TaskScope taskScope = (TaskScope)scope;
      ModeUpdateContinuation continuation = (ModeUpdateContinuation)create((Continuation2)completion, taskScope);
      UnitResult unit = UnitResult.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }
}
