package app.core;

import java.util.Collection;

public final class FilterPacksContinuation extends Continuation {

    public int label;

    public Collection items;

    public Object result;

    public final PackRepository repository;

    public FilterPacksContinuation(PackRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the label so the suspend function knows it is being resumed
        label |= 0x80000000;
        // Returns whatever filterPacks yields, suspension marker included, without wrapping it.
        return repository.filterPacks(this);
    }
}
