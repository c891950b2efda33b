/*
 * Runs one of a ship's attack actions against PlayerData.Player on a repeating timer. Update is
 * meant to be called each frame: it adds the frame time to passed and fires the event when passed
 * reaches interval, then starts over. A non-positive interval fires on every call. The meaning of
 * count depends on the event: a shot count, a speed change, a percentage or a radius.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;

public class TimedEvent
{
	int event;
	int count = 1;
	float passed;
	float interval;
	int damage = 0;
	Ship owner;
	Circle deathring=null;

	public TimedEvent(Ship owner,int event,float interval){
		this.event = event;
		this.interval = interval;
		this.owner = owner;

		// The first wait is shortened by a random start value; for interval 5 NextRandom is called
		// with 2 and 5.
		if (interval > 0)
		{
			passed = RandomGenerator.NextRandom((int)(interval / 2.0f),(int)(interval));
		}
		else
		{
			passed = 1;
		}
		damage = owner.Rank.Damage;
	}
	
	public TimedEvent(Ship owner,int event,float interval,int count){
		this.event = event;
		this.interval = interval;
		this.owner = owner;
		this.count = count;
		
		if (interval > 0)
		{
			passed = RandomGenerator.NextRandom((int)(interval / 2.0f),(int)(interval));
		}
		else
		{
			passed = 1;
		}
		if (event == Ship.ATTACK_FRENZY) {
			// Frenzy built with a count starts from zero, so its first firing waits the full
			// interval.
			passed = 0;
		}
		damage = owner.Rank.Damage;
	}

	public TimedEvent(Ship owner,int event,float interval,int count,int damage){
		this.event = event;
		this.interval = interval;
		this.owner = owner;
		this.count = count;
		
		if (interval > 0)
		{
			passed = RandomGenerator.NextRandom((int)(interval / 2.0f),(int)(interval));
		}
		else
		{
			passed = 1;
		}
		// This form takes damage directly instead of from the owner's rank.
		this.damage = damage;
	}

	public void Update(){
		if (interval > 0)
		{
			passed += Gdx.graphics.getDeltaTime();
		}

		if ( !(interval > 0) || (passed >= interval))
		{
			if (interval > 0)
			{
				// Resetting to zero rather than subtracting interval drops any time past the
				// interval.
				passed = 0;
			}
			// Do the event.

			switch (event)
			{
				case Ship.ATTACK_IMPACT:
					if (owner.Collision(PlayerData.Player))
					{
						owner.DoImpact(PlayerData.Player);
					}
					break;
				case Ship.ATTACK_CANNON:
					owner.DoCannon(PlayerData.Player);
					break;
				case Ship.ATTACK_WHIRPOOL1:
					owner.MakeWhirlPool();
					break;
				case Ship.ATTACK_MULTISHOT:
					if (interval > 0)
					{
						owner.DoMultiCannons(PlayerData.Player,0,count);
					}
					else
					{
						owner.DoMultiCannons(PlayerData.Player);
					}
					break;
				case Ship.ATTACK_WATERS1:
					owner.DoWaterGun(PlayerData.Player);
					break;
				case Ship.ATTACK_RAID:
					owner.DoRaid(PlayerData.Player);
					break;
				case Ship.ATTACK_TRIDENT:
					owner.DoSpears(PlayerData.Player);
					break;

				case Ship.ATTACK_MULTISCATTER:
					if (interval > 0)
					{
						owner.DoMultiScatter(PlayerData.Player,0,count);
					}
					else
					{
						owner.DoMultiScatter(PlayerData.Player);
					}
					break;
				case Ship.ATTACK_CHASE:
					owner.DoChase();
					break;
				case Ship.ATTACK_SPEED:
					owner.AdjustSpeedMod(count);
					break;
				case Ship.ATTACK_EVADE:
					owner.DoEvade(PlayerData.Player);
					break;
				case Ship.ATTACK_WATERBLAST:
					owner.Rank.Waterblast(true,owner,PlayerData.Player,count, damage);
					break;
				case Ship.ATTACK_TIDAL:
					if (owner.SendTidal())
					{
						owner.Rank.Tidal(true,owner,PlayerData.Player);
					}
					break;
				case Ship.ATTACK_BURST:
					owner.Rank.Burst(true,owner,PlayerData.Player);
					break;
				case Ship.ATTACK_ROCKET:
					owner.Rank.Rocket(true,owner,PlayerData.Player);
					break;
				case Ship.ATTACK_FRENZY:
					// Count is read as a percentage, so 150 becomes 1.5.
					owner.Frenzy(count / 100.0f);
					break;
				case Ship.ATTACK_FIRERAY:
					owner.Rank.Fireblast(true,owner,PlayerData.Player,count);
					break;
				case Ship.ATTACK_DEATHRING:
					// On a firing with no ring, a ring of radius ToPixels(count) is placed at the
					// owner only if it already overlaps the player, and Sea is given twice the
					// radius; otherwise it stays null and is tried again next firing.
					if (deathring == null)
					{
						float radius = Metric.ToPixels(count);
						deathring = new Circle(owner.Location,radius);
						if (SimpleCollision.CircleCollision(deathring,PlayerData.Player.CollisionCircle()))
						{
							Sea.SetDeathRing(owner.Location,radius * 2.0f);
						}
						else
						{
							deathring = null;
						}
					}
					else
					{
						if (!SimpleCollision.CircleCollision(deathring,PlayerData.Player.CollisionCircle()))
						{
							// Once a ring exists, a player found outside it on a later firing has
							// life set to zero.
							PlayerData.Player.Life = 0.0f;
						}
					}
					break;
			}
		}
	}
}
