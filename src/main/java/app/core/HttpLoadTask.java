/*
 * Resumable step of an HTTP fetch that keeps the URL, any HttpException and the latest response,
 * and hands itself back to the launcher context's fetch on each resume.
 */
package app.core;

import dralalio.launcher.niagarald.LauncherContext;
import dralalio.launcher.util.exception.HttpException;

public final class HttpLoadTask extends ResolvableSource {
   public String url;
   public final LauncherContext self;
   public HttpException exception;
   public int state;
   public Object response;

   public HttpLoadTask(LauncherContext self, ResolvableSource parent) {
      super(parent);
      this.self = self;
   }

   @Override
   public final Object resume(Object result) {
      this.response = result;
      // OR with Integer.MIN_VALUE sets only the sign bit, keeping the lower bits of state intact.
      this.state = this.state | Integer.MIN_VALUE;
      return this.self.fetch(this);
   }
}
