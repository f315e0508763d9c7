/*
 * A mutable pair of float coordinates with public x and y.
 */
package unnamed;

public class Point2D {
    public float x, y;
}
