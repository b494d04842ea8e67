/*
 * Holds the package's C2D_MESSAGE permission name as a string constant.
 */
package com.lorvatix.novastatnews;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.lorvatix.novastatnews.permission.C2D_MESSAGE";
    }
}
