/*
 * Keeps a segment's endpoints both as floats and as copied vectors; setStart and setEnd change
 * only the vectors, not X1..Y2.
 */
package mivalia.ahoy;

public class Line {
	public Line(Vector2D ls, Vector2D le) {
		X1 = ls.x;
		X2 = le.x;
		Y1 = ls.y;
		Y2 = le.y;
		
		s = new Vector2D(ls);
		e = new Vector2D(le);
	}
	
	public float X1;
	public float X2;
	public float Y1;
	public float Y2;
	
	Vector2D ip;		
	
	Vector2D s,e;
	
	public Vector2D getStart() {
		return s;
	}
	
	public void setStart(Vector2D v) {
		s = v;
	}
	
	public Vector2D getEnd() {
		return e;
	}
	
	public void setEnd(Vector2D v) {
		e = v;
	}
}
