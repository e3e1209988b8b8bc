/*
 * Stand-in for Navigation's NavOptions: options of a navigate call; none is used.
 */
package unnamed;

public final class NavigateOptions {}
