/*
 * Stand-in for the library type that MultiFunction's kind 16 constructor takes and ignores; no member is used.
 */
package unnamed;

public interface FilterSource {
}
