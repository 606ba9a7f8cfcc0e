package app.core;

/** A node that a search over a node chain may stop at when its lock is held (SlotCallback's last kind). */
public interface Candidate {
}
