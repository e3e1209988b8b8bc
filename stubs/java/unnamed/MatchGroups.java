/*
 * Stand-in for Kotlin's MatchGroupCollection: get(i) gives group i's text, or null when it took no part.
 */
package unnamed;

public final class MatchGroups {
    public final PatternMatch match;

    public MatchGroups(PatternMatch match) {
        this.match = match;
    }

    public String get(int index) {
        return match.matcher.group(index);
    }
}
