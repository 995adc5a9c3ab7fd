/*
 * Exposes one permission name string as a public compile-time constant.
 */
package com.meldatro.www;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.meldatro.www.permission.JPUSH_MESSAGE";
    }
}
