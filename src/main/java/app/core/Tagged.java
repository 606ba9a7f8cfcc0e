/*
 * Runtime-retained annotation carrying an array of long tags, readable through reflection.
 */
package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {

    public abstract long[] tags();

}
