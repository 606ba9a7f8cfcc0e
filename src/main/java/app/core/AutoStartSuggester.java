/*
 * Runs one of four device checks, picked by mode: whether removable external storage is mounted,
 * whether Permission.PRIMARY is granted, whether the installer package equals a fixed store
 * package name, and which battery or auto-start suggestion applies. create clones the block with
 * the same mode and context for a new completion, invoke starts that clone with Unit.INSTANCE, and
 * invokeSuspend routes by mode to one private method.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.PowerManager;

import java.io.File;

public final class AutoStartSuggester extends SuspendLambdaBase implements ContinuationInterface {
   /**
    * Values outside 0 to 2 behave as 3, since every switch sends them to its default branch.
    */
   public final int mode;
   public final Context context;

   public AutoStartSuggester(int mode, Context context, Continuation2 completion) {
      super(2, completion);
      this.mode = mode;
      this.context = context;
   }

   @Override
   public final Continuation2 create(Continuation2 completion, Object value) {
      Context ctx = context;
      switch (mode) {
         case 0:
            return new AutoStartSuggester(0, ctx, completion);
         case 1:
            return new AutoStartSuggester(1, ctx, completion);
         case 2:
            return new AutoStartSuggester(2, ctx, completion);
         default:
            return new AutoStartSuggester(3, ctx, completion);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      Object result;
      switch (mode) {
         case 0:
            // create ignores the scope, so each call runs a fresh clone holding only mode and
            // context.
            result = ((AutoStartSuggester)this.create((Continuation2)completion, scope)).invokeSuspend(Unit.INSTANCE);
            break;
         case 1:
            result = ((AutoStartSuggester)this.create((Continuation2)completion, scope)).invokeSuspend(Unit.INSTANCE);
            break;
         case 2:
            result = ((AutoStartSuggester)this.create((Continuation2)completion, scope)).invokeSuspend(Unit.INSTANCE);
            break;
         default:
            result = ((AutoStartSuggester)this.create((Continuation2)completion, scope)).invokeSuspend(Unit.INSTANCE);
            break;
      }
      return result;
   }

   @Override
   public final Object invokeSuspend(Object inSource) {
      Object newSource = inSource;
      Object result;
      switch (mode) {
         case 0:
            result = this.invokeSuspend1(newSource);
            break;
         case 1:
            result = this.invokeSuspend2(newSource);
            break;
         case 2:
            result = this.invokeSuspend3(newSource);
            break;
         default:
            result = this.invokeSuspend4(newSource);
            break;
      }
      return result;
   }

   private final Object invokeSuspend1(Object result) {
      Object failure = result;
      // Each check first hands its resumed value to AppUtils.throwIfFailed.
      AppUtils.throwIfFailed(failure);
      boolean value;
      try {
         Context fragment = context;
         // Removable primary storage decides directly; otherwise the first removable app files
         // directory does, e.g. dirs [internal, card] with only card removable compare card's
         // state to "mounted".
         if (Environment.isExternalStorageRemovable()) {
            value = "mounted".equals(Environment.getExternalStorageState());
         } else {
            File removable = null;
            File[] fileArray = fragment.getExternalFilesDirs(null);
            if (fileArray != null) {
               for (File file : fileArray) {
                  if (file != null && Environment.isExternalStorageRemovable(file)) {
                     removable = file;
                     break;
                  }
               }
            }
            if (removable != null) {
               value = EqualityUtils.areEqual(Environment.getExternalStorageState(removable), "mounted");
            } else {
               value = false;
            }
         }
      } catch (Exception e) {
         // Any exception is logged through ErrorReporter3 and reported as false, as is a missing
         // removable directory.
         ErrorReporter3.log(e);
         value = false;
      }
      return value;
   }

   private final Object invokeSuspend2(Object result) {
      Object failure = result;
      AppUtils.throwIfFailed(failure);
      int permissionResult = androidx.core.content.PermissionChecker.checkSelfPermission(context, Permission.PRIMARY);
      // Zero is PermissionChecker's granted result; its denied results are negative and yield
      // false.
      return permissionResult == 0;
   }

   private final Object invokeSuspend3(Object result) {
      Object failure = result;
      AppUtils.throwIfFailed(failure);
      String installer = Analytics.getInstallerPackage(context.getPackageManager());
      return EqualityUtils.areEqual(installer, "com.android.vending");
   }

   private final Object invokeSuspend4(Object result) {
      int shouldSuggestBatteryOptimization;
      Object failure = result;
      AppUtils.throwIfFailed(failure);
      PowerManager powerManager = (PowerManager) context.getSystemService("power");
      // A missing PowerManager leaves the battery flag 0; otherwise it is 1 while the fixed
      // package is not exempt.
      if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations("com.example.app")) {
         shouldSuggestBatteryOptimization = 1;
      } else {
         shouldSuggestBatteryOptimization = 0;
      }
      boolean canAutoStart = false;
      // Auto-start counts only if the intent exists and the query returns a non-empty list; a
      // throwing query leaves it false.
      Intent intent = RestartClickListener.batterySettingsIntent();
      if (intent != null) {
         try {
            canAutoStart = !Analytics.queryIntents(context.getPackageManager(), intent, 6).isEmpty();
         } catch (Exception ignored) {
         }
      }
      // Both flags give SUGGEST_BOTH, battery alone SUGGEST_DISABLE_BATTERY_OPTIMIZATION,
      // auto-start alone SUGGEST_ENABLE_AUTO_START, neither SUGGEST_NONE.
      return shouldSuggestBatteryOptimization != 0 && canAutoStart ? SuggestionType.SUGGEST_BOTH : (shouldSuggestBatteryOptimization != 0 ? SuggestionType.SUGGEST_DISABLE_BATTERY_OPTIMIZATION : (canAutoStart ? SuggestionType.SUGGEST_ENABLE_AUTO_START : SuggestionType.SUGGEST_NONE));
   }
}
