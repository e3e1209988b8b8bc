/*
 * Stand-in for Kotlin's MatchResult: the matcher, and its groups once a caller has made them.
 */
package unnamed;

import java.util.regex.Matcher;

public final class PatternMatch {
    public final Matcher matcher;

    public MatchGroups groups;

    public PatternMatch(Matcher matcher) {
        this.matcher = matcher;
    }
}
