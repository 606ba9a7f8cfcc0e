package app.core;

/** The section host's stand-in definition (DefinitionFactory 0 builds it after resolving the SectionHost); it holds nothing. */
public final class SectionHostStub {
    public SectionHostStub() {
    }
}
