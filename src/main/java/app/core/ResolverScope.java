package app.core;

import org.koin.core.parameter.ParametersHolder;

/** The parameters that a definition is called with: Koin's ParametersHolder. */
public class ResolverScope extends ParametersHolder implements ParameterSet {

    public ResolverScope(ParametersHolder parameters) {
        super(parameters.getValues(), parameters.getUseIndexedValues());
    }
}
