package app.core;

/** A callable reference to a constructor ("::Owner"), named "<init>" (see FunctionReferenceBase). */
public class ConstructorReference extends FunctionReferenceBase {
    public ConstructorReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
