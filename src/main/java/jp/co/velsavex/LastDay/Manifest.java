/*
 * Holds the package's C2D_MESSAGE permission name as a string constant for code that refers to it.
 */
package jp.co.velsavex.LastDay;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="jp.co.velsavex.LastDay.permission.C2D_MESSAGE";
    }
}
