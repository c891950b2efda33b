/*
 * Simulates one projectile fired by a Ship. The constructor fixes the launch point, type,
 * animation and size, and takes its damage from the owner's rank. Update runs once per frame and
 * does nothing until the inactive delay has passed. After that, water blasts and fireballs stay
 * with the moving owner, while the other types fly in a straight line and status moves from Flying
 * to Passing, Explode or Sank. Hits are tested through Sea.CannonImpact(this), and DamageShip
 * applies the damage, sound and effect for each type to a target.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;

public class CannonBall {

	/**
	 * Set by UsesSequence: trident, rocket, tidal and huge trident balls draw rotated sequence
	 * frames, and the others draw plain frames.
	 */
	boolean animatedsequence;
	int sequence;
	float Angle;
	
	/**
	 * Seconds since creation, summed in Update; it includes the inactive delay, so the water and
	 * fire lifetimes are added to inactive.
	 */
	float life = 0;
	/**
	 * Separate clock advanced only in Draw, so animation frames do not depend on Update.
	 */
	float elapsed = 0;
	public static final float FIRELIFE = 4.0f;
	public static final float WATERLIFE = 4.5f;
	public static final float BurstLife = 2.2f;
	public static final float BurstMinSize = 4;
	public static final float BurstMaxSize = 12;
	float inactive;
	public static final int CB_CANNONBALL = 2001;
	public static final int CB_BURST = 2010;
	public static final int CB_CLAW = 2002;
	public static final int CB_HUGE = 2003;
	public static final int CB_WATERGUN = 2004;
	public static final int CB_TIDAL = 2005;
	public static final int CB_TRIDENT = 2006;
	public static final int CB_FIREBALL = 2007;
	public static final int CB_ROCKET = 2008;
	public static final int CB_SLASH = 2009;
	public static final int CB_WATERBLAST = 2011;
	public static final int CB_TRIDENT_HUGE = 2012;
	public static final int CB_SCATTER = 2013;
	public static final int CB_SCATTERPIECE = 2014;
	float CannonBallSize;
	int CannonBallType;
	/**
	 * Place of this piece in a water blast chain; piece n sits n+1 piece widths ahead of the
	 * owner.
	 */
	int chainindex;
	/**
	 * Owner angle the water blast was last placed for; -1 makes the first active frame place the
	 * piece unless owner.angle is -1.
	 */
	private int lastsequence;
	Ship owner;
	boolean tidal;
	boolean playerhostility;
	Vector2D start;
	public static final float BALLSPEED = 40;
	public static final int Flying = 1;
	public static final int Passing = 2;
	public static final int Explode = 3;
	public static final int Sinking = 4;
	public static final int Sank = 5;
	int status;
	/**
	 * Seconds since the last hit for water blasts, fireballs and bursts; starting at 10 lets the
	 * first check run at once, and each hit resets it to 0.
	 */
	float burn;
	int damage;
	
	Vector2D direction, location;

	/**
	 * CannonBallType must be set before UsesSequence, MyAnimationId and SetSize, which all switch
	 * on it, and direction must be set before Animation. location and start are separate copies of
	 * l, while dir is kept as given.
	 */
	public CannonBall(boolean hostile, Ship own, Vector2D l, Vector2D dir,int balltype, float inact,int ci, boolean t) {
		playerhostility = hostile;
		status = Flying;
		direction = dir;
		start = new Vector2D(l.x,l.y);
		location = new Vector2D(l.x,l.y);
		owner = own;
		tidal = t;
		burn = 10;
		inactive = inact;
		CannonBallType = balltype;
		animatedsequence = UsesSequence();
		sequence = AnimationTemporary.MyAnimationId(CannonBallType);
		Animation();
		CannonBallSize = SetSize();
		chainindex = ci;
		lastsequence = -1;
		damage = owner.Rank.Damage;
	}

	private void Animation() {
		// Turns the rotation from Ship.north to direction into degrees and moves negative values
		// into 0..360, so -90 becomes 270.
		Angle = (float)Math.toDegrees(Vector2D.RotationAngle(Ship.north, direction));
		if (Angle < 0)
			Angle += 360;
	}
	
	public void Update(){
		life += Gdx.graphics.getDeltaTime();
		// Until life passes inactive, the ball neither moves nor checks for hits.
		if (life < inactive){			
			return;
		}
		if (CannonBallType == CB_WATERBLAST){
			if (life > WATERLIFE + inactive){
				status = Sank;
			}
			else{
				// Places the piece again only after the owner turns: (chainindex+1) widths of 0.8
				// ball size plus 70% of the owner's radius ahead along MainDirection. For example,
				// a 20 px width and a 40 px radius put piece 1 at 2*20+28 = 68 px.
				if (lastsequence != owner.angle ){				
					Vector2D dir = new Vector2D(owner.MainDirection); 					
					float dimension = Metric.ToPixels(CannonBallSize)*0.8f;
					float rad = owner.Radious*0.7f;
					location = new Vector2D(owner.Location.x + dir.x *((chainindex + 1)*dimension + rad), owner.Location.y + dir.y *((chainindex + 1)*dimension + rad));
					direction = dir;
					lastsequence = owner.angle;
				}
				// the blast follows its owner while the owner keeps blasting
				if (owner.Action == Ship.ACTION_CHASING || owner.Action == Ship.ACTION_EVADING){
					// Moves the piece by the owner's own step (rank speed, plus Knot() for the
					// player, times Efficiency), so it stays attached while the owner sails.
					float bspeed;
					// player ship
					if (owner.ShipType == Ship.PLAYER){
						bspeed = PlayerData.Knot();
					}
					else{
						bspeed = 0;
					}
					float ospeed = (owner.Rank.ShipSpeed+bspeed)*owner.Efficiency;
					float odistance = Metric.Distance(ospeed);
					location.x += owner.Direction.x*odistance;
					location.y += owner.Direction.y*odistance;
				}					
				// Because of short-circuiting, CannonImpact is not asked again until more than 2
				// seconds have passed since the last hit. A miss lets burn keep growing, so the
				// next frame checks again.
				if (burn > 2 && Sea.CannonImpact(this)){				
					burn = 0;
				}
				else{
					burn += Gdx.graphics.getDeltaTime(); 
				}
			}
		}
		else if (CannonBallType == CB_FIREBALL){
			// Fireballs are not placed again by heading; they only drift with the owner while it
			// chases or evades.
			if (life > FIRELIFE + inactive ){
				status = Sank;
			}
			else{
				if (owner.Action == Ship.ACTION_CHASING || owner.Action == Ship.ACTION_EVADING){
					float bspeed;
					if (owner.ShipType == Ship.PLAYER){
						bspeed = PlayerData.Knot();
					}
					else{
						bspeed = 0;
					}
					float ospeed = (owner.Rank.ShipSpeed+bspeed)*owner.Efficiency;
					float odistance = Metric.Distance(ospeed);
					location.x += owner.Direction.x*odistance;
					location.y += owner.Direction.y*odistance;
				}					
				if (burn > 1 && Sea.CannonImpact(this)){				
					burn = 0;
				}
				else{
					burn += Gdx.graphics.getDeltaTime(); 
				}
			}
		}
		else {
			// Step for straight flight: tidal waves use four times the player's ship speed, and
			// rockets use twice the ball speed.
			float distance = Metric.Distance(BALLSPEED);
			if (tidal){
				distance = Metric.Distance(PlayerData.Player.Rank.ShipSpeed*4);
			} 
			else if (CannonBallType == CB_ROCKET){
				distance *= 2;
			}
			// Balls that exploded or sank stay still; Passing balls keep moving.
			if (status != Sank && status != Sinking && status != Explode){
				location.x += direction.x*distance;
				location.y += direction.y*distance;
			}
			float range;
			// SquareRange is a squared distance, so the limit is squared as well: 150 units in
			// pixels for tidal waves, and 1.5 times SquareCannonRange() for the other types.
			if (tidal) range = Metric.ToPixels(150)*Metric.ToPixels(150);
			else range = 1.5f*owner.Rank.SquareCannonRange();
			float srange = SquareRange();
			float drange = range;
			if (tidal){				
				// Builds a segment across the wave, at right angles to its heading and one radius
				// long on each side, and tests it against the player's circle. This local start
				// hides the field start, which stays unchanged.
				Vector2D dstart = new Vector2D(direction);
				Vector2D dend = new Vector2D(direction);
				dstart.Rotate(90);				
				Vector2D start = new Vector2D();
				start.x = location.x + dstart.x*ObjectRadious();
				start.y = location.y + dstart.y*ObjectRadious();
				dend.Rotate(-90);
				Vector2D end = new Vector2D(direction);
				end.x = location.x + dend.x*ObjectRadious();
				end.y = location.y + dend.y*ObjectRadious();
				Circle ship = PlayerData.Player.CollisionCircle();
				if (SimpleCollision.CircleLine(ship, new Line(start,end))){
					PlayerData.Player.StunShip();
					status = Passing;
				}
				else{
					if (srange >= drange){
						status = Sank;
						SFX.PlaySFX(SFX.SFXSplooch);
					}
				}
			}
			else if (CannonBallType == CB_BURST){
				// A burst grows linearly from 4 to 12 over BurstLife seconds of life and then
				// holds; for example, life 1.1 gives div 0.5 and size 8.
				float div = life/BurstLife;
				if (div > 1) div = 1;				
				CannonBallSize = BurstMinSize + (BurstMaxSize - BurstMinSize)*div;				
				if (burn > 2 && Sea.CannonImpact(this)){				
					burn = 0;
				}
				else{
					burn += Gdx.graphics.getDeltaTime(); 
				}
			}
			else if (CannonBallType == CB_SCATTER){
				// A scatter ball ends on impact, once life passes owner.ScatterTrigger, or at the
				// range limit, and then passes its location to owner.Rank.Scatter.
				if (Sea.CannonImpact(this) || life > owner.ScatterTrigger || srange >= drange){
					status = Sank;
					owner.Rank.Scatter(location,owner);
				}				
			}
			else{
				// Ordinary balls stop with Explode on impact; a miss at the range limit sinks the
				// ball with a splash sound.
				if (Sea.CannonImpact(this)){
					status = Explode;
				}
				else if (srange >= drange){
					status = Sank;
					SFX.PlaySFX(SFX.SFXSplooch);
				}
			}
		}
	}

	
	public Circle CollisionCircle(){
		return new Circle(location, ObjectRadious());
	}
	
	public int getStatus() {
		return status;
	}
	
	public boolean AgainstPlayer(){
		return playerhostility;
	}
	
	private void CalculateDamage(Ship target){
		CalculateDamage(target, 1);
	}

	/**
	 * The critical chance is CannonCritical times Efficiency, truncated. Damage is ScatterPower
	 * for scatter pieces, otherwise damage, then times mod and FrenzyMod. Armed saltpeter uses one
	 * unit for +10% and is disarmed at zero, and a critical multiplies by 1.5. For example, damage
	 * 20, mod 2, frenzy 1 and saltpeter give 44, and 66 on a critical.
	 */
	private void CalculateDamage(Ship target,float mod){
		int critical = (int)(owner.Rank.CannonCritical*owner.Efficiency);
		float cdamage = ((CannonBallType == CB_SCATTERPIECE)? owner.ScatterPower : damage)*mod*owner.FrenzyMod;
		if (owner.armsaltpeter){
			owner.Saltpeter--;
			if (owner.ShipType == Ship.PLAYER) Achievement.SaltpeterUsed++;				
			cdamage *= 1.1f;
			if (owner.Saltpeter == 0){
				owner.armsaltpeter = false;
			}
		}
		if (RandomGenerator.Chance(critical)){
			cdamage = cdamage*1.5f;
			target.damagescore.add(new DamageDisplay((int)cdamage,target,true));
		}
		else{
			target.damagescore.add(new DamageDisplay((int)cdamage,target,false));
		}
		owner.SmartTargeting();
		target.DamageShip((int)cdamage);
	}
	
	/**
	 * Adds PlayerData.Damage() only when the ball is not hostile to the player, then shows and
	 * applies a third of the total with integer division. For example, 30 + 6 = 36 becomes 54 on a
	 * critical, and 18 is applied.
	 */
	private void CalculateFireDamage(Ship target){
		int critical = (int)(owner.Rank.CannonCritical*owner.Efficiency);
		int leveldamage;
		if (playerhostility){
			leveldamage = 0;
		}
		else{
			leveldamage = PlayerData.Damage();
		}
		int cdamage = (int)(damage*owner.FrenzyMod) + leveldamage;
		if (RandomGenerator.Chance(critical)){
			cdamage = (int)(cdamage*1.5);
			target.damagescore.add(new DamageDisplay(cdamage/3,target,true));
		}
		else{
			target.damagescore.add(new DamageDisplay(cdamage/3,target,false));
		}
		owner.SmartTargeting();
		target.DamageShip(cdamage/3);
	}

	/**
	 * Uses the same base as the fire formula, but applies the full amount on each hit.
	 */
	private void CalculateWaterDamage(Ship target){
		int critical = (int)(owner.Rank.CannonCritical*owner.Efficiency);
		int leveldamage;
		if (playerhostility){
			leveldamage = 0;
		}
		else{
			leveldamage = PlayerData.Damage();
		}
		int cdamage = (int)(damage*owner.FrenzyMod) + leveldamage;
		if (RandomGenerator.Chance(critical)){
			cdamage = (int)(cdamage*1.5);
			target.damagescore.add(new DamageDisplay(cdamage,target,true));
		}
		else{
			target.damagescore.add(new DamageDisplay(cdamage,target,false));
		}
		owner.SmartTargeting();
		target.DamageShip(cdamage);
	}
	
	/**
	 * Burst and rocket use the normal formula times 2 and 2.5, fireball and water blast use their
	 * own formulas, and the remaining types, such as CB_CANNONBALL, CB_HUGE and scatter pieces,
	 * use the default explosion.
	 */
	public void DamageShip(Ship target){
		switch (CannonBallType){
		case CB_CLAW:
			CalculateDamage(target);
			SFX.PlaySFX(SFX.SFXImpact);
			target.explode.ImpactDebris(target.Location.x, target.Location.y, target.Dimension/3);
			break;
		case CB_WATERGUN:
			CalculateDamage(target);
			SFX.PlaySFX(SFX.SFXImpact);
			target.explode.WaterBlast(target.Location.x, target.Location.y, target.Dimension);
			break;
		case CB_TRIDENT:
			CalculateDamage(target);
			SFX.PlaySFX(SFX.SFXImpact);
			target.explode.ImpactDebris(target.Location.x, target.Location.y, target.Dimension/3);
			break;			
		case CB_FIREBALL:
			CalculateFireDamage(target);
			SFX.PlaySFX(SFX.SFXFiredUp);
			target.explode.Explode(target.Location.x, target.Location.y, target.Dimension);
			break;
		case CB_BURST:
			CalculateDamage(target,2f);
			SFX.PlaySFX(SFX.SFXExplosion);
			target.explode.Explode(target.Location.x, target.Location.y, target.Dimension);
			break;
		case CB_ROCKET:
			CalculateDamage(target,2.5f);
			SFX.PlaySFX(SFX.SFXExplosion);
			target.explode.Explode(target.Location.x, target.Location.y, target.Dimension);
			break;
		case CB_SLASH:
			CalculateDamage(target);
			SFX.PlaySFX(SFX.SFXImpact);
			target.explode.ImpactDebris(target.Location.x, target.Location.y, target.Dimension/3);
			break;
		case CB_WATERBLAST:
			CalculateWaterDamage(target);
			SFX.PlaySFX(SFX.SFXImpact);
			target.explode.WaterBlast(target.Location.x, target.Location.y, target.Dimension);
			break;
		default:
			CalculateDamage(target);
			SFX.PlaySFX(SFX.SFXExplosion);
			target.explode.Explode(target.Location.x, target.Location.y, target.Dimension);
			break;
		}
	}

	public void Draw(){
		try{
		int frames;
		if (animatedsequence){
			frames = AnimationTemporary.SequenceFrames(sequence, 0);
		}
		else{
			frames = AnimationTemporary.Frames(sequence);
		}	
		elapsed += Gdx.graphics.getDeltaTime();
		// The frame advances every 0.02 seconds and wraps around; for example, elapsed 0.05 gives
		// ceil(2.5) = 3, which is frame 3 of 8.
		int framing = (int)Math.ceil(elapsed/0.02f);
		int cframe = framing%frames;		
		Vector2D maxVertex = new Vector2D (location.x + ObjectRadious(), location.y + ObjectRadious());
		Vector2D minVertex = new Vector2D (location.x - ObjectRadious(), location.y - ObjectRadious()); 
		// Draws only when the ball's bounding square overlaps Sea.minScreen..Sea.maxScreen, placed
		// at its top-left corner relative to Sea.Screen.
		if (Sea.minScreen.x <= maxVertex.x && Sea.minScreen.y <= maxVertex.y && Sea.maxScreen.x >= minVertex.x && Sea.maxScreen.y >= minVertex.y){
			Vector2D sloc = new Vector2D (location.x - ObjectRadious(), location.y - ObjectRadious());			
			float dx = sloc.x - Sea.Screen.x;
			float dy = sloc.y - Sea.Screen.y;
			if (animatedsequence){	
				AnimationTemporary.DrawRotated(sequence, 0, cframe, Angle, dx , dy, ObjectDiameter());
			}
			else{
				AnimationTemporary.DrawFrame(sequence, cframe, dx, dy, ObjectDiameter());
			}			
		}
		}
		catch (Exception e){
			e.printStackTrace();
		}
	}
		
	public float Size(){
		return (tidal)? Metric.ToPixels(45) : Metric.ToPixels(CannonBallSize);
	}
	
	public float ObjectRadious(){
		return (Size()/2);
	}
	
	public float ObjectDiameter(){
		return Size();
	}
	

	/**
	 * Squared travel from the launch point, so range checks need no square root.
	 */
	public float SquareRange(){
		float x = location.x - start.x;
		float y = location.y - start.y;		
		return x*x + y*y;
	}
	
	private boolean UsesSequence() {
		switch (CannonBallType) {
		case CannonBall.CB_TRIDENT:
		case CannonBall.CB_ROCKET:
		case CannonBall.CB_TIDAL:
		case CannonBall.CB_TRIDENT_HUGE:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * Bursts start at BurstMinSize and grow in Update; unlike the static CannonBallSize, scatter
	 * balls get size 5 here.
	 */
	public float SetSize(){
		float size;
		switch (CannonBallType){		
		case CB_CLAW:
		case CB_TRIDENT:
		case CB_WATERGUN:
		case CB_WATERBLAST:
			size = 3;
			break;
		case CB_SCATTER:
		case CB_HUGE:
			size = 5;
			break;
		case CB_TRIDENT_HUGE:
			size = 10;
			break;
		case CB_BURST:
		{
			float div = elapsed/BurstLife;
			if (div > 1) div = 1;
			size = BurstMinSize;
			break;
		}
		case CB_SLASH:
			size = 8;
			break;
		case CB_FIREBALL:
		case CB_ROCKET:
			size = 6;
			break;
		default:
			size = 2;
			break;
		}	
		return size;
	}
	
	/**
	 * Size by type without an instance; CB_SCATTER falls back to the default of 2 here.
	 */
	public static float CannonBallSize(int type){
		float size;
		switch (type){		
		case CB_CLAW:
		case CB_TRIDENT:
		case CB_WATERGUN:
		case CB_WATERBLAST:
			size = 3;
			break;
		case CB_HUGE:
			size = 5;
			break;
		case CB_TRIDENT_HUGE:
			size = 10;
			break;
		case CB_BURST:
			size = 4;
			break;
		case CB_SLASH:
			size = 8;
			break;
		case CB_FIREBALL:
		case CB_ROCKET:		
			size = 6;
			break;
		default:
			size = 2;
			break;
		}	
		return size;
	}
	
}
