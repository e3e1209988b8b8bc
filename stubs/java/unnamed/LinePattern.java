/*
 * Stand-in for Kotlin's Regex: match gives the match of the whole line, or null.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LinePattern {
    public final Pattern pattern;

    public LinePattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public PatternMatch match(String line) {
        Matcher matcher = pattern.matcher(line);
        return matcher.matches() ? new PatternMatch(matcher) : null;
    }
}
