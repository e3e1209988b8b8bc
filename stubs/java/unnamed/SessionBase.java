/*
 * Stand-in for Compose's text input service factory: makes a new Session on each call.
 */
package unnamed;

public abstract class SessionBase {
    public abstract Session createSession();
}
