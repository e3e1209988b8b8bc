/*
 * Stand-in for kotlinx.serialization's DeserializationStrategy; no member is used.
 */
package unnamed;

public interface MessageParser {
}
