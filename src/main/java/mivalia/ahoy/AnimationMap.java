/*
 * Pairs an ID with a type; the constructor leaves SankID at zero.
 */
package mivalia.ahoy;

public class AnimationMap
{
	public int ID;
	public int Type;
	public int SankID;
	
	public AnimationMap(int id,int type)
	{
		ID=id;
		Type=type;
	}
	
}
