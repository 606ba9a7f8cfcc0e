package app.core;

/**
 * What an ActionController binds to hear its actions (Subscribable.attach); the icon pack screens hand one on as the
 * selected pack's subscription. No caller uses a member of it.
 */
public interface Subscriber {
}
