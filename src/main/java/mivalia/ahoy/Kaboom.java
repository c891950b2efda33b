/*
 * Plays one effect animation at a world position. Each starter sets the position, a scaled size,
 * the effect type and its animation sequence, and restarts the clock. Update ages the effect and
 * switches it off after EXPLOSIONTIME seconds, and Move shifts it along with the scene. Draw
 * centres the current frame on the position, relative to Sea.Screen.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;

public class Kaboom {
	float x = 0;
	float y = 0;
	float dimension = 0;
	boolean active = false;
	
	// 11002 Impact Debris
	// 11003 Explode
	// 11004 Water Blast
	int explosiontype = -1;
	float explosiontime = 0;	
	int sequence;
	
	public static final float EXPLOSIONTIME = 2.5f;
		
	
	public void WaterBlast(float x, float y, float dimension) {
		// Unlike the other starters, a water blast is ignored while any effect is still playing.
		if(!active) {
			this.x = x;
			this.y = y;
			// Drawn at two thirds of the given size; explosions use half, and debris uses the full
			// size.
			this.dimension = 2.0f*dimension/3.0f;
			active = true;
			explosiontype = AttackEffect.WATERBLAST;
			sequence = AnimationTemporary.MyAnimationId(explosiontype);
			explosiontime = 0;
		}
	}
	
	public void Explode(float x, float y, float dimension) {		
		this.x = x;
		this.y = y;
		this.dimension = dimension/2.0f;
		active = true;
		explosiontype = AttackEffect.EXPLOSION;
		sequence = AnimationTemporary.MyAnimationId(explosiontype);
		explosiontime = 0;
	}
	
	public void ImpactDebris(float x, float y, float dimension) {		
		this.x = x;
		this.y = y;
		this.dimension = dimension;
		active = true;
		explosiontype = AttackEffect.IMPACT;
		sequence = AnimationTemporary.MyAnimationId(explosiontype);
		explosiontime = 0;
	}
	
	public void Update() {
		if(active) {
			explosiontime += Gdx.graphics.getDeltaTime();		
			if(explosiontime >= EXPLOSIONTIME) {
				active = false;
			}
		}
	}
	
	public void Move(Vector2D dir, float distance) {
		if(active) {
			x += dir.x*distance;
			y += dir.y*distance;
		}
	}
	
	public void Draw() {
		if(active) {
			float dx = this.x - Sea.Screen.x;
			float dy = this.y - Sea.Screen.y;
			
			float orad = dimension/2.0f;
			float ex = dx - orad;
			float ey = dy- orad;
			
			// The frame index grows with elapsed time: just under 2.5 s, an explosion reaches
			// frame 15 and a water blast frame 6.
			int ef = ExplosionFrame();
			AnimationTemporary.DrawFrame(sequence,ef,ex,ey,dimension);
		}
	}
	
	private int ExplosionFrame() {
		int i = 0;
		
		switch(explosiontype) {
			// Any other type leaves i at 0, so only the first frame is shown.
			case AttackEffect.IMPACT: i = (int)(explosiontime/0.18f); break;
			case AttackEffect.EXPLOSION: i = (int)(explosiontime/0.16f); break;
			case AttackEffect.WATERBLAST: i = (int)(explosiontime/0.36f); break;
		}
		
		return i;		
	}
}
