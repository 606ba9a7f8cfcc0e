/*
 * Holds the resumed result and label for a suspended IconRepository.loadIcon call, then re-enters
 * loadIcon with itself.
 */
package app.core;

public final class ChainedContinuation extends ResolvableSource {
    public Object result;
    public int label;
    public final IconRepository repository;

    public ChainedContinuation(IconRepository iconRepository, ResolvableSource resolvableSource) {
        super(resolvableSource);
        this.repository = iconRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The label's sign bit is set before re-entry, leaving its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return IconRepository.loadIcon(this.repository, null, null, this);
    }
}
