/*
 * Models a floating pickup that drifts in a fixed direction, animates and expires after 15
 * seconds. The constructors copy the position and direction and create a PickUp of the given type,
 * or RANDOM when none is given. Update advances the timer and position each frame. Draw animates
 * it and culls it against the visible sea area. Picked checks for overlap with the player's pick
 * circle and, on contact, applies the pickup to PlayerData and Achievement.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;

public class Treasure {
	
//Description: pickups for players
	
	static final int TreasureMoney=0;
	static final int TreasureLife=1;
	static final int TreasureTimber=2;
	static final int TreasureArmor=3;
	static final int TreasureSaltpeter=4;

	/**
	 * Pearl and random kinds sit at 1000 and above, apart from the 0 to 4 resource kinds that
	 * Obtain also switches on.
	 */
	static final int RANDOM=1000;
	static final int PEARL=1001;
	static final int BLACK_PEARL=1002;
	static final int GOLD_PEARL=1003;
	
	static final float Life=15.0f;
	static final float AnimationInterval=0.45f;
	private float frameupdate;
	private int frame;
	
	private int Dimension;

	public Vector2D Direction;
	public Vector2D Location;
	
	private float spawned; //time since spawned
	private PickUp pickme;
	
	private void Set(int type,Vector2D loc, Vector2D dir)
	{
		// A square of 40 scaled pixels; Picked uses half of it, by integer division, as the
		// collision radius.
		Dimension=(int)(40*Metric.scale);
		
		Location=new Vector2D(loc);
		Direction=new Vector2D(dir);
		
		frame=0;
		frameupdate=0;
		spawned=0;
		
		pickme=new PickUp(type);
	}
	
	public Treasure(int type,Vector2D loc, Vector2D dir)
	{
		Set(type,loc,dir);
	}
	
	public Treasure(Vector2D loc, Vector2D dir)
	{
		Set(Treasure.RANDOM,loc,dir);
	}
	
	public boolean Expire()
	{
		// spawned sums delta times in seconds, so expiry comes once more than 15 seconds have
		// passed.
		if(spawned>Life)
			return true;
		else return false;
	}
	
	public boolean Picked()
	{
		Circle tc=new Circle(Location,Dimension/2);
		Circle ship=PlayerData.Player.PickCircle();
		
		if(SimpleCollision.CircleCollision(ship,tc)==true)	{
			Obtain();
			return true;			
		}
		else
			return false;
		
		
	}
	
	/**
	 * Records the pickup in PlayerData.Pickups, then adds its amount. Timber is capped at 5000,
	 * and armor and saltpeter at 2000. Resources count toward Achievement.PickUps, while pearls
	 * add to the player's and the achievement totals without counting as pickups.
	 */
	private void Obtain()
	{
		PlayerData.Pickups.add(pickme);
				
		switch(pickme.Contains)
		{
		
			case TreasureMoney:
				Achievement.PickUps++;
				PlayerData.Income(pickme.Amount);
				break;
				
			case TreasureLife:
				
				Achievement.PickUps++;
				PlayerData.Player.AddLife(pickme.Amount);
				break;
				
			case TreasureTimber:
				
				PlayerData.Player.Timber+=pickme.Amount;
				Achievement.PickUps++;
				
				if(PlayerData.Player.Timber> 5000)	PlayerData.Player.Timber=5000;
				
				break;
				
			case TreasureArmor:
				PlayerData.Player.Armor+=pickme.Amount;
				Achievement.PickUps++;
				
				if(PlayerData.Player.Armor>2000)	PlayerData.Player.Armor=2000;

				break;
				
			case TreasureSaltpeter:
				PlayerData.Player.Saltpeter+=pickme.Amount;
				Achievement.PickUps++;
				
				if(PlayerData.Player.Saltpeter>2000)	PlayerData.Player.Saltpeter=2000;

				break;
			
			case PEARL:	
				
				PlayerData.Pearls+=pickme.Amount;
				
				Achievement.Pearls+=pickme.Amount;
				
				break;
				
			case BLACK_PEARL:
				
				PlayerData.BlackPearls+=pickme.Amount;

				Achievement.BlkPearls+=pickme.Amount;
				
				break;
				
			case GOLD_PEARL:
				PlayerData.GoldPearls+=pickme.Amount;
				
				Achievement.GldPearls+=pickme.Amount;
				break;
		}
	}
	
	public void Update()
	{

		spawned+=Gdx.graphics.getDeltaTime();			
		// The step is scaled by Direction, so its length grows with Direction's magnitude.
		float distance=Metric.Distance(3.0f);
		
		Location.x+=Direction.x*distance;
		Location.y+=Direction.y*distance;

	}
	
	public void Draw()
	{
		
		int cframes=Animator.Frames(Animator.Treasure);	
		frameupdate+=Gdx.graphics.getDeltaTime();
		
    	// With 4 frames, 1.0 s gives floor(2.22) = 2, so frame 2; 1.9 s gives 4, which wraps to
    	// frame 0. Timing advances before the culling test, so the animation keeps time off
    	// screen.
    	int framing=(int)Math.floor(frameupdate/AnimationInterval);
    	
    	frame=framing%cframes;   	
    	
		Vector2D maxVertex=new Vector2D(Location.x+Dimension/2,Location.y+Dimension/2);
		Vector2D minVertex=new Vector2D(Location.x-Dimension/2,Location.y-Dimension/2);
		
		if(Sea.minScreen.x>maxVertex.x || Sea.minScreen.y>maxVertex.y || Sea.maxScreen.x<minVertex.x 
				|| Sea.maxScreen.y<minVertex.y)
			return; //no need to draw
		
		// Bottom-left corner, as the batch takes it with y up, drawn relative to Sea.Screen.
		Vector2D sloc=new Vector2D(Location.x-Dimension/2,Location.y-Dimension/2);
		
	    float dx=sloc.x-Sea.Screen.x;
	    float dy=sloc.y-Sea.Screen.y; 

	    Animator.DrawFrame(Animator.Treasure, frame , dx, dy, Dimension);    
		
	}
}
