package app.core;

/** What a ViewRange is made within (its constructor's third argument, which it does not keep). */
public interface RangeParent {
}
