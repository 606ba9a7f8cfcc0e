package app.core;

/**
 * A service type as the container hands it to the purchase controller (ProPurchaseController's
 * rewardSourceRef) and to the font settings (CounterHolder). Its holders call none of its members.
 */
public interface MainDispatcher {
}
