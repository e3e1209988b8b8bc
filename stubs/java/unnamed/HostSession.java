/*
 * Stand-in for Compose's Android text input session: a session over its host view.
 */
package unnamed;

public final class HostSession implements Session {
    public final HostView view;

    public HostSession(HostView view) {
        this.view = view;
    }
}
