/*
 * Stand-in for Okio's Path: a canonical absolute path.
 */
package unnamed;

public final class CanonicalPath {
    public final String path;

    public CanonicalPath(String path) {
        this.path = path;
    }
}
