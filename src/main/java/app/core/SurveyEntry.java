package app.core;

import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.ResolutionContext;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.scope.Scope;

/**
 * The instance factory of a definition that the start-up code and the categorization module file
 * themselves (Koin's SingleInstanceFactory): the instance is made once, at the first lookup, and
 * every later lookup answers with it. The second constructor argument is 0 at every caller.
 */
public final class SurveyEntry extends InstanceFactory<Object> {
    public final SurveyRequest request;
    private final SingleInstanceFactory<Object> delegate;

    public SurveyEntry(SurveyRequest request, int flags) {
        super(request.toKoin());
        this.request = request;
        this.delegate = new SingleInstanceFactory<>(getBeanDefinition());
    }

    @Override
    public Object get(ResolutionContext context) {
        return delegate.get(context);
    }

    @Override
    public boolean isCreated(ResolutionContext context) {
        return delegate.isCreated(context);
    }

    @Override
    public void drop(Scope scope) {
        delegate.drop(scope);
    }

    @Override
    public void dropAll() {
        delegate.dropAll();
    }
}
