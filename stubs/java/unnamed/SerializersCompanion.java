/*
 * Stand-in for the companion object of a serializable class; no member is used.
 */
package unnamed;

public final class SerializersCompanion {
}
