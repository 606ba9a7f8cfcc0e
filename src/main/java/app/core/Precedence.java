/*
 * A documented annotation, kept at runtime and placed on types, that carries a precedence number
 * (default 60) and an associativity flag (default left).
 */
package app.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Precedence {
    public abstract boolean leftAssociative() default true;

    public abstract int precedence() default 60;
}
