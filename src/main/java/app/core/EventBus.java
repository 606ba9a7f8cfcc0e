package app.core;

import java.util.ArrayList;

/**
 * The card hub, also the Scheduler that the onboarding's controllers keep (StartupController, ConsentController,
 * LauncherConfigController): the first commit's survey posts its card through a Scheduler (ActionDispatcher 4).
 */
public class EventBus implements HostObserver, SubscriptionUpdater, Scheduler {
  public final ArrayList subscriptions = new ArrayList();
  
  public ColorListener listener;
  
  public boolean paused;
  
  public EventBus(ObserverHost host) {
    host.observers.register(this);
  }
  
  /**
   * Keeps at most one pair per event, matched by reference, and adds or drops it to match the
   * callback's answer. The hub is told from the main thread and from the app scope's workers (a survey's or a
   * tip's eligibility sync), so its list changes under the hub's lock; a reader takes the same lock.
   */
  public final synchronized void updateSubscription(MessageKey evt, NotificationCallback callback) {
    boolean hasSubscriber = callback.shouldSubscribe(evt);
    if (!hasSubscriber && this.subscriptions.isEmpty())
      return;
    int index = -1;
    int N = this.subscriptions.size();
    for (int i = 0; i < N; i++) {
      BindingPair obj = (BindingPair) this.subscriptions.get(i);
      if (obj.first == evt) {
        index = i;
        break;
      } 
    } 
    boolean isSubscribed = index != -1;
    // Nothing changes when the wanted state already holds, so repeated calls don't notify twice.
    if (hasSubscriber == isSubscribed)
      return; 
    // Removal also passes this new pair, not the stored one, to the listener.
    BindingPair subscription = new BindingPair(evt, callback);
    if (hasSubscriber) {
      this.subscriptions.add(subscription);
      // A pair added while paused is only shown on resume. Removal notifies even while paused.
      if (!this.paused && this.listener != null)
        this.listener.addWidgetView(subscription); 
    } else {
      this.subscriptions.remove(index);
      if (this.listener != null)
        this.listener.removeWidgetView(subscription); 
    } 
  }
  
  /**
   * Shows the card for evt with the action that picking it runs (the update tip): such a card is wanted until
   * it is dismissed (an ActionCard).
   */
  public final void updateSubscription(MessageKey evt, kotlin.jvm.functions.Function0<?> action) {
    updateSubscription(evt, new ActionCard(action));
  }

  /**
   * A card that runs its action when picked, wanted until it is dismissed: its dismissal (ActionDispatcher 3) stores
   * this version as the update tip's dismissed one (UpdateFlow), which AppUpdateChecker reads too.
   */
  public static final class ActionCard implements NotificationCallback {
    public final kotlin.jvm.functions.Function0<?> action;

    public ActionCard(kotlin.jvm.functions.Function0<?> action) {
      this.action = action;
    }

    @Override
    public boolean shouldSubscribe(MessageKey key) {
      UpdateFlow updateFlow = org.koin.java.KoinJavaComponent.get(UpdateFlow.class);
      return !Integer.valueOf(1619).equals(updateFlow.dismissedVersionPref.getValue());
    }

    /**
     * The card of the update tip, its one user (AppUpdateChecker, when this version's update is 30 or more days
     * stale): the app's update prompt's title and its "Update" button with the update icon, which runs the action.
     */
    @Override
    public TipCard createTip(MessageKey key, CardContext context) {
      return CardBuilder.build(context.builder, context, dralalio.launcher.R.string.update_prompt_outdated_title, null,
          dralalio.launcher.R.string.update_prompt_positive, dralalio.launcher.R.drawable.ic_ip_act_update,
          new ActionDispatcher(3, org.koin.java.KoinJavaComponent.get(UpdateFlow.class)), (card, view) -> action.invoke(), 0);
    }
  }

  @Override
  public final void onAttach() {}
  
  @Override
  public final synchronized void onRefresh() {
    if (!this.subscriptions.isEmpty())
      for (Object item : new ArrayList(this.subscriptions)) {
        BindingPair subscription = (BindingPair) item;
        updateSubscription(subscription.first, subscription.second);
      }
  }
  
  public final synchronized void setPaused(boolean paused) {
    this.paused = paused;
    // Pausing only hides views. The subscriptions list stays as it is, so resuming re-adds each
    // one.
    if (paused) {
      int N = this.subscriptions.size();
      for (int i = 0; i < N; i++) {
        BindingPair subscription = (BindingPair) this.subscriptions.get(i);
        if (this.listener != null)
          this.listener.removeWidgetView(subscription); 
      } 
    } else {
      int N = this.subscriptions.size();
      for (int i = 0; i < N; i++) {
        BindingPair subscription = (BindingPair) this.subscriptions.get(i);
        if (this.listener != null)
          this.listener.addWidgetView(subscription); 
      } 
    } 
  }

  /** The hub runs no timed work of its own (no file hands it any), so nothing is scheduled. */
  @Override
  public java.util.concurrent.ScheduledFuture schedule(AdapterLookup lookup) {
    return null;
  }
}
