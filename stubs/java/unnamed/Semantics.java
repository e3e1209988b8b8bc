/*
 * Stand-in for Compose's semantics setters: setLabel stores the label under SemanticsKeys.LABEL.
 */
package unnamed;

public final class Semantics {
    public static void setLabel(SemanticsReceiver receiver, String label) {
        receiver.set(SemanticsKeys.LABEL, label);
    }
}
