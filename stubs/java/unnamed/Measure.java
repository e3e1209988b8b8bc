/*
 * Stand-in for Compose's size value: a width and a height; DEFAULT is the zero size.
 */
package unnamed;

public final class Measure {
    public static final Measure DEFAULT = new Measure(0f, 0f);

    public final float width;

    public final float height;

    public Measure(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
