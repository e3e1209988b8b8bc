/*
 * Stand-in for Navigation's NavDestination: a place to navigate to, known by its route.
 */
package unnamed;

public class Destination {
    public String route;
}
