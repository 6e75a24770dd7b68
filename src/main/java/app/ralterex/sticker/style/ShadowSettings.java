/*
 * Holds a mutable set of three int shadow values, with no range checks.
 */
package app.ralterex.sticker.style;

/**
 * A text shadow preset: blur radius and offset.
 */
public class ShadowSettings {
    public int radius;
    public int dx;
    public int dy;

    public ShadowSettings(int radius, int dx, int dy) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
    }
}
