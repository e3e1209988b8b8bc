/*
 * Stand-in for Kotlin's CoroutineContext.Element: one entry of a ContextMap.
 */
package unnamed;

public interface ContextEntry {
}
