/*
 * Stand-in for kotlinx.serialization's nested Decoder; no member is used.
 */
package unnamed;

public interface MessageReader {
}
