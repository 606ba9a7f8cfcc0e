package app.core;

/** A callback hub that the voting tip presenter is given (VotingTipPresenter); it reads none of its members. */
public interface ListenerHub {
}
