/*
 * Stand-in for Compose's Size.Unspecified: the default initial size.
 */
package unnamed;

public final class SizeDefaults {
    public static final SizeValue DEFAULT = new SizeValue(Float.NaN, Float.NaN);
}
