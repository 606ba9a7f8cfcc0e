/*
 * Lists two license kinds and exposes a Companion plus a LazyValue built from
 * ComponentFactory(12).
 */
package app.core;

import dralalio.launcher.backend.purchase.stripe.model.ProLicenseType.Companion;

public enum ProLicenseType {
    LIFETIME, YEARLY;
    public static final Companion Companion = dralalio.launcher.backend.purchase.stripe.model.ProLicenseType.Companion;
    public static final LazyValue defaultPriceBucket = LazyValues.create(2, new ComponentFactory(12));

}
