/*
 * Keeps shared screen scale factors, which CalculateUnit sets, and the pixel, unit and distance
 * conversions that read them.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;

public class Metric {
	public static float vunit=1.0f;
	public static float hunit=1.0f;
	public static float munit=1.0f;
	public static float scale=1.0f;
	
	//Knot to Meters
	public static float KNOT=0.514f; 
	public static int METER=12;

	/**
	 * Screen Units
	 */
	static public void CalculateUnit(float scalex,float scaley){
		vunit=scaley;
		hunit=scalex;
		munit=(vunit+hunit)/2.0f;
		// Taking the smaller factor keeps scaled content within both axes; scalex 2 and scaley 1.5
		// give munit 1.75 and scale 1.5.
		scale=(hunit<vunit)?hunit:vunit;
	}	

	/**
	 * Distance Speed Measure
	 */
	static public float Distance (float speed){
		// Per-frame distance: at speed 10, munit 1 and a 1/60 second frame, 12*0.514*10/60 is
		// about 1.03.
		return METER*KNOT*munit*speed*Gdx.graphics.getDeltaTime();
	}
	
	/**
	 * Distance Meters
	 */
	static public float DistanceTravel(float speed){
		return METER*KNOT*speed*Gdx.graphics.getDeltaTime();
	}	
	
	/**
	 * To Units
	 */
	static public int ToUnits(float pixels){
		return (int)(pixels/(METER*scale));
	}
	
	/**
	 * To pixels
	 */
	static public float ToPixels(float units){
		return (int)(METER*units*scale);
	}
	
	static public boolean RectPressed (Rectangle r,int x,int y){
		// A touch counts when a circle of radius 40*scale around it overlaps r, so near misses
		// still hit.
		Circle pc=new Circle(new Vector2D(x,y),40.0f*Metric.scale);						
		return SimpleCollision.RectangleCircle(pc, r);
	}
	
}
