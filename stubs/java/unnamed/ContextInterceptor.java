/*
 * Stand-in for Kotlin's ContinuationInterceptor: the context entry under Constants.INTERCEPTOR_KEY.
 */
package unnamed;

public interface ContextInterceptor extends ContextEntry {
}
