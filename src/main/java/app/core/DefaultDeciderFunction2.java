package app.core;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

public final class DefaultDeciderFunction2 extends FunctionReferenceImpl implements Function3 {

    public static final DefaultDeciderFunction2 DEFAULT_DECIDER = new DefaultDeciderFunction2(3, BindingModuleInstaller.class,
            "defaultDecider", "defaultDecider(ILcom/bekawestberg/loopinglayout/library/LoopingLayoutManager;I)I", 1);

    public DefaultDeciderFunction2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object i, Object loopingLayoutManager, Object n) {
        // The first and third arguments must be Numbers. They are unboxed to int before being
        // passed to defaultDecider, so other types throw ClassCastException.
        return BindingModuleInstaller.defaultDecider(((Number) i).intValue(), (LoopingLayoutManager) loopingLayoutManager,
                ((Number) n).intValue());
    }
}
