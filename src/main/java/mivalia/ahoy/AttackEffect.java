/*
 * Loops an effect animation from AnimationTemporary. SetAttackEffect maps an effect type to a
 * sequence id, and each Draw call advances the clock by the frame delta and draws the matching
 * frame. Draw never reads active; callers decide whether to draw.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;

public class AttackEffect {
	
	private float time;
	
	public static final int DEATHRING=11001, IMPACT=11002, EXPLOSION=11003, WHIRPOOL=11000, WATERBLAST=11004;
			
	private int sequence;
	
	public boolean active;
	
	public static AttackEffect SetAttackEffect(int type){
		int sequence = AnimationTemporary.MyAnimationId(type);
		
		return new AttackEffect(sequence);
	}
	
	public AttackEffect(int sequence){
		this.sequence=sequence;
		Reset();
	}
	
	public void Reset(){
		time=0;
	}
	
	public void Activate(){
		active=true;
	}
	
	public void DeActivate(){
		active=false;
	}
	
	public void Draw(Rectangle drawin){
		
		try{
			time += Gdx.graphics.getDeltaTime();

			int frames = AnimationTemporary.Frames(sequence);

			// one frame every 0.01 seconds
			int framing = (int) Math.floor(time / 0.01f);

			// Wraps the step count so the animation loops: time 0.137 s gives framing 13, and with
			// 6 frames that shows frame 1. A frame count of zero throws ArithmeticException, which
			// is caught and printed.
			int cframe = framing % frames;

			AnimationTemporary.DrawFrame(sequence, cframe, drawin);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
