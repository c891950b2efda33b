/*
 * Holds an axis-aligned box as lower and upper corner vectors, stored as given.
 */
package mivalia.ahoy;

public class AABOX
{

	Vector2D upperBound;
	Vector2D lowerBound;
	
	
	public AABOX(Vector2D lowerbound,Vector2D upperbound)
	{
		upperBound = upperbound;
		lowerBound = lowerbound;
	}
	
}
