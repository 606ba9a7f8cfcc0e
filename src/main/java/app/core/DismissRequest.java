package app.core;

/** A request to dismiss a tip or prompt (its dismiss handler answers true once it has handled it). */
public final class DismissRequest {
}
