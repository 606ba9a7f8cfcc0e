package app.core;

/**
 * The kind of Pro that the inviting user holds (DialogAction's invite dialog picks the inviter's
 * reward text by it; no Pro at all is null): a lifetime licence or an active subscription.
 */
public enum SubscriptionType {
    LIFETIME, SUBSCRIPTION
}
