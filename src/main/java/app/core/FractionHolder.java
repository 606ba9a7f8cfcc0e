package app.core;

/** Keeps the fraction of a running animation (AnimationUpdateListener 2). */
public class FractionHolder {
    public float fraction;
}
