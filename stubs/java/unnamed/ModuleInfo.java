/*
 * Stand-in for kotlinx.serialization's SerialDescriptor; no member is used.
 */
package unnamed;

public interface ModuleInfo {
}
