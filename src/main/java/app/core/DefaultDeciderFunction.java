/*
 * Adapts BindingModuleInstaller.defaultDecider, which takes an int, a LoopingLayoutManager and an
 * int and returns an int, to a generic three-argument function. The shared DEFAULT_DECIDER
 * instance records arity 3 and the JVM signature of that method.
 */
package app.core;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

public final class DefaultDeciderFunction extends FunctionReferenceImpl implements Function3 {

    public static final DefaultDeciderFunction DEFAULT_DECIDER = new DefaultDeciderFunction(3, BindingModuleInstaller.class,
            "defaultDecider", "defaultDecider(ILcom/bekawestberg/loopinglayout/library/LoopingLayoutManager;I)I", 1);

    public DefaultDeciderFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object i, Object loopingLayoutManager, Object n) {
        return BindingModuleInstaller.defaultDecider(((Number) i).intValue(), (LoopingLayoutManager) loopingLayoutManager,
                ((Number) n).intValue());
    }
}
