/*
 * Stand-in for Compose's SemanticsProperties: the label key and a flag key that holds Unit when set.
 */
package unnamed;

public final class SemanticsKeys {
    public static final SemanticsKey LABEL = new SemanticsKey();

    public static final SemanticsKey FLAG = new SemanticsKey();
}
