/*
 * Stand-in for library constants: the interceptor's context key and the default scroll animation.
 */
package unnamed;

public final class Constants {
    public static final Object INTERCEPTOR_KEY = new Object();

    public static final ScrollSpec DEFAULT_SCROLL_SPEC = new ScrollSpec();
}
