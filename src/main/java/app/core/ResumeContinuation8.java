/*
 * Holds the suspended state of WallpaperManager2.runSuspend and resumes it. invokeSuspend records
 * the incoming result, sets the sign bit of resumeState and calls runSuspend again with itself. A
 * suspended marker is passed through; any other result is wrapped in a ResultWrapper.
 */
package app.core;

import app.core.EQl8yeIwxQadLq;

import dralalio.launcher.theming.wallpaper.management.WallpaperManager2;

public final class ResumeContinuation8 extends ResolvableSource {
   public int resumeState;
   public ScopeHolder context;
   public Receiver receiver;
   public Object result;
   public final WallpaperManager2 owner;

   public ResumeContinuation8(WallpaperManager2 owner, ResolvableSource continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resumeState |= -2147483648;
      Object x = this.owner.runSuspend(null, null, this);
      return x == EQl8yeIwxQadLq.COROUTINE_SUSPENDED ? x : new ResultWrapper(x);
   }
}
