package app.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Declares one parameter of a calculator function (read at runtime into a
 * FunctionParameterDefinition); unset flags are false.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParamSpec {
    String name();

    boolean isVarArg() default false;

    boolean isLazy() default false;

    boolean nonZero() default false;

    boolean nonNegative() default false;
}
