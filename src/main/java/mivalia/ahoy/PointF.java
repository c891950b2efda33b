package mivalia.ahoy;

/**
 * A position in world units.
 */
public class PointF {
	public float x;
	public float y;

	public PointF(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
