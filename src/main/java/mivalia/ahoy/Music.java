/*
 * Keeps one shared volume between 0 and 1, changed in steps of 0.05.
 */
package mivalia.ahoy;

public class Music {
	public static float Volume=1.0f;
	public static void RaiseVolume (){
		Volume+=0.05f;
		if (Volume>1.0f)
			Volume=1.0f;
	}
	
	public static void LowerVolume (){
		Volume-=0.05f;
		if (Volume<0.0f)
			Volume=0.0f;
	}
}
