/*
 * Stand-in for Navigation Compose's ComposeNavigator.Destination: a destination shown by its content.
 */
package unnamed;

public final class ComposableDestination extends Destination {
    public final NavigatorBase navigator;

    public final DefaultContent content;

    public ComposableDestination(NavigatorBase navigator, DefaultContent content) {
        this.navigator = navigator;
        this.content = content;
    }
}
