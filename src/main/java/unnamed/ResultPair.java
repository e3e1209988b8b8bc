/*
 * Immutable pair holding a LeadingValue and a TrailingValue, set once at construction.
 */
package unnamed;

public final class ResultPair {

    public final LeadingValue first;

    public final TrailingValue second;

    public ResultPair(LeadingValue first, TrailingValue second) {
        this.first = first;
        this.second = second;
    }
}
