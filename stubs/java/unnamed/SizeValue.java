/*
 * Stand-in for Compose's Size: a width and height, equal by value.
 */
package unnamed;

public final class SizeValue {
    public final float width;

    public final float height;

    public SizeValue(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SizeValue && Float.compare(width, ((SizeValue) other).width) == 0
                && Float.compare(height, ((SizeValue) other).height) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Float.hashCode(width) + Float.hashCode(height);
    }
}
