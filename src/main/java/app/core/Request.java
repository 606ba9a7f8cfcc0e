/*
 * Contract for a cancellable request exposing its target, priority, parent request and fallback
 * priority.
 */
package app.core;

public interface Request {


    public abstract boolean isCancelled();


    public abstract RequestTarget getTarget();


    public abstract Priority getPriority();


    public abstract void cancel();

    public abstract Request getParent();


    public abstract Priority getFallback();
}
