package mivalia.ahoy;

/**
 * A cell or pixel position in whole units.
 */
public class Point {
	public int x;
	public int y;

	public Point(int x, int y) {
		set(x, y);
	}

	public void set(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public boolean Equals(int x, int y) {
		return this.x == x && this.y == y;
	}

	public boolean Equals(Point other) {
		return other != null && Equals(other.x, other.y);
	}
}
