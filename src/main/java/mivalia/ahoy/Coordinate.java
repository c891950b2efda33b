/*
 * Records a start and an end point: setStart keeps the first start until Reset, setEnd overwrites
 * on each call, and Valid needs both.
 */
package mivalia.ahoy;

public class Coordinate {
	
	private Point end;
	private Point start;
	
	public Coordinate(){
		Reset();
	}
	
	public Point getStart() {
		return start;
	}

	public void setStart(int x,int y) {
		if (start == null)
			this.start = new Point(x,y);
	}

	public Point getEnd() {
		return end;
	}

	public void setEnd(int x,int y) {
		this.end = new Point(x,y);
	}

	public void Reset(){
		start = null;
		end = null;
	}
	
	public boolean Valid() {
		return ((start != null) && (end != null));
	}

}
