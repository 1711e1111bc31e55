/*
 * Declares one public static final int constant and nothing else.
 */
package androidx.lifecycle.z;

public final class a {
    public static final int a = 2131231113;
}
