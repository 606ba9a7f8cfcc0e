package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares the parameters of a calculator function: either the list in value, or, with an empty
 * list, the single parameter that name and the flags describe.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FunctionSignature {
    FunctionParam[] value() default {};

    String name() default "";

    boolean isVarArg() default false;

    boolean isLazy() default false;

    boolean nonZero() default false;

    boolean nonNegative() default false;
}
