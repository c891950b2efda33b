/*
 * Center and radius for collision tests; the center vector is stored, not copied.
 */
package mivalia.ahoy;

public class Circle {
	Vector2D center;
	float radius;
	
	public Circle(Vector2D center, float radius){
		this.center = center;
		this.radius = radius;
	}
		
}
