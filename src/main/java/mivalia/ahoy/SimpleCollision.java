package mivalia.ahoy;

import com.badlogic.gdx.math.Rectangle;

public class SimpleCollision
{
	/**
	 * Tests for the collision between a point and an aabox.
	 * @param p The point to test.
	 * @param b The box to test.
	 * @return true if they are in collision
	 */
	public static boolean PointInAABB(Vector2D p, AABOX b)
	{
		// Bounds are inclusive, so a point lying exactly on an edge counts as inside.
		if(p.x > b.upperBound.x)
		{
			return false;
		}
		else if(p.x < b.lowerBound.x)
		{
			return false;
		}
		else if(p.y > b.upperBound.y)
		{
			return false;
		}
		else if(p.y < b.lowerBound.y)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * Test for collision between two circles.
	 * @param a The 1st circle.
	 * @param b The 2nd circle.
	 * @return true if they are in collision
	 */
	public static boolean CircleCollision(Circle a, Circle b){
		float distSqr = Vector2D.SquaredDistance(a.center, b.center);
		float radiusSum = a.radius + b.radius;
		// Squared values avoid a square root. The test is strict, so circles that only touch do
		// not collide: radii 2 and 3 with centers 5 apart give 25 < 25, false.
		return distSqr < radiusSum * radiusSum;
	}
	
	/**
	 * Test for collision between a point and a circle
	 * @param a The given circle
	 * @param b The given point
	 * @return true if they are in collision
	 */
	public static boolean PointInCircle(Circle a,Point b) {
		// Strict comparison, so a point exactly on the circle's edge is outside.
		return 
			((b.x - a.center.x)*(b.x - a.center.x) + 
			 (b.y - a.center.y)*(b.y - a.center.y) < a.radius*a.radius);
	}
	
	/**
	 * Test for the collision between an aabox and a line.
	 * @param box The given aabox.
	 * @param ls The starting point of the line.
	 * @param le The end point of the line.
	 * @return true if they are in collision
	 */
	public static boolean AABBLine(AABOX box, Vector2D ls, Vector2D le)
	{
		float x = box.lowerBound.x;
		float y = box.lowerBound.y;
		float width = box.upperBound.x- box.lowerBound.x;
		float height = box.upperBound.y- box.lowerBound.y;
		Vector2D A = new Vector2D(x, y);
		Vector2D B = new Vector2D(x + width,y);
		Vector2D C = new Vector2D(x + width,y + height);
		Vector2D D = new Vector2D(x, y + height);

		// Corners run lower-left, lower-right, upper-right, upper-left, so the four calls cover
		// each edge once. The result is true when the segment starts inside the box or crosses one
		// of these edges.
		return PointInAABB(ls, box) || LinesIntersect(ls, le, A, B) || LinesIntersect(ls, le, B, C) || LinesIntersect(ls, le, C,D) || LinesIntersect(ls, le, D, A);
	}
	
	/**
	 * Test for collision between two aabox.
	 * @param ba 1st box.
	 * @param bb 2nd box.
	 * @return true if they are in collision
	 */
	public static boolean BoxesCollide(AABOX ba, AABOX bb)
	{
		float x = bb.lowerBound.x;
		float y = bb.lowerBound.y;
		float width = bb.upperBound.x- bb.lowerBound.x;
		float height = bb.upperBound.y- bb.lowerBound.y;
		Vector2D A = new Vector2D(x, y);
		Vector2D B = new Vector2D(x + width,y);
		Vector2D C = new Vector2D(x + width,y + height);
		Vector2D D = new Vector2D(x, y + height);

		// Each edge of bb is tested as a segment against ba through AABBLine, which also catches bb
		// inside ba. A corner of ba inside bb catches ba inside bb.
		return PointInAABB(ba.lowerBound, bb) || AABBLine(ba, A, B) || AABBLine(ba, B, C) || AABBLine(ba, C, D) || AABBLine(ba, D, A);
	}

	/**
	 * Test for collision between two lines.
	 * @param ls Starting point of 1st line.
	 * @param le End point of 1st line.
	 * @param ts Starting point of the 2nd line.
	 * @param te End point of the 2nd line.
	 * @return true if they intersect
	 */
	public static boolean LinesIntersect(Vector2D ls, Vector2D le, Vector2D ts, Vector2D te)
	{
		Line L1 = new Line(ls, le);
		Line L2 = new Line(ts, te);

		float d, n_a, n_b;
		float ua, ub;
		boolean result = true;

	  
		// Denominators are the same, so only calculate once.
		d = (L2.Y2 - L2.Y1) * (L1.X2 - L1.X1) - (L2.X2 - L2.X1) * (L1.Y2 - L1.Y1);

		// Test for parallel.
		if (d == 0.0f)
		{
			// Parallel and collinear segments give d == 0 and return false, even when they
			// overlap.
			result = false;
		}
		else
		{
			// These are the numerators.
			n_a = (L2.X2 - L2.X1) * (L1.Y1 - L2.Y1) - (L2.Y2 - L2.Y1) * (L1.X1 - L2.X1);
			n_b = (L1.X2 - L1.X1) * (L1.Y1 - L2.Y1) - (L1.Y2 - L1.Y1) * (L1.X1 - L2.X1);

			// Get U a and b.
			ua = n_a / d;
			// ua is the position along the first segment and ub the position along the second. For
			// (0,0)-(2,0) against (1,-1)-(1,1), d = 4, n_a = 2 and n_b = 2, so ua = ub = 0.5 and
			// they meet at (1,0). The inclusive bounds count shared endpoints as hits.
			ub = n_b / d;

			// U a and b will both be between 0 and 1 if they are intersecting.
			result = ua >= 0.0f && ua <= 1.0f && ub >= 0.0f && ub <= 1.0f;
		}

		return result;
	}
	
	/**
	 * Returns square of distances between two vectors.
	 * @return The distance (squared)
	 */
	public static float Distances(Vector2D a, Vector2D b)
	{
		// Returns the squared distance with no root, so compare it against squared thresholds.
		float x = a.x - b.x;
		float y = a.y- b.y;
		return x * x + y * y;
	}
	
	/**
	 * Expects a <= b. Below a gives a, above b gives b, anything else passes through unchanged.
	 */
	private static float clamp(float x, float a, float b) {
	    return ( x < a ? a : (x > b ? b : x) );
	}

	/**
	 * Tests for collision between a circle and a rectangle.
	 * @return true if they are in collision
	 */
	public static boolean RectangleCircle(Circle circle,AABOX rectangle) {
		// closest point of the rectangle to the circle center
		float closestX = clamp(circle.center.x,rectangle.lowerBound.x,rectangle.upperBound.x);
		// Clamping gives the box point nearest the center. If the center lies inside the box, that
		// point is the center itself, the distance is 0, and the result is true for any positive
		// radius.
		float closestY = clamp(circle.center.y,rectangle.lowerBound.y,rectangle.upperBound.y);

		float distanceX = circle.center.x - closestX;
		float distanceY = circle.center.y - closestY;

		float distanceSquared = (distanceX * distanceX) + (distanceY * distanceY);
		// Strict, so a circle that only touches the box does not collide.
		return (distanceSquared < (circle.radius * circle.radius));
	}
	
	/**
	 * Tests for collision between a circle and a rectangle.
	 * @return true if they are in collision
	 */
	public static boolean RectangleCircle(Circle circle,Rectangle rectangle) {
		// closest point of the rectangle to the circle center
		float closestX = clamp(circle.center.x,rectangle.x,rectangle.x + rectangle.width);
		// The upper bounds are corner plus size, because a Rectangle stores x, y, width and
		// height.
		float closestY = clamp(circle.center.y,rectangle.y,rectangle.y + rectangle.height);

		float distanceX = circle.center.x - closestX;
		float distanceY = circle.center.y - closestY;

		float distanceSquared = (distanceX * distanceX) + (distanceY * distanceY);
		return (distanceSquared < (circle.radius * circle.radius));
	}
	
	public static boolean CircleLine(Circle c, Line l) { 
		
	    // compute the euclidean distance between A and B
	    float x0 = c.center.x;
	    float y0 = c.center.y;
	    float x1 = l.s.x;
	    float y1 = l.s.y;
	    float x2 = l.e.x;
	    float y2 = l.e.y;
	    // n is twice the triangle area, so n / d is the perpendicular distance from the center to
	    // the infinite line. Center (0,0) with segment (-5,3)-(5,3) gives n = 30, d = 10, dist =
	    // 3.
	    float n = Math.abs((x2-x1)*(y1-y0)-(x1-x0)*(y2-y1)) ;
	    float d = (float) Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1));
	    // For a zero-length segment n and d are both 0, so dist is NaN and the radius test below
	    // never rejects. The endpoint checks then decide.
	    float dist = n/d;

	    // test if the line intersects the circle
	    if(dist > c.radius) 
	        return false;

	    // compute distance between A and the center of the circle
	    float d1 = (float) Math.sqrt((x0-x1)*(x0-x1)+(y0-y1)*(y0-y1));

	    // if the center lies behind A and A is outside the circle, they do not meet
	    if(d1 > c.radius && (x0-x1)*(x2-x1)+(y0-y1)*(y2-y1) <= 0) 
	        return false;

	    // compute distance between B and the center of the circle
	    float d2 = (float) Math.sqrt((x0-x2)*(x0-x2)+(y0-y2)*(y0-y2));

	    // if the center lies beyond B and B is outside the circle, they do not meet
	    if(d2 > c.radius && (x0-x2)*(x1-x2)+(y0-y2)*(y1-y2) <= 0) 
	        return false;

	    // the line and the circle are intersecting
	    return true;
	}

}
