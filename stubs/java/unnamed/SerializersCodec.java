/*
 * Stand-in for kotlinx.serialization's KSerializer named by @SerializedWith; no member is used.
 */
package unnamed;

public interface SerializersCodec {
}
