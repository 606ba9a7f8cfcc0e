package app.core;

public final class TaskRunnable extends BaseTask {
   public final TaskRunner host;

   /**
    * Stores the host, which is run each time the task executes.
    */
   public TaskRunnable(TaskRunner host) {
      this.host = host;
   }

   @Override
   public final void execute() {
      // Runs the host on whichever thread calls execute.
      this.host.run();
   }
}
