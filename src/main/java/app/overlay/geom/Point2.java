/*
 * Mutable pair of float coordinates; the no-argument constructor leaves both at 0.
 */
package app.overlay.geom;

public class Point2 {
    public float x, y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Point2(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point2() {
    }


}
