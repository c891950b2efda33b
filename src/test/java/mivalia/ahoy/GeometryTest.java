package mivalia.ahoy;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * The geometry that steering and the tidal wave's hit rest on; it needs no window.
 */
class GeometryTest {

	@Test
	void AShortVectorNormalisesAndAWaveMissesAShipPastItsEnd() {
		Vector2D shortone = new Vector2D(0.3f, 0.4f).Normalize();
		assertEquals(0.6f, shortone.x, 0.001f);
		assertEquals(0.8f, shortone.y, 0.001f);

		Line wave = new Line(new Vector2D(0, 0), new Vector2D(10, 0));
		assertFalse(SimpleCollision.CircleLine(new Circle(new Vector2D(11.5f, 1.5f), 2), wave));
		assertTrue(SimpleCollision.CircleLine(new Circle(new Vector2D(11.2f, 1f), 2), wave));
		assertTrue(SimpleCollision.CircleLine(new Circle(new Vector2D(5, 1.5f), 2), wave));
	}
}
