/*
 * Stand-in for the composable lambda a destination shows when it is given none: shows nothing.
 */
package unnamed;

public final class DefaultContent {
    public static final DefaultContent INSTANCE = new DefaultContent();

    private DefaultContent() {}
}
