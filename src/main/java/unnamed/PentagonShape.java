/*
 * Builds a ten-point outline from five pentagon corners and the five edge midpoints, then moves
 * and scales it into a box. The points form a ring: even indices are corners, odd indices are
 * midpoints. Zoom pulls the midpoints toward the center while the corners stay put. reset rebuilds
 * the unit shape, applies zoom and flips it into screen space with its top-left at the origin.
 * rescale, resize, moveTo and setZoom then scale and move the whole ring, and every method that
 * changes position calls updateBounds, which reads only corners.
 */
package unnamed;

import android.graphics.RectF;

public class PentagonShape {
    public static final float[] PENTAGON_COORDS = {-0.9511f, 0.309f, 0.0f, 1.0f, 0.9511f, 0.309f, 0.5878f, -0.809f, -0.5878f, -0.809f};
    /**
     * Height over width of the corner table: (1.0 + 0.809) / (0.9511 + 0.9511) ≈ 0.951.
     */
    public static final float UNIT_SCALE = (PENTAGON_COORDS[3] - PENTAGON_COORDS[7]) / (PENTAGON_COORDS[4] - PENTAGON_COORDS[0]);
    public PentagonPoint head;
    /**
     * Current width of the shape. 0.9511 is the width right after fitToBounds, and rescale divides
     * by this value to get its factor.
     */
    public float scale;
    public float zoomLevel;
    /**
     * Ring of ten points linked through next; the last point links back to head.
     */
    public PentagonPoint[] points;
    public RectF bounds;

    public PentagonShape() {
        this(0.5f);
    }

    public PentagonShape(float f) {
        this.scale = 0.9511f;
        this.bounds = new RectF();
        this.zoomLevel = 0.5f;
        reset(f);
    }

    public static float getUnitScale() {
        return UNIT_SCALE;
    }

    public static float toUnitSize(float size) {
        return size / getUnitScale();
    }

    /**
     * Moves the shape so the left corner sits at x 0, flips y so the top corner sits at y 0, then
     * halves everything. The unit corners then span x 0 to 0.9511 and y 0 to about 0.9045.
     */
    public final void fitToBounds() {
        float leftBound = -this.bounds.left;
        float topBound = this.bounds.top;
        for (int i = 0; i < this.points.length; i++) {
            this.points[i].y = -this.points[i].y + topBound;
            this.points[i].x += leftBound;
            this.points[i].x /= 2.0f;
            this.points[i].y /= 2.0f;
        }
        updateBounds();
    }

    /**
     * Scales about the origin, so callers translate to the origin first. A factor of exactly 1
     * leaves the points and scale unchanged.
     */
    public final void rescale(float f) {
        float f2 = f / this.scale;
        if (f2 != 1.0f) {
            for (int i = 0; i < this.points.length; i++) {
                this.points[i].x *= f2;
                this.points[i].y *= f2;
            }
            this.scale = f;
        }
    }

    public RectF getBounds() {
        // Returns a copy, so callers cannot change the stored bounds.
        return new RectF(this.bounds);
    }

    public PentagonPoint getPoint(int index) {
        return this.points[index];
    }

    /**
     * The ring is allocated on the first call only; later calls rewrite coordinates in place.
     * Corners are placed by stepping next.next, then each midpoint averages the two corners around
     * it, and the last midpoint wraps to head.
     */
    public final void initPoints() {
        PentagonPoint vertex;
        if (this.head == null) {
            this.head = new PentagonPoint(PENTAGON_COORDS[0], PENTAGON_COORDS[1]);
        } else {
            this.head.x = PENTAGON_COORDS[0];
            this.head.y = PENTAGON_COORDS[1];
        }
        if (this.points == null) {
            this.points = new PentagonPoint[10];
            this.points[0] = this.head;
            for (int i = 1; i < this.points.length; i++) {
                this.points[i] = new PentagonPoint();
                this.points[i - 1].next = this.points[i];
            }
            this.points[this.points.length - 1].next = this.points[0];
        }
        PentagonPoint point = this.head;
        for (int i = 0; i < 5; i++) {
            point.x = PENTAGON_COORDS[i * 2];
            point.y = PENTAGON_COORDS[(i * 2) + 1];
            point = point.next.next;
        }
        vertex = this.head;
        for (int i = 0; i < 5; i++) {
            PentagonPoint nextMidPoint = vertex.next;
            nextMidPoint.x = (vertex.x + nextMidPoint.next.x) / 2.0f;
            nextMidPoint.y = (vertex.y + nextMidPoint.next.y) / 2.0f;
            vertex = nextMidPoint.next;
        }
    }

    public void moveTo(float x, float y) {
        translate(x - this.bounds.left, y - this.bounds.top);
        updateBounds();
    }

    public final void translate(float f, float f2) {
        for (int i = 0; i < this.points.length; i++) {
            this.points[i].x += f;
            this.points[i].y += f2;
        }
    }

    public final void reset(float f) {
        this.scale = 0.9511f;
        initPoints();
        // Bounds are read by fitToBounds; zoom changes only midpoints, so bounds computed before
        // zoom still hold.
        updateBounds();
        applyZoom(f);
        fitToBounds();
    }

    /**
     * toUnitSize makes size the final height. For size 100, the width becomes about 105.2 and the
     * height 100, with the top-left at (x, y).
     */
    public void resize(int x, int y, int size) {
        float scaleToSize = toUnitSize(size);
        translate(-this.bounds.left, -this.bounds.top);
        rescale(scaleToSize);
        translate(x, y);
        updateBounds();
    }

    /**
     * Rebuilding resets the scale to unit size, so the old width and top-left are saved first and
     * restored after the new zoom is applied.
     */
    public void setZoom(float f) {
        if (this.zoomLevel != f) {
            float preZoomScale = this.scale;
            float left = this.bounds.left;
            float top = this.bounds.top;
            reset(f);
            rescale(preZoomScale);
            moveTo(left, top);
        }
    }

    /**
     * Runs while the shape is still centered on the origin. At 0.5, each midpoint moves halfway
     * toward the center; 0.1 is clamped to 0.3 and 1.0 to 0.9.
     */
    public final void applyZoom(float zoom) {
        if (zoom < 0.3f) {
            zoom = 0.3f;
        } else if (zoom > 0.9f) {
            zoom = 0.9f;
        }
        for (int i = 1; i < this.points.length; i += 2) {
            this.points[i].x *= zoom;
            this.points[i].y *= zoom;
        }
        this.zoomLevel = zoom;
    }

    /**
     * Top, right, bottom and left come from the top, right, lower-left and left corners.
     */
    public final void updateBounds() {
        this.bounds.top = this.points[2].y;
        this.bounds.right = this.points[4].x;
        this.bounds.bottom = this.points[8].y;
        this.bounds.left = this.points[0].x;
    }
}
