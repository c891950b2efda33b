/*
 * Mutable 2D float vector. Static helpers return new vectors, and instance methods change this one
 * in place. Rotate, Rotated and Angle work in degrees; RotateRadians, RotatedRadians and
 * RotationAngle work in radians.
 */
package mivalia.ahoy;

public class Vector2D {
	
/**
 * The difference of two atan2 values lies between -2π and 2π, and callers wrap it themselves.
 */
public static float RotationAngle(Vector2D vec1,Vector2D vec2) //radians
{
	float f=0;
	
    try {
        f = (float) (Math.atan2(vec1.y,vec1.x) - Math.atan2(vec2.y, vec2.x));
    } catch (Exception e) {
        e.printStackTrace();
    }
    
	return f;
	
}

public static Vector2D AddVectors(Vector2D a,Vector2D b)
{
	return new Vector2D(a.x+b.x,a.y+b.y);
}

public static Vector2D SubVectors(Vector2D a,Vector2D b)
{
	return new Vector2D(a.x-b.x,a.y-b.y);
}

public static Vector2D Rotated(Vector2D v, float theta)
{
	return RotatedRadians(v, (float)Math.toRadians(theta)); 
}

public static Vector2D RotatedRadians(Vector2D v, float theta)
{
	float cosTheta = (float)Math.cos(theta);
    float sinTheta = (float)Math.sin(theta);
    float nx=v.x * cosTheta - v.y * sinTheta;
    float ny=v.x * sinTheta + v.y * cosTheta;
    return new Vector2D(nx,ny);
    
}

/**
 * True when the cross product vec1 × vec2 is zero or positive, so collinear vectors also give
 * true.
 */
public static boolean ClockWise(Vector2D vec1,Vector2D vec2) 
{
	float P1x=vec1.x,P1y=vec1.y;
	float P2x=0.0f,P2y=0.0f;
	float P3x=vec2.x,P3y=vec2.y;
	
	float E1x = P1x - P2x;
	float E1y = P1y - P2y;
	float E2x = P3x - P2x;
	float E2y = P3y - P2y;

	if (E1x * E2y - E1y * E2x >= 0)
	{
		return true;
	}

	return false;

}

public static float SquaredDistance(Vector2D a,Vector2D b)
{
	return (a.x - b.x)*(a.x - b.x) + (a.y - b.y)*(a.y - b.y);
}

public static float Distance(Vector2D a,Vector2D b)
{
	return (float)Math.sqrt(SquaredDistance(a,b));

}


public float x,y;

public Vector2D(){this(0,0);} //world origin
public Vector2D(float x,float y)
{
	this.x=x;
	this.y=y;
}

public Vector2D(Vector2D v)
{
	this.x=v.x;
	this.y=v.y;
}

public void Mul(float fac)
{
	 x *= fac;
     y *= fac;	
}
public void Div(float den)
{
	x/=den;
	y/=den;
}
public void Limit(float maxMag)
{
	float mag=Mag();
	
	if(mag>maxMag)
		Mul(maxMag/mag);
}

public float Mag()
{
	return (float)Math.sqrt(x*x+y*y);	
}

public float SquaredMag()
{
	return (x*x+y*y);
}

/**
 * A zero vector has no direction and stays unchanged.
 */
public void SetMag(float m)
{
	if (Mag() != 0)
		Mul(m / Mag());
}

public void Reverse()
{
	x=-x;
	y=-y;
}

public void Rotate(float theta)
{
	RotateRadians((float)Math.toRadians(theta));
}

public void RotateRadians(float theta)
{
	float cosTheta = (float)Math.cos(theta);
    float sinTheta = (float)Math.sin(theta);
    float nx=x * cosTheta - y * sinTheta;
    float ny=x * sinTheta + y * cosTheta;
    x=nx;
    y=ny;
}

/**
 * Returns 0 up to 360 degrees: for (-1, 1) atan gives -45 and adding 180 gives 135; for (0, -1),
 * y/x is negative infinity, atan gives -90, and x >= 0 turns it into 270.
 */
public float Angle()
{
	float angle=(float)Math.toDegrees(Math.atan(y/x));

	
	if(angle<0 && x>=0)
		angle=360+angle;
	
	if(x<0) 
		angle+=180;
	
	return angle;
}

public float ScalarProduct(Vector2D v)
{
	return x * v.x + y * v.y;
}

/**
 * Rotates this vector by minus the angle from start to end, into a frame whose x axis points from
 * start to end; with start (0,0) and end (0,2), (0,1) becomes (1,0). Equal points make r zero and
 * the components NaN.
 */
public void ContraRotate(Vector2D start,Vector2D end)
{
	float r = Distance(start,end);
	
	float cosTheta = (end.x - start.x) / r;
    float sinTheta = (end.y - start.y) / r;
	
	float nx=x * cosTheta + y * sinTheta;
	float ny=-x * sinTheta + y * cosTheta;
	
    x=nx;
    y=ny;
}

public void SetByVector(Vector2D v)
{
	x=v.x;
	y=v.y;	
}
public void SetByCoords(float x, float y)
{
	this.x=x;
	this.y=y;
}

public void Zero()
{
	x=0;
	y=0;
}

@Override
public String toString()
{
	return x+" : "+y;
}

public Vector2D Normalize()
{
	float len = Mag();

	// A zero vector stays zero. This vector is changed and a copy is returned.
	if (len != 0) {
		x /= len;
		y /= len;
	} else {
		x=0.0f;
		y=0.0f;
	}

	return new Vector2D(this);
}

}
