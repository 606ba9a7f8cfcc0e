/*
 * For each set it is given, process wraps the LiveDataHolder callback in EmojiTask(19, callback).
 * On the main thread the task runs at once; on any other thread it is handed to AppHolder.post.
 */
package app.core;

import android.os.Looper;

import java.util.Set;

public final class MainThreadObserver extends NamedSetProcessor {
   public final LiveDataHolder callback;

   public MainThreadObserver(String[] query, LiveDataHolder callback) {
      super(query);
      this.callback = callback;
   }

   @Override
   public final void process(Set uris) {
      AppHolder holder = AppHolder.instance();
      EmojiTask task = new EmojiTask(19, this.callback);
      if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
         task.run();
      } else {
         holder.post(task);
      }

   }
}
