package app.core;

import java.util.Collection;

public final class FilterPacksContinuation extends Y6SJFl5Hgvm5IamRN3dpl {

    public int label;

    public Collection items;

    public Object result;

    public final PackRepository repository;

    public FilterPacksContinuation(PackRepository repository, Y6SJFl5Hgvm5IamRN3dpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object JLPPtkJX8y3V(Object result) {
        this.result = result;
        // Flag the label so the suspend function knows it is being resumed
        label |= 0x80000000;
        // Returns whatever filterPacks yields, suspension marker included, without wrapping it.
        return repository.filterPacks(this);
    }
}
