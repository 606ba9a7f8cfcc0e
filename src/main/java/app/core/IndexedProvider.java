package app.core;

import android.content.SharedPreferences;

public final class IndexedProvider implements Provider {
   public final int index;
   public final ActivityBase activity;

   public IndexedProvider(ActivityBase activity, int index) {
      this.index = index;
      this.activity = activity;
   }

   /**
    * Every call does a fresh scope lookup from the activity. Nothing is kept in this object.
    */
   @Override
   public final Object provide() {
      int index = this.index;
      ActivityBase activity = this.activity;
      // Indices 0 to 7 map to the services in the order below. Any other index, negative ones
      // included, returns ReportUploader, so an out-of-range index never fails here. The activity's
      // lazy services (ActivityBase) are resolved under the types the container hands them out as.
      switch (index) {
         case 0:
            return ScopeResolver.scopeOf(activity)
                  .get(ComponentFactory.keyOf(ThemeTarget.class), null, null);
         case 1:
            return ScopeResolver.scopeOf(activity)
                  .get(ComponentFactory.keyOf(SearchScreen.class), null, null);
         case 2:
            return ScopeResolver.scopeOf(activity)
                  .get(ComponentFactory.keyOf(ActionDispatcher7.class), null, null);
         case 3:
            return ScopeResolver.scopeOf(activity)
                  .get(ComponentFactory.keyOf(SharedPreferences.class), null, null);
         case 4:
            return ScopeResolver.scopeOf(activity)
                  .get(ComponentFactory.keyOf(ActionResultCollector.class), null, null);
         case 5:
            return ScopeResolver.scopeOf(activity)
                  .get(ComponentFactory.keyOf(PermissionRequester.class), null, null);
         case 6:
            return ScopeResolver.scopeOf(activity)
                  .get(ComponentFactory.keyOf(NotificationPublisher.class), null, null);
         case 7:
            return ScopeResolver.scopeOf(activity)
                  .get(ComponentFactory.keyOf(TermsMigrationController.class), null, null);
         default:
            return ScopeResolver.scopeOf(activity)
                  .get(ComponentFactory.keyOf(ReportUploader.class), null, null);
      }
   }
}
