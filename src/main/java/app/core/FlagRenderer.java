package app.core;

/** Draws each flag it is handed at its time (OpcodeTask 20). */
public interface FlagRenderer {
    void draw(Spec flag, long time);

    static void drawFlag(FlagRenderer renderer, Spec flag, long time) {
        renderer.draw(flag, time);
    }
}
