package app.core;

/**
 * The sandbox search's box: whether it is active, and the holder of its screen's view model while the
 * screen is shown (null otherwise). CalculatorDispatcher kind 11 turns it off.
 */
public class StyledBox {
    public SandboxHolder holder;
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
