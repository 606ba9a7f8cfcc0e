/*
 * Abstract Android Binder that also implements BinderInterface, with a version constant of zero.
 */
package app.core;

import android.os.Binder;

public abstract class ServiceBinder2 extends Binder implements BinderInterface {

    public static final int DESCRIPTOR_VERSION = 0;
}
