/*
 * Stand-in for Compose's Composer.Empty: the value of a slot nothing was stored in.
 */
package unnamed;

public final class Slots {
    public static final Object EMPTY = new Object();
}
