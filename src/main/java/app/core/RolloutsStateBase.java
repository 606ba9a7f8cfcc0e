package app.core;

/** The base type of the rollout assignments' state (RolloutsState). */
public abstract class RolloutsStateBase {
}
