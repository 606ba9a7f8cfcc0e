package app.core;

/** A resolved icon job; its record is the score update it yields (DialogActionHandler). */
public interface IconJob {
    ScoreUpdate toRecord();
}
