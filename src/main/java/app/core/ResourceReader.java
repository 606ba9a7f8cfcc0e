/*
 * Reads a resource for a suspend lambda, possibly throwing FileNotFoundException.
 */
package app.core;

import java.io.FileNotFoundException;

public interface ResourceReader {
    Object read(SuspendLambdaBase suspendLambdaBase) throws FileNotFoundException;
}
