/*
 * Exposes the app-package permission name as a compile-time string constant.
 */
package com.renletix.gattispizza;

public final class Manifest
{
    public static final class permission
    {
        /**
         * Keep identical to the copy in ti.modules.titanium.ui.Manifest.
         */
        public static final java.lang.String C2D_MESSAGE="com.renletix.gattispizza.permission.C2D_MESSAGE";
    }
}
