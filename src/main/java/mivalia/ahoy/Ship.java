/*
 * Models one sea entity, either the player's vessel or any other mob, and advances it one frame at
 * a time. It holds life, crew, timber, status and action state. Instances come from Spawn, which
 * builds the object, resets it to ALIVE with full rank life and passes it to Spawner.SetShip for
 * per-type setup. Each frame, Update moves the entity through the status chain ALIVE, SINKING,
 * SANKED, GONE and, while alive, runs either the player's action machine or a mob's aggro and
 * chase logic; Draw then renders the sprite, health bars and pending damage numbers. Combat
 * helpers such as DoImpact and DoRaid set the Action field that Update reads, and many mob methods
 * read or write the player's state through PlayerData.Player.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;
import java.util.Iterator;

public class Ship {
	/**
	 * Type ids compared against ShipType. PLAYER selects the player-only branches in Update, Draw,
	 * Move, DamageShip, AddCrew and TurnToPoint, and SinkShip grants no XP when the sunk ship is
	 * PLAYER.
	 */
	public static final int PLAYER = 1;
	public static final int ROCK = 2;
	public static final int SHARK = 3;
	public static final int PIRATES = 4;
	public static final int KRAKEN = 5;
	public static final int HOOK = 6;
	public static final int MOBY = 7;
	public static final int RAIDER = 8;
	public static final int ROYAL_BASE = 9;
	public static final int RACKAM = 10;
	public static final int MERMAN = 11;
	public static final int ROYAL_BRIG = 12;
	public static final int ROYAL_CAPTAIN = 13;
	public static final int CHIN_FON = 14;
	public static final int DEVOURER_1 = 15;
	public static final int SEABEAST = 16;
	public static final int SEA_DRAGON = 17;
	public static final int SCYLLA = 18;
	public static final int NINGEN = 19;
	public static final int ROYAL_ARMADA = 20;
	public static final int ROYAL_SHIP = 21;
	public static final int THE_RIPPER = 22;
	public static final int MERMAN_LORD = 23;
	public static final int GREYBEARD = 24;
	public static final int CAPTAIN_GEORGE = 25;
	public static final int STRONGHOLD = 26;
	public static final int ROYAL_DESTROYER = 27;
	public static final int MEGALODON = 28;
	public static final int ELITE_RAIDER = 29;
	public static final int TROGLODYTE = 30;
	public static final int ROCKETBOAT = 31;
	public static final int VETERAN = 32;
	public static final int LEVIATHAN = 33;
	
	public static final int LORDDEEP = 101;
	public static final int LORDTENTACLE = 102;
	
	
	/**
	 * Unit direction constants. The diagonals are normalized so every entry has length one. north
	 * is also the reference vector for turning angles, so angle 0 means facing +y.
	 */
	public static final Vector2D north = new Vector2D(0,1);
	public static final Vector2D west = new Vector2D(-1,0);
	public static final Vector2D east = new Vector2D(1,0);
	public static final Vector2D south = new Vector2D(0,-1);
	public static final Vector2D northwest = new Vector2D(-1,1).Normalize();
	public static final Vector2D northeast = new Vector2D(1,1).Normalize();
	public static final Vector2D southwest = new Vector2D(-1,-1).Normalize();
	public static final Vector2D southeast = new Vector2D(1,-1).Normalize();
	
	/**
	 * Values for Status. Update moves SINKING to SANKED after two seconds of sinking and SANKED to
	 * GONE on the next frame, and Draw returns early for SANKED and GONE.
	 */
	public static final int ALIVE = 1;
	public static final int SINKING = 2;
	public static final int SANKED = 3;
	public static final int GONE = 4;
	/**
	 * Repair tuning read by RepairShip: each full REPAIRINTERVAL of accumulated seconds buys one
	 * batch of planks, and every plank restores REPAIRTICK times the player level in life.
	 */
	public static final int REPAIRTICK = 3;
	public static final float REPAIRINTERVAL = .30f; 
	/**
	 * Seconds a mob stays in ACTION_COOLDOWN before Update returns it to ACTION_CHASING.
	 */
	public static final float COOLDOWN = 1.5f;
	/**
	 * Seconds per animation frame, shared by UpdateFrame and SinkingFrame.
	 */
	public static final float AnimationInterval = .20f; 
	
	/**
	 * Values for Action. Update dispatches on them, and the combat helpers switch between them.
	 */
	public static final int ACTION_PLAYER = 1; 
	public static final int ACTION_IDDLE = 2; 
	public static final int ACTION_CHASING = 3;
	public static final int ACTION_COOLDOWN = 4;
	public static final int ACTION_STATIC = 5;
	public static final int ACTION_AGGRORESET = 6;
	public static final int ACTION_BOMBING = 7;
	public static final int ACTION_REPAIR = 8;
	public static final int ACTION_IMPACT = 9;
	public static final int ACTION_STUN = 10;
	public static final int ACTION_RAIDING = 11;
	public static final int ACTION_RAIDED = 12;
	public static final int ACTION_EVADING = 13;
	public static final int ACTION_ANCHOR = 14;	
	public static final int ACTION_WHIRLED = 15;	
	
	public static final int ATTACK_NONE = 0;
	public static final int ATTACK_IMPACT = 1;
	public static final int ATTACK_CANNON = 2; 
	public static final int ATTACK_WHIRPOOL1 = 3; 
	public static final int ATTACK_MULTISHOT = 4; 
	public static final int ATTACK_WATERS1 = 5;
	public static final int ATTACK_RAID = 6;
	public static final int ATTACK_TRIDENT = 7;
	public static final int ATTACK_FIRERAY = 8;
	public static final int ATTACK_SPAWN = 9;
	public static final int ATTACK_EVADE = 10;
	public static final int ATTACK_TIDAL = 11;
	public static final int ATTACK_ROCKET = 12;
	public static final int ATTACK_DEATHRING = 13;
	public static final int ATTACK_CHASE = 14;
	public static final int ATTACK_SPEED = 15;	
	public static final int ATTACK_WATERBLAST = 16;
	public static final int ATTACK_BURST = 17;
	public static final int ATTACK_FRENZY = 18;
	public static final int ATTACK_MULTISCATTER = 19;
	
	
	/**
	 * Timers in seconds. A mob waits IMPACTCD minus (FrenzyMod - 1) after an impact, so FrenzyMod
	 * 1.5 gives 2.5 s. STUN is how long ACTION_STUN holds the player, and RAIDCD how long a raid
	 * locks both raider and raided player.
	 */
	public static final float IMPACTCD = 3;
	public static final float STUN = 4;	
	public static final float RAIDCD = 1.5f;
	
	
	/**
	 * Side length of the sprite square in pixels. Pick, range, raid and aggro circles, the impact
	 * point and the bar widths all derive from it.
	 */
	public int Dimension;
	/**
	 * Current hull points. Life(int) clamps them to 0..Rank.ShipLife; AddLife clamps them to
	 * ShieldLife instead while a shield is up.
	 */
	public float Life;
	public boolean HasShield;
	public int ShieldLife;
	/**
	 * Multiplier on movement speed and impact damage. It grows through Frenzy, and above 1 it
	 * tints the sprite red and shortens the impact cooldown.
	 */
	public float FrenzyMod = 1;
	public int crew;
	/**
	 * Seconds accumulated toward the next repair batch. It is set to -1 on Reset and when repair
	 * is cancelled, which delays the first batch by an extra second.
	 */
	private float lastrepair;
	/**
	 * Crew-based factor from 0 to 1, computed by Efficiency() and multiplied into speed in Move.
	 */
	public float Efficiency;
	/**
	 * Seconds since DoAggression. WhirPool only triggers after more than 3.
	 */
	private float aggrotime;
	public int Timber;
	public Ship target;
	/**
	 * Seconds since a raid began. Both the raiding mob and the raided player use their own copy to
	 * time RAIDCD.
	 */
	private float raiding;
	public int Status;
	private Point spawnarea;
	public boolean IsMovable;
	public boolean StaticTargetable;
	public boolean SankObstacle;
	public int ShipType;
	/**
	 * Animation id from AnimationTemporary.MyAnimationId, -1 until Spawn assigns it.
	 */
	public int sequence = -1;
	public int Action;
	
	public int ImpactDamage = 0;
	/**
	 * Integer speed multiplier toggled by AdjustSpeedMod.
	 */
	public int SpeedMod = 1;
	
	public boolean isship;
		
	/**
	 * Floating damage numbers drawn above the sprite until each reports Expire.
	 */
	public ArrayList <DamageDisplay> damagescore = new ArrayList <DamageDisplay> (); 
	
	private float frameupdate;
	private int currentframe = 0;
	private int sinkinganimation;
	private float sinkingtime;
	private float laststun;
	private float cooldown;
	public boolean aggro;
	public boolean PearlCarrier = false;
	/**
	 * Events ticked by DoTimedEvents while a mob chases, bombs, evades or anchors, or on every
	 * frame for an immovable mob.
	 */
	public ArrayList <TimedEvent> timed = new ArrayList <TimedEvent> ();
	/**
	 * On the player, the mob whose location the player is steered toward while ACTION_WHIRLED. It
	 * is cleared when the 3.5 s pull ends.
	 */
	public Ship whirlTrapper;
	private float whirltimer;
	/**
	 * Effect created in Spawn for whirlpool ships and reset each time a new pull starts.
	 */
	public AttackEffect whirpooltraped;
	public ShipRank Rank = new ShipRank();
	/**
	 * Heading in whole degrees from 0 to 359, measured from origin.
	 */
	public int angle = 0;	
	private Vector2D origin = new Vector2D(north);
	/**
	 * Move travels along Direction, while angle follows MainDirection. Maneuver changes only
	 * Direction, so a ship can veer around an obstacle while still drawn facing where it was
	 * turned.
	 */
	public Vector2D Direction = new Vector2D(north);
	public Vector2D MainDirection = new Vector2D(north);
	public Vector2D Location;
	public boolean AggroReset;
	public boolean DoesWhirpool;
	/**
	 * Radius of CollisionCircle, independent of Dimension.
	 */
	public float Radious;
	public Kaboom explode;
	public boolean usessequence;
	public int CBType;
	public boolean usestemporaryanimation;
	public boolean IsTower = false;
	
	/**
	 * Armor charges, one spent per hit while armarmor is set.
	 */
	public int Armor = 0;
	public int Saltpeter = 0;
	public int Defense = 0;
	public boolean armsaltpeter = false;
	public boolean armarmor = false;
	/**
	 * Starts large so the first multi-shot call already counts as the interval having passed.
	 */
	private float multishotpassed = 1000;
	public int SinkSequence = 0;
	public int ScatterPieces = 3;
	public float ScatterTrigger = 3;
	public int ScatterPower = 3;
	
	
	/**
	 * Private, so instances are made through Spawn. MainDirection starts equal to origin, so
	 * SetTurnAngle gives angle 0 here.
	 */
	private Ship(float x,float y)
	{
		Location = new Vector2D(x,y);		
		explode = new Kaboom();
		SetTurnAngle();
	}
	
	public static Ship Spawn(int shiptype,float x,float y)
	{
		return Spawn(shiptype,x,y,null);
	}
	
	/**
	 * ShipType and sequence are set before Reset so the reset state is built for the right type.
	 * DoesWhirpool is checked only after Spawner.SetShip has run.
	 */
	public static Ship Spawn(int shiptype,float x,float y,Point spawned)
	{
		Ship ship = new Ship(x,y);		
		ship.ShipType = shiptype;
		ship.spawnarea = spawned;
		ship.sequence = AnimationTemporary.MyAnimationId(ship.ShipType);		
		ship.Reset();
		Spawner.SetShip(ship);
		if (ship.DoesWhirpool) ship.whirpooltraped = AttackEffect.SetAttackEffect(AttackEffect.WHIRPOOL);
		return ship;
	}
	
	/**
	 * Replaces life with a 10000-point pool. AddLife then caps at ShieldLife, RepairShip only
	 * returns to ACTION_PLAYER, and the life bar draws against ShieldLife in dark blue.
	 */
	public void EnableShield()
	{
		ShieldLife = 10000;
		Life = ShieldLife;
		HasShield = true;
	}
	
	/**
	 * Flips the boost, but the final check keeps it unarmed while Saltpeter is zero.
	 */
	public void UseAttackBoost()
	{
		armsaltpeter = !armsaltpeter;
		if (Saltpeter == 0) armsaltpeter = false; 
	}
	
	public void UseArmorBoost()
	{
		armarmor = !armarmor;
		if (Armor == 0) armarmor = false;
	}
	
	/**
	 * Caps the hired crew at rank capacity; for example, Rank.Crew 40 and number 55 gives crew 40.
	 */
	public void Recruit(int number,int rank)
	{
		if (number <= Rank.Crew) crew = number;
		else crew = Rank.Crew;
		Rank.CrewRank = rank; 
	}
	
	/**
	 * Returns the ship to ALIVE, static and unaggroed with full rank life. Crew, timber and
	 * position are left unchanged.
	 */
	public void Reset()
	{        
		Status = ALIVE;
		HasShield = false;
		lastrepair = -1;
		aggro = false;
		damagescore.clear();
		Action = ACTION_STATIC;
		Life(Rank.ShipLife);
	}
	
	
	/**
	 * 1 plus 0.10 per CurrentShip, 0.02 per level and 0.02 per step above 1 in each cannon
	 * upgrade. For example, CurrentShip 2, Level 10 and all three upgrades at 3 give 1 + 0.2 + 0.2
	 * + 0.12 = 1.52.
	 */
	public float LevelBalance()
	{		
		float ret = 1f;		
		ret = ret + (PlayerData.CurrentShip * .10f);  		
		ret = ret + (PlayerData.Level * .02f);  
		ret = ret + ((PlayerData.uCannonDamage-1) * .02f);
		ret = ret + ((PlayerData.uCannonAccuracy-1) * .02f);
		ret = ret + ((PlayerData.uCannonReload-1) * .02f);
		
		return ret;
	}	
	
	/**
	 * Locks the mob onto the player and restarts aggrotime.
	 */
	public void DoAggression()
	{
		aggro = true;
		Action = ACTION_CHASING;
		target = PlayerData.Player;
		aggrotime = 0;
	}
	
	public boolean HasAggro()
	{ 
		return aggro;
	}
	
	public int TotalLife()
	{
		return Rank.ShipLife;
	}
	
	public Ship Target()
	{
		return target;
	}
	
	public void ResetTarget() 
	{ 
		target = null;
	}

	/**
	 * Sets life outright and clamps it to 0..Rank.ShipLife, ignoring any shield.
	 */
	public void Life(int value)
	{
		Life = value;
		if ( Life > Rank.ShipLife ) Life = Rank.ShipLife;
		else if (Life < 0) Life = 0; 
	}

	/**
	 * Relative change capped by the shield pool when one is up. For example, shield 10000 with
	 * Life 9995 and +20 gives 10000.
	 */
	public void AddLife(int value)
	{
		int most = HasShield ? ShieldLife : Rank.ShipLife;
		Life = Life + value;
		if ( Life > most ) Life = most; 
		else if (Life < 0) Life = 0; 
	}	
	
	public void Crew(int value)
	{
		crew = value;
		if ( crew > Rank.Crew ) crew = Rank.Crew; 
		else if (crew < 0) crew = 0; 
	}
	
	/**
	 * A ship at full crew cannot fall below half capacity in one change: with Rank.Crew 40 at 40,
	 * a loss of 30 leaves 20. Losses go to Achievement before the final clamp, counting only down
	 * to zero; crew 5 with value -8 records 5.
	 */
	public void AddCrew(int value)
	{
		boolean fulllife = false;
		int before = crew;
		
		if (crew == Rank.Crew) fulllife = true;		
		
		crew += value;
		
		if (fulllife)
		{			
			if (crew < Rank.Crew/2) crew = Rank.Crew/2;			
		}
		
		if (ShipType == PLAYER)
		{
			if (value < 0)
			{
				int remained = crew < 0 ? 0 : crew;
				Achievement.CrewLost += before - remained;
			}
		}
		else
		{
			if (value < 0)
			{
				int remained = crew < 0 ? 0 : crew;
				Achievement.CrewPushed += before - remained;
			}
		}
		
		if ( crew > Rank.Crew ) crew = Rank.Crew; 
		else if (crew < 0) crew = 0; 
	}
	
	/**
	 * Crew needed for full efficiency is a third of capacity divided by crew rank. For example,
	 * Rank.Crew 60 and CrewRank 2 need 10, so crew 5 gives 0.5. Rank is then re-evaluated with the
	 * new value.
	 */
	public void Efficiency()
	{ 
		float cneed = Rank.Crew / 3f;
		cneed = cneed / Rank.CrewRank;   
		if ( crew >= cneed ) Efficiency = 1;
		else Efficiency = crew / cneed;
		Rank.EvaluateMixed();
		Rank.EvaluateEfficiency(Efficiency);
	}
	
	/**
	 * Boarding exchange. Each side's strength is crew rank times crew, and each side loses a tenth
	 * of the opposing ratio times this ship's crew, rounded up. For example, 20 vs 10 at rank 1
	 * gives satt 2 and sdef 0.5, so the defender loses ceil(20 × 0.2) = 4 and the attacker ceil(20
	 * × 0.05) = 1.
	 */
	public void DamageCrew(Ship defender)
	{
		if (Status == ALIVE)
		{		
			float patt = Rank.CrewRank * crew;
			float pdef = defender.Rank.CrewRank * defender.crew;			
			float satt = patt / pdef;
			float sdef = pdef / patt;
			float att = satt / 10;
			float def = sdef / 10;
			int adamage = (int) Math.ceil(crew * (att));
			int ddamage = (int) Math.ceil(crew * (def));
			AddCrew(-ddamage);
			defender.AddCrew(-adamage);	
			Efficiency();
			defender.Efficiency();
		}
	}
	
	
	/**
	 * Flat Defense is subtracted first, then an armed armor charge cuts 10% and is spent, and the
	 * result is floored at 1. For example, value 50, Defense 10 and armor armed give (int)(40 ×
	 * 0.9) = 36. Reaching zero life starts sinking.
	 */
	public void DamageShip(int value)
	{
		if (Status == ALIVE)
		{
			int damage = value - Defense;
			
			if (armarmor)
			{
				damage = (int) (damage * .90f);
				Armor--;
				if (ShipType == PLAYER) Achievement.ArmorUsed++;
				if (Armor == 0) armarmor = false;  
			}
			
			if (damage < 1) damage = 1;			
				
			if (ShipType == PLAYER) Achievement.DamageGot += damage; else Achievement.DamageDone += damage;						
			AddLife(-damage);
			if (Life == 0 ) SinkShip();
		}
	}
	
	/**
	 * Called each frame in ACTION_REPAIR. Time converts to planks in whole REPAIRINTERVAL steps,
	 * with one plank per 250 total life, rounded up, per step. ShipLife 600 needs 3; 0.65 s gives
	 * 2 steps, so 6 planks restoring 6 × 3 × level. Repair ends at full life or when timber runs
	 * out.
	 */
	public void RepairShip()
	{
		if (Status == ALIVE)
		{
			if (HasShield)
			{
				Action = ACTION_PLAYER;
			}
			else
			{			
				lastrepair += Gdx.graphics.getDeltaTime();
				if (Timber > 0)
				{
					float need = (float) Math.ceil(TotalLife() / 250f);
					int rplanks = (int) (Math.floor(lastrepair / REPAIRINTERVAL) * need);
					if (Timber < rplanks) rplanks = Timber;
					if (rplanks > 0) 
					{
						lastrepair = 0;
						float repairammount = (rplanks * REPAIRTICK * PlayerData.Level);		
						Timber = Timber - rplanks;
						if (ShipType == PLAYER) Achievement.TimberUsed += rplanks;
						Life((int) (Life + repairammount));
						if (Life >= Rank.ShipLife || Timber == 0) Action = ACTION_PLAYER;
					}
				}
			}
		}
	}
	
	public Point SpawnArea()
	{
		return spawnarea;
	} 		
	
	/**
	 * Teleports the ship and resets its heading to north; angle is set to 0 directly.
	 */
	public void Set(float x,float y)
	{
		angle = 0;
		Direction = new Vector2D(north);
		MainDirection = new Vector2D(north);
		Location = new Vector2D(x,y);
	}
	
	public void SetDirection(Vector2D dir)
	{
		angle = 0;
		Direction = new Vector2D(dir);
		MainDirection = new Vector2D(dir);
		SetTurnAngle();
	}
	
	public void StunShip()
	{
		Action = ACTION_STUN;
		laststun = 0;
	}
	
	/**
	 * Frame index from elapsed sinking time; for example, 0.45 s gives frame 2.
	 */
	private int SinkingFrame() {return (int) (sinkingtime / AnimationInterval);}		
		
	/**
	 * Bosses split 60 XP by integer division over Sea.BossesCount, so 4 bosses give 15 each. The
	 * event ship gives 70. A pearl carrier gives 80 plus a treasure, and other mobs drop one when
	 * NextRandom returns below 41. Mobs that are neither boss nor event ship add 5 XP more.
	 */
	public void SinkShip()
	{
		Status = SINKING;
		sinkingtime = 0;
		if (usessequence) sinkinganimation = 1;
		else sinkinganimation = AnimationTemporary.MySankAnimationId(this.ShipType);
		if (ShipType != PLAYER)
		{
			if (Sea.IsEnemyBoss(this))
			{
				PlayerData.XPGain(Difficulty.ScoreDifficultyModifier(60/Sea.BossesCount()));
			}
			else
			if (Sea.EventShip == this)
			{
				PlayerData.XPGain(Difficulty.ScoreDifficultyModifier(70));
			}
			else
			{
				if (PearlCarrier) 
				{
					PlayerData.XPGain(Difficulty.ScoreDifficultyModifier(80));
					Sea.Treasures.add(new Treasure(1001,Location,Direction));
				}
				else
				{
					if (RandomGenerator.NextRandom(1,100) < 41) Sea.Treasures.add(new Treasure(Location,Direction));					
				}
				PlayerData.XPGain(Difficulty.ScoreDifficultyModifier(5));
			}
		}
	}
	
	/**
	 * Advances one frame by status. SANKED lasts a single Update before GONE, and GONE does
	 * nothing.
	 */
	public void Update()
	{
		if (Status == GONE) return; 
		else if (Status == SINKING)
		{
			sinkingtime += Gdx.graphics.getDeltaTime();
			if (sinkingtime >= 2) Status = SANKED;			
		}
		else if (Status == SANKED)
		{
			Status = GONE;
		}
		else
		{
			// A ship with no crew sinks even while it has hull points left.
			if (crew == 0) SinkShip();
			else
			{
				Rank.Update();
				explode.Update();
				if (ShipType == PLAYER) 
				{					
					// While whirled, the player is dragged toward the trapper for 3.5 s regardless
					// of input. whirlTrapper is always set together with this Action.
					if (Action == ACTION_WHIRLED) 
					{
						whirltimer += Gdx.graphics.getDeltaTime();
						TurnToPoint(whirlTrapper.Location.x, whirlTrapper.Location.y);
						Move();
						if (whirltimer >= 3.5f) 
						{
							Action = ACTION_PLAYER;
							whirlTrapper = null;
						}
					}	
					else
					if (Action == ACTION_RAIDED) 
					{
						raiding += Gdx.graphics.getDeltaTime();
						if (raiding > RAIDCD) 
						{
							cooldown = 0;
							Action = ACTION_PLAYER;
						}
					}
					else
					if (Action == ACTION_REPAIR) 
					{
						RepairShip();
					}
					else
					if (Action == ACTION_STUN) 
					{
						laststun += Gdx.graphics.getDeltaTime();
						if (laststun >= STUN) 
						{
							Action = ACTION_PLAYER;
						}						
					}
					else
					{
						// Default player branch: drop a dead target or fire at a live one via
						// Rank.Launch, take damage from sink obstacles, then move.
						if (target != null)
						{
							if (target.Status != ALIVE) target = null;
							else
							{
								Rank.Launch(false,this, target);
							}
						}						
						SinkCollitions();
						Move();
					}
				}
				else
				if (IsMovable)
				{					
					// cooldown grows every frame for movable mobs, whatever their Action, so each
					// path into a cooldown state (DoImpact, raid end) zeroes it first.
					cooldown += Gdx.graphics.getDeltaTime();
					if (aggro)
					{
						aggrotime += Gdx.graphics.getDeltaTime();						
						// A whirlpool mob pulls the player once WhirPool holds, but a pull already
						// in progress is not restarted.
						if (DoesWhirpool)
						{
							boolean wpooled = PlayerData.Player.WhirPool(this);
							if (wpooled)
							{
								if (PlayerData.Player.Action != ACTION_WHIRLED)
								{									
									if (whirpooltraped != null) whirpooltraped.Reset();
									PlayerData.Player.Action = ACTION_WHIRLED;
									PlayerData.Player.whirltimer = 0;
									PlayerData.Player.whirlTrapper = this;
								}
							}
						}
						if (Action == ACTION_COOLDOWN)
						{
							if (cooldown >= COOLDOWN)
							Action = ACTION_CHASING;
						}
						if (Action == ACTION_IMPACT)
						{
							if (cooldown >= IMPACTCD - (FrenzyMod-1))
								Action = ACTION_CHASING;
						}
						// Aggro drops once the player leaves ResetRadius, and the mob stays idle
						// until AggresionRadius triggers again.
						if (AggroReset)
						{
							if (!ResetRadius(PlayerData.Player))
							{
								Action = ACTION_AGGRORESET;
								aggro = false;								
							}
						}
						if ((Action == Ship.ACTION_CHASING) || (Action == Ship.ACTION_BOMBING) || (Action == Ship.ACTION_EVADING) || (Action == Ship.ACTION_ANCHOR))
						{
							DoTimedEvents();
							if (Action == Ship.ACTION_CHASING) 							
							{
								TurnToPoint(PlayerData.Player.Location.x	,PlayerData.Player.Location.y);																
								Maneuver();								
								Move();
							}
							else
								if (Action == Ship.ACTION_EVADING) 							
								{
									ReverseTurnToPoint(PlayerData.Player.Location.x,PlayerData.Player.Location.y);									
									Maneuver();
									Move();
								}								
						}
						else
						if (Action == ACTION_RAIDING)
						{
							// After RAIDCD seconds the raider enters cooldown rather than chasing
							// immediately.
							raiding += Gdx.graphics.getDeltaTime();
							if (raiding > RAIDCD)
							{ 
								cooldown = 0;
								Action = ACTION_COOLDOWN;
							}
						}						
					}
					else if (AggresionRadius(PlayerData.Player)) DoAggression();
				}
				else
				{
					// Immovable mobs such as towers only tick their timed events.
					DoTimedEvents();
				}
			}
		}
	}
	
	public void DoTimedEvents()
	{
		for (TimedEvent tEvent: timed)
		{
			tEvent.Update();
		}
	}
	
	/**
	 * Starts only when raid circles touch. It locks this ship in ACTION_RAIDING and
	 * PlayerData.Player in ACTION_RAIDED for RAIDCD, then trades crew with target; out of range it
	 * keeps chasing.
	 */
	public void DoRaid(Ship target)
	{
		if (InRaidRange(target))
		{
			Action = ACTION_RAIDING;
			PlayerData.Player.raiding = 0;
			PlayerData.Player.Action = ACTION_RAIDED;
			DamageCrew(target);
			raiding = 0;
		}
		else
		{
			Action = ACTION_CHASING;
		}
		
	}
	
	/**
	 * Switches to chasing unless the mob is cooling down or stunned.
	 */
	public void DoChase()
	{
		if (Action != Ship.ACTION_COOLDOWN)
		{
			if (Action != Ship.ACTION_STUN)
			{
				if (Action != Ship.ACTION_CHASING) Action = Ship.ACTION_CHASING;
			}
		}
	}
	
	public void DoCannon(Ship target)
	{
		Rank.Shoot(true,this, target);
	}
	
	public void DoMultiCannons(Ship target)
	{
		Rank.TimedGrapes(true, this, target , CBType);
	}
	
	/**
	 * multishotpassed grows on every call and is zeroed only when Rank.Grapes reports a volley, so
	 * volleys are spaced by at least interval seconds.
	 */
	public void DoMultiCannons(Ship target, float interval, int count)
	{
		multishotpassed += Gdx.graphics.getDeltaTime();
		boolean reached = multishotpassed > interval;
		if (Rank.Grapes(true, this, target, count, reached)) multishotpassed = 0;
	}
	
	public void DoMultiScatter(Ship target)
	{
		Rank.TimedGrapes(true, this, target, CannonBall.CB_SCATTER);
	}
	
	public void DoMultiScatter(Ship target, float interval, int count)
	{
		multishotpassed += Gdx.graphics.getDeltaTime();
		boolean reached = multishotpassed > interval;
		if (Rank.Grapes(true, this, target, count, reached, CannonBall.CB_SCATTER)) multishotpassed = 0;
	}	
	
	/**
	 * Distances are squared, so the 0.8 factor on squared cannon range means about 89% of linear
	 * range. When touching and closer than that, the mob flees; when touching but farther, it
	 * anchors. When not touching, it chases until the target is in range, then anchors.
	 */
	public void DoEvade(Ship target)
	{
		Circle sown = new Circle(Location,Dimension);
		float squaredistance = Vector2D.SquaredDistance(Location, target.Location);
		if (SimpleCollision.CircleCollision(sown,target.CollisionCircle()))
		{
			if (squaredistance < (target.Rank.SquareCannonRange() * .80f))
				Action = Ship.ACTION_EVADING;
			else Action = Ship.ACTION_ANCHOR;
		}
		else
			if (!Rank.TargetInRange(this, target)) Action = Ship.ACTION_CHASING; else 
			{
				Action = ACTION_ANCHOR;
			}

	}
	
	/**
	 * Compares squared distance with squared range to avoid a square root.
	 */
	public void DoWaterGun(Ship target)
	{
		float d = Vector2D.SquaredDistance(target.Location, Location);
		if (Rank.SquareCannonRange() >= d )
		{
			Rank.Waves(true, this, target);
		}
	}
	
	public void DoSpears(Ship target)
	{
		float d = Vector2D.SquaredDistance(target.Location, Location);
		if (Rank.SquareCannonRange() >= d )
		{
			Rank.Shoot(true, this, target);
		}
	}
	
	/**
	 * The impact point is the bow: location plus half Dimension along Direction. Damage is scaled
	 * by FrenzyMod before DamageShip applies Defense and armor. The attacker then enters cooldown.
	 */
	public void DoImpact(Ship target)
	{
		SFX.PlaySFX(SFX.SFXImpact);
		float ix = Location.x + (Direction.x * Dimension / 2f);
		float iy = Location.y + (Direction.y * Dimension / 2f);
		target.explode.ImpactDebris(ix, iy, target.Dimension/3f);
		target.DamageShip((int) (ImpactDamage * FrenzyMod));						
		target.damagescore.add(new DamageDisplay(ImpactDamage,target,false));
		SmartTargeting();
		cooldown = 0;
		Action = Ship.ACTION_COOLDOWN;
	}
	
	/**
	 * With smart targeting on, a mob that hits the player becomes the player's target when the
	 * player has none or the current one is no longer alive.
	 */
	public void SmartTargeting()
	{
		if (AhoyConfig.SmartTarget)
		{
			if (this != PlayerData.Player)
			{
				if (PlayerData.Player.target == null) PlayerData.Player.target = this;
				else
					if (PlayerData.Player.target.Status != ALIVE) PlayerData.Player.target = this;
			}
		}
	}
	
	/**
	 * Raid circles have radius 0.55 × Dimension, so ships raid only when hulls nearly touch.
	 */
	private boolean InRaidRange(Ship target)
	{
		Circle ac = new Circle(Location,Dimension * 1.1f / 2f);
		Circle tc = new Circle(target.Location,target.Dimension * 1.1f / 2f);
		return SimpleCollision.CircleCollision(ac, tc);
	}
	
	/**
	 * True when whir has held aggro for over 3 s and the player is farther than 26 metric units.
	 * Both sides are squared.
	 */
	private boolean WhirPool(Ship whir)
	{
		boolean z = false;
		
		if ((whir != null) && (whir.HasAggro()))
		{
			if (whir.aggrotime > 3) 
			{
				float d = Vector2D.SquaredDistance(whir.Location, Location);
				float range = Metric.ToPixels(26) * Metric.ToPixels(26);
				if (d > range) z = true;
			}
		}
		
		return z;
	}
	
	/**
	 * Starts a pull only when the player is farther than 50 metric units and not already whirled.
	 */
	public void MakeWhirlPool()
	{
		float d = Vector2D.SquaredDistance(Location,PlayerData.Player.Location);
		float range = Metric.ToPixels(50) * Metric.ToPixels(50);
		if (d > range) 
		if (PlayerData.Player.Action != ACTION_WHIRLED)
		{									
			if (whirpooltraped != null) whirpooltraped.Reset();
			PlayerData.Player.Action = ACTION_WHIRLED;
			PlayerData.Player.whirltimer = 0;
			PlayerData.Player.whirlTrapper = this;
		}
	}
	
	/**
	 * True when the player exists and is farther than 30 metric units.
	 */
	public boolean SendTidal()
	{
		if (PlayerData.Player != null)
		{
			float d = Vector2D.SquaredDistance(PlayerData.Player.Location,Location);
			float range = Metric.ToPixels(30) * Metric.ToPixels(30);
			if (d > range) 
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Dimension / 2 is integer division, so odd sizes round down by half a pixel.
	 */
	public float ScreenX()
	{
		Vector2D sloc = new Vector2D (Location.x - (Dimension / 2),Location.y + (Dimension / 2));
		return sloc.x - Sea.Screen.x;
	}
	
	public float ScreenY()
	{
		Vector2D sloc = new Vector2D (Location.x - (Dimension / 2),Location.y + (Dimension / 2));
		return sloc.y - Sea.Screen.y;
	}
	
	public void CenterScreen()
	{
		// Places the ship at the centre of the view.
		float x = Location.x - GxGame.ActiveInstance().getWidth() / 2f;
		float y = Location.y - GxGame.ActiveInstance().getHeight() / 2f;
		Sea.setScreen(x,y);
	} 
	
	
	
	
	/**
	 * Culled to the screen rectangle unless aggroed, so chasing mobs are always drawn. Any failure
	 * while drawing a sinking ship marks it SANKED.
	 */
	public void Draw()
	{
		try
		{
			float dx = 0;
			float dy = 0;
			if (Status == Ship.GONE || Status == Ship.SANKED) return; 
			else
			{
				if (Status == SINKING)
				{
					try
					{
						Vector2D maxVertex = new Vector2D(Location.x + (Dimension / 2),Location.y + (Dimension / 2)); 
						Vector2D minVertex = new Vector2D(Location.x - (Dimension / 2),Location.y - (Dimension / 2));
						if (((Sea.minScreen.x <= maxVertex.x)&&(Sea.minScreen.y <= maxVertex.y)&&(Sea.maxScreen.x >= minVertex.x)&&(Sea.maxScreen.y >= minVertex.y)) || (aggro))
						{   						
							Vector2D sloc = new Vector2D (Location.x - (Dimension / 2),Location.y - (Dimension / 2));
							dx = sloc.x - Sea.Screen.x;
							dy = sloc.y - Sea.Screen.y;
							if (ShipType == PLAYER) PlayerData.Draw(ShipSequence(), sinkinganimation,SinkingFrame(),angle,dx,dy,Dimension);
							else
							{
								if (usestemporaryanimation)
								{
									if (usessequence) AnimationTemporary.DrawRotated(ShipSequence(),sinkinganimation,SinkingFrame(),angle,dx,dy,Dimension);									
									else AnimationTemporary.DrawFrame(sinkinganimation,SinkingFrame(),dx,dy,Dimension);
								}
								else Status = SANKED;
							}
						}
					}
					catch (Exception e) {e.printStackTrace(); Status = SANKED;return;}
				}
				else
				{
					Vector2D maxVertex = new Vector2D(Location.x + (Dimension / 2),Location.y + (Dimension / 2)); 
					Vector2D minVertex = new Vector2D(Location.x - (Dimension / 2),Location.y - (Dimension / 2));
					if (((Sea.minScreen.x <= maxVertex.x)&&(Sea.minScreen.y <= maxVertex.y)&&(Sea.maxScreen.x >= minVertex.x)&&(Sea.maxScreen.y >= minVertex.y)) || (aggro))
					{   
						UpdateFrame();  
						Vector2D sloc = new Vector2D (Location.x - (Dimension / 2),Location.y - (Dimension / 2));
						dx = sloc.x - Sea.Screen.x;
						dy = sloc.y - Sea.Screen.y;
						if (PlayerData.Player.target == this) 
						{
							Animator.DrawCircle(Location.x - Sea.Screen.x, Location.y - Sea.Screen.y, Dimension/2, Color.RED);  							
						}
						
						// The red frenzy tint stays on the shared sprite batch until it is set
						// back to WHITE below.
						if (FrenzyMod > 1) TextureGenerator.spritebatch.setColor(1, 0, 0, 1f);						
						
						if (ShipType == PLAYER) PlayerData.Draw(ShipSequence(),0,ShipFrame(),angle,dx,dy,Dimension);
						else
						{
							if (usestemporaryanimation) 
							{
								if (usessequence) AnimationTemporary.DrawRotated(ShipSequence(),0,ShipFrame(),angle,dx,dy,Dimension);
								else AnimationTemporary.DrawFrame(ShipSequence(),ShipFrame(),dx,dy,Dimension);
							}
							else
							{
								if (usessequence) Animator.DrawRotated(ShipSequence(),0,ShipFrame(),angle,dx,dy,Dimension);
								else Animator.DrawFrame(ShipSequence(),ShipFrame(),dx,dy,Dimension);	
							}
						}
						
						TextureGenerator.spritebatch.setColor(Color.WHITE);
						
						explode.Draw();		
						
						// Bar widths are fractions of Dimension: Life 300 of 600 with Dimension 80
						// draws 40 px of life bar.
						if (HasAggro() || ShipType == PLAYER || IsTower)
						{      
							Rectangle frame = new Rectangle(dx - (2 * Metric.scale),dy - (20 * Metric.scale),Dimension + (4 * Metric.scale),18 * Metric.scale);
							float lwidth = (Life / (HasShield ? ShieldLife : Rank.ShipLife)) * Dimension;  
							float lcrew = ((float) crew / Rank.Crew) * Dimension;  
							Rectangle rlife = new Rectangle(dx,dy - (12 * Metric.scale),lwidth,6 * Metric.scale);
							Rectangle rcrew = new Rectangle(dx,dy - (18 * Metric.scale),lcrew,6 * Metric.scale);
							Animator.DrawRectangle(frame,Color.WHITE);
							Animator.DrawRectangle(rlife,HasShield ? ToolBox.DarkBlue : ToolBox.Porfyra);
							Animator.DrawRectangle(rcrew,ToolBox.Grassy);
						}
					}    	        	
				}
				
				// Damage numbers stack from the sprite's lower edge, each raised by the previous
				// one's height. Expired ones are removed through the iterator so the list can
				// change during the loop.
				float sx = dx + Dimension / 2f;     	        	
				float sy = dy + Dimension;     	        	
				
				Iterator<DamageDisplay> displays = damagescore.iterator();
				while (displays.hasNext())
				{
					DamageDisplay dmgdisplay = displays.next();
					if (dmgdisplay.Expire())
					{
						displays.remove();	        				
					}
					else
					{
						dmgdisplay.Draw(sx ,sy);
						sy += dmgdisplay.Height();
					}	        			
				}
				
				
			}
		}
		catch (Exception e)
		{
			if (e != null) e.printStackTrace();
		}
	}
	
	/**
	 * Toggles repair. Leaving resets lastrepair so the next repair starts with the one-second
	 * delay.
	 */
	public void Repairing()
	{
		if (Action == Ship.ACTION_REPAIR) 
		{
			Action = Ship.ACTION_PLAYER;
			lastrepair = -1;
		}
		else
		{
			Action = Ship.ACTION_REPAIR;
		}
	}
	
	public boolean IsRepairing(){ return Action == Ship.ACTION_REPAIR; }
	
	/**
	 * A tap on empty water or on the current target steers the ship. A tap on another ship selects
	 * it and fires at it.
	 */
	public void Touch(int x, int y)
	{
		if (ShipType == PLAYER)
		{
			Ship found = Sea.FindTarget(x,y,Dimension/2);
			if (found == null)
			{
				TurnToPoint(x,y);
			}
			else
			{	
				if (found == target)
				{
					TurnToPoint(x,y);
				}
				else
				{					
					target = found;
					Rank.Launch(false, this, found);
				}
			}
		}
	}
	
	/**
	 * Radius is two thirds of Dimension, wider than the half-Dimension pick circle, so steering
	 * reacts before hulls meet.
	 */
	public Circle RangeCollisionCircle()
	{
		Circle circle = null;
		try
		{			
			circle = new Circle(Location,(Dimension * 2) / 3f);
		} 
		catch (Exception e) { e.printStackTrace(); circle = null; }
		return circle;	
	}
	
	public Circle CollisionCircle()
	{
		Circle circle = null;
		try
		{			
			circle = new Circle(Location,Radious);
		} 
		catch (Exception e) { e.printStackTrace(); circle = null; }
		return circle;	
	}
	
	public Circle PickCircle()
	{
		Circle circle = null;
		try
		{			
			circle = new Circle(Location,Dimension / 2);
		} 
		catch (Exception e) { e.printStackTrace(); circle = null; }
		return circle;	
	}
	
	public boolean Collision(Ship other)
	{
		boolean hit = false;
		try
		{			
			Circle ownCircle = CollisionCircle();
			Circle otherCircle = other.CollisionCircle();
			hit = SimpleCollision.CircleCollision(ownCircle,otherCircle);
		} 
		catch (Exception e) { e.printStackTrace(); hit = false; }
		return hit;		
	}
	
	public boolean RangeCollision(Ship other)
	{
		boolean hit = false;
		try
		{			
			Circle ownCircle = RangeCollisionCircle();
			Circle otherCircle = other.RangeCollisionCircle();
			hit = SimpleCollision.CircleCollision(ownCircle,otherCircle);
		} catch (Exception e) { e.printStackTrace(); hit = false; }
		return hit;
	}
	
	public boolean ContainedInView(AABOX vb)
	{
		return SimpleCollision.PointInAABB(Location, vb);
	}
	
	public AABOX InteractionBox()
	{
        // A square extending one screen height from Location in every direction.
        Vector2D maxVertex = new Vector2D(Location.x + GxGame.ActiveInstance().getHeight(),Location.y + GxGame.ActiveInstance().getHeight());
        Vector2D minVertex = new Vector2D(Location.x - GxGame.ActiveInstance().getHeight(),Location.y - GxGame.ActiveInstance().getHeight());
		AABOX interactionbound = new AABOX(minVertex,maxVertex);		
		return interactionbound;		
	}
	
	/**
	 * Aggro circle has radius 500 × scale against the other's half Dimension.
	 */
	public boolean AggresionRadius(Ship other)
	{
		Vector2D c1 = new Vector2D(Location.x,Location.y);
		Vector2D c2 = new Vector2D(other.Location.x,other.Location.y);
		float r = 1000 * Metric.scale;
		Circle us = new Circle(c1,r / 2);
		Circle os = new Circle(c2,other.Dimension / 2);
		return SimpleCollision.CircleCollision(us,os);
	}
	
	/**
	 * Both circles have radius 1000 × scale, so this holds while the centres are within 2000 ×
	 * scale.
	 */
	public boolean ResetRadius(Ship other) 
	{
		Vector2D c1 = new Vector2D(Location.x,Location.y);
		Vector2D c2 = new Vector2D(other.Location.x,other.Location.y);
		float r = 1000 * Metric.scale;
		Circle us = new Circle(c1,r);
		Circle os = new Circle(c2,r);
		return SimpleCollision.CircleCollision(us,os);
	}

	/**
	 * Negative angles wrap, so -90 becomes 270.
	 */
	private void SetTurnAngle()
	{
		angle = (int) Math.toDegrees(Vector2D.RotationAngle(origin,MainDirection));
		if (angle < 0) angle = 360 + angle;
	}
	
	private void SetTurnAngle(Vector2D turnVector)
	{
		angle = (int) Math.toDegrees(Vector2D.RotationAngle(origin,turnVector));
		if (angle < 0) angle = 360 + angle;
	}
	
	/**
	 * For the player, any turn cancels repair.
	 */
	public void TurnToPoint(float x,float y)
	{
		if (ShipType == PLAYER)
		{
			if (Action == ACTION_REPAIR) 
			{
				lastrepair = -1;
				Action = ACTION_PLAYER;
			}
		}
		Vector2D start = new Vector2D(Location.x,Location.y);
		Vector2D end = new Vector2D(x, y);
    	Direction = Vector2D.SubVectors(end, start);
    	Direction.Normalize();
    	MainDirection.SetByVector(Direction);
    	SetTurnAngle();
	}
	
	public void ReverseTurnToPoint(float x,float y)
	{		
		Vector2D start = new Vector2D(Location.x,Location.y);
		Vector2D end = new Vector2D(x, y);
    	Direction = Vector2D.SubVectors(end, start);
    	Direction.Normalize();
    	Direction.Reverse();
    	MainDirection.SetByVector(Direction);
    	SetTurnAngle();
	}
	
	/**
	 * Direction minus the unit vector toward the obstacle, normalized. Heading north (0,1) with an
	 * obstacle due east (1,0) gives (-1,1)/√2, veering northwest away from it.
	 */
	private Vector2D AntigravityVector(Vector2D target)
	{
		Vector2D s = new Vector2D(Location.x,Location.y);
		Vector2D t = new Vector2D(target.x,target.y);
		Vector2D centralvector = Vector2D.SubVectors(t, s);
		centralvector.Normalize();		 
		Vector2D ag = Vector2D.SubVectors(Direction, centralvector);
		ag.Normalize();		
		return ag;
	}
	
	public void Maneuver()
	{				 		
		// Steers around the nearest obstacle. SetTurnAngle(MainDirection) keeps the drawn angle on
		// the main heading.
		Vector2D colliding = CollidingShipIsland();
		if (colliding != null)
		{		
			Direction = AntigravityVector(colliding);
			SetTurnAngle(MainDirection);
		}	
	}
	
	/**
	 * Returns the centre of the nearest range-colliding ship or island, or null when none touch.
	 */
	private Vector2D CollidingShipIsland() 
	{ 		
		Vector2D closer = null;
		Ship cship = CollidingShip();
		if (cship != null) closer = cship.Location;
		for (PointF pnt:Sea.IslandsLocations)
		{
			Vector2D cand = new Vector2D(pnt.x,pnt.y);
			if (IslandRangeCollision(cand))
			{
				if (closer == null) closer = cand;
				else
				{
					float dis = Vector2D.SquaredDistance(Location,closer);
					float dist = Vector2D.SquaredDistance(Location,cand);
					if (dist < dis) closer = cand;
				}
			}
		}
	 	return closer;
	}
	
	public boolean IslandRangeCollision(Vector2D islecenter)
	{
		boolean hit = false;
		try
		{			
			Circle shipCircle = RangeCollisionCircle();
			// Island radius is 85% of half IsleDim.
			Circle islandCircle = new Circle(islecenter,(Sea.IsleDim / 2f) * .85f);
			hit = SimpleCollision.CircleCollision(shipCircle,islandCircle);
		} 
		catch (Exception e) { e.printStackTrace(); hit = false; }
		return hit;	
	}
	
	private Ship CollidingShip()
	{ 		
		Ship closer = null;
	 	for ( Ship shp:Sea.Mobs() ) 
	 	{ 
	 		if (shp != this) 
	 		{
	 			if (RangeCollision(shp)) 
	 			{
	 				if (closer == null) closer = shp;
	 				else
	 				{
	 					float dis = Vector2D.SquaredDistance(Location,closer.Location);
	 					float dist = Vector2D.SquaredDistance(Location,shp.Location);
	 					if (dist < dis) closer = shp; 
	 				}
	 			}
	 		}
	 	}
	 	return closer;
	}
	
	/**
	 * Each frame touching a live sink obstacle costs 5% of rank life before Defense; 600 life
	 * gives 30.
	 */
	private void SinkCollitions()
	{		
	 	for(int i=0 ; i<Sea.Mobs().size() ; i++) 
		{ 	
	 		if (Sea.Mobs().get(i) != null)
	 		{
				if (Sea.Mobs().get(i).SankObstacle)
				{
					if (Sea.Mobs().get(i).Status == Ship.ALIVE) 
					{
						if (Collision(Sea.Mobs().get(i)))
						{
							DamageShip((int)(.05 * Rank.ShipLife));
						}
					}
				}
	 		}
		}
	}
	
	public void Frenzy(float ammount)
	{
		FrenzyMod+=ammount;
	}
	
	/**
	 * Any value above 1 returns to 1; otherwise the given amount is set.
	 */
	public void AdjustSpeedMod(int ammount)
	{
		SpeedMod = SpeedMod > 1 ? 1 : ammount;
	}
	
	
	/**
	 * Speed is (rank speed + knot bonus) × SpeedMod × Efficiency × FrenzyMod, and Metric.Distance
	 * converts it to this frame's pixels. The explosion layer moves with the hull.
	 */
	public void Move()
	{
		float knotBonus =  ShipType == PLAYER ? PlayerData.Knot() : 0;
		float speed = (Rank.ShipSpeed + knotBonus) * SpeedMod * Efficiency * FrenzyMod;
		float distance = Metric.Distance(speed); 
		Location.x = Location.x + (Direction.x * distance);
		Location.y = Location.y + (Direction.y * distance);
		explode.Move(Direction, distance);
		if (ShipType == PLAYER) Achievement.Travel += Metric.DistanceTravel(speed);
	}
	
	/**
	 * Picks the frame count from the same source Draw uses for this ship.
	 */
	private void UpdateFrame()
	{    
		frameupdate += Gdx.graphics.getDeltaTime();
		int cframes;
		
		if (ShipType == PLAYER) cframes = PlayerData.SequenceFrames(ShipSequence(),0);
		else
			if (usestemporaryanimation) 
			{
				if (usessequence) cframes = AnimationTemporary.SequenceFrames(ShipSequence(),0);
				else cframes = AnimationTemporary.Frames(ShipSequence()); 
			}
			else
			{
				if (usessequence) cframes = Animator.SequenceFrames(ShipSequence(),0);
				else cframes = Animator.Frames(ShipSequence());
			}
		
		int framing;
		if (isship)
		{
			// frame 0 is the still pose used while repairing or bombing
			if (Action == Ship.ACTION_REPAIR || Action == Ship.ACTION_BOMBING )
			{
				currentframe = 0;
			}
			else
			{
				// For ships, frame 0 is reserved, so frames cycle 1..cframes-1: with cframes 5 and
				// framing 7, 7 % 4 + 1 = 4. Other entities use all frames, giving 7 % 5 = 2.
				framing = (int) Math.floor(frameupdate / AnimationInterval);
				currentframe = (framing % (cframes-1)) + 1;						
			}
		} 
		else
		{
			framing = (int) Math.floor(frameupdate / AnimationInterval);		
			currentframe = (framing % cframes);
				
		}
	}
	
	private int ShipFrame()
	{
		return currentframe;
	}	
	
	private int ShipSequence()
	{
		return sequence;
	}
	
}
