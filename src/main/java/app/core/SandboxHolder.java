package app.core;

/**
 * What holds the sandbox search screen's view model while the screen is shown (StyledBox.holder).
 */
public final class SandboxHolder {
    public final SandboxViewModel viewModel;

    public SandboxHolder(SandboxViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
