/*
 * Stand-in for kotlinx.serialization's decoder input; no member is used.
 */
package unnamed;

public interface InputSource {
}
