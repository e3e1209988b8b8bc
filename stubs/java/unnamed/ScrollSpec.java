/*
 * Stand-in for Compose's AnimationSpec used to animate a scroll.
 */
package unnamed;

public final class ScrollSpec {
}
