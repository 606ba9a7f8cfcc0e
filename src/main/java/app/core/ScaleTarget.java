package app.core;

/**
 * What an animated reveal draws with: its scale (DialogAction: the source scale times the reveal's
 * progress), its value and its offset (DialogFlowLambda: a value that slides in from 24 units scaled by
 * the screen's metrics). Each setter keeps what it is given for the drawing to read.
 */
public class ScaleTarget {
    public ScaleProvider metrics;
    public float scale = 1f;
    public float value = 1f;
    public float offset;

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
