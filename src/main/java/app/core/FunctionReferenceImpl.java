package app.core;

/** A callable reference to a named top-level or static function (see FunctionReferenceBase). */
public class FunctionReferenceImpl extends FunctionReferenceBase {
    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
