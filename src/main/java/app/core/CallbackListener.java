/*
 * Marker type that extends BaseListener and adds no members.
 */
package app.core;

public interface CallbackListener extends BaseListener {
}
