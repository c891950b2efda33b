/*
 * Draws the loading screen: a background, a two-frame wheel centred on screen, and a Loading
 * label. Both methods share the static framing clock and differ only in the label call.
 * GxGame.DrawLoad calls Draw between the sprite batch's begin and end.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class Loader {
	
	private static float framing = 0;
	
	public static void Draw() {
		try {		
			framing += Gdx.graphics.getDeltaTime();	
			
			// The wheel frame flips every 0.12 s: at 0.30 s cframe is 2, so cframe%2 selects frame
			// 0.
			int cframe = (int)(framing/0.12f);		
			
			//DRAW ANIMATION
			TextureGenerator.Draw(Animator.ToolItem(Animator.Background));
			
			Texture wheel = Animator.GetFrame(Animator.Wheel,cframe%2);
			
			// Centres the wheel using its texture size scaled by Metric.scale.
			float x = (GxGame.ActiveInstance().getWidth() - wheel.getWidth()*Metric.scale)/2.0f;
			float y = (GxGame.ActiveInstance().getHeight() - wheel.getHeight()*Metric.scale)/2.0f;
			
			TextureGenerator.Draw(wheel,x,y);
			Animator.DrawPercentLabel("Loading", 0.8f*GxGame.ActiveInstance().getWidth());
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void NoProgDraw() {
		try {		
			framing += Gdx.graphics.getDeltaTime();	
			
			int cframe = (int)(framing/0.12f);		
			
			//DRAW ANIMATION
			TextureGenerator.Draw(Animator.ToolItem(Animator.Background));
			
			Texture wheel = Animator.GetFrame(Animator.Wheel,cframe%2);
			
			float x = (GxGame.ActiveInstance().getWidth() - wheel.getWidth()*Metric.scale)/2.0f;
			float y = (GxGame.ActiveInstance().getHeight() - wheel.getHeight()*Metric.scale)/2.0f;
			
			TextureGenerator.Draw(wheel,x,y);
			// Same as Draw except for this label call.
			Animator.DrawZeroPercentLabel("Loading", 0.8f*GxGame.ActiveInstance().getWidth());
			
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
}
