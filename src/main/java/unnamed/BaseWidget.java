/*
 * Base for game widgets: it holds resources, its own Paint, a size, a position, the screen size
 * and visibility, and each subclass does its per-frame work in update(). Only posX and visibility
 * have setters; the other fields are public and are set directly.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Paint;

public abstract class BaseWidget {
    public Resources resources;
    public int size = 40;
    public Paint paint;
    public float width;
    public float height;
    public float screenWidth;
    public float screenHeight;
    public float posX;
    public float posY;
    public boolean visible;

    public BaseWidget(Resources resources) {
        this.resources = resources;
        this.paint = new Paint();
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    public float getPosX() {
        return posX;
    }

    public float getPosY() {
        return posY;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setPosX(float posX) {
        this.posX = posX;
    }

    public void setScreenSize(float screenWidth, float screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        // The compound assignment truncates the float product back to int: 40 on a 1080-wide
        // screen gives 40 * 1.5 = 60. Each call scales the current size again.
        size *= screenWidth / 720;
    }

    public abstract void update();
}
