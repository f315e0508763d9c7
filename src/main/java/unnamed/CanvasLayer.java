package unnamed;

import android.graphics.Canvas;

/**
 * Base for layers that draw onto a canvas.
 */
public abstract class CanvasLayer extends BaseWidget {
    public abstract void draw(Canvas canvas);

    /**
     * Always hands null to the BaseWidget constructor.
     */
    protected CanvasLayer() {
        super(null);
    }
}
