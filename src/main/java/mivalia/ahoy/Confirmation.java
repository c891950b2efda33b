/*
 * A static yes/no dialog. SetUp sizes the panel and both buttons from the screen and must run
 * before Draw or Touch, which read those rectangles. Draw paints the panel, the labels and the
 * GameStateCollection message, and Touch accepts or rejects the current game state.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

public class Confirmation {
	static Rectangle rContainer;
	static Rectangle ryes;
	static Rectangle rno;
	static float space;
	
	public static void SetUp(){
		// The panel takes 90% of the screen width and half its height, centered: a 1000x600 screen
		// gives 900x300 at (50,150), with space 50.
		float cw = GxGame.ActiveInstance().getWidth() * 0.9f;
		float ch = GxGame.ActiveInstance().getHeight() * 0.5f;
		float x = (GxGame.ActiveInstance().getWidth() - cw) / 2;
		float y = (GxGame.ActiveInstance().getHeight() - ch) / 2;
		rContainer = new Rectangle(x,y,cw,ch);
		space = GxGame.ActiveInstance().getWidth() * 0.05f;
		BitmapFont.TextBounds tb = FontManager.BoundsOfText("Yes",FontManager.FontDisplay);
		ryes = new Rectangle(x+space*2, y+space*2, tb.width + space*2, tb.height + space*2);
		tb = FontManager.BoundsOfText("No",FontManager.FontDisplay);
		// Both buttons are tw + 2*space wide; this x puts the right edge of No 2*space inside the
		// panel, the mirror of Yes on the left.
		rno = new Rectangle(x+cw-(tb.width+3*space)-space , y+space*2, tb.width + space*2, tb.height + space*2);
	}
	
	public static void Draw(){
		TextureGenerator.Draw(Animator.label,rContainer);
		float th = FontManager.TextHeight(FontManager.FontDisplay)/2;
		BitmapFont.TextBounds tb = FontManager.BoundsOfText("Yes",FontManager.FontDisplay);		
		FontManager.DrawCustomText(FontManager.FontDisplay, "Yes", ryes.x + space , ryes.y + th + tb.height + space);
		tb = FontManager.BoundsOfText("No",FontManager.FontDisplay);		
		FontManager.DrawCustomText(FontManager.FontDisplay, "No", rno.x + space , rno.y + th + tb.height + space);
		float msgx = rContainer.x + 25*Metric.scale;
		float msgy = rContainer.y + rContainer.height - FontManager.TextHeight(FontManager.FontNormal)*2 - space;
		FontManager.DrawWrap(FontManager.FontNormal, GameStateCollection.Instance().Message, msgx , msgy ,rContainer.width - 50*Metric.scale);
	}
	
	/**
	 * Yes is tested first, so a touch inside both rectangles accepts.
	 */
	public static void Touch(int x, int y){
		if (Metric.RectPressed(ryes, x, y)){
			// Saves first when the current state's reject state is the island.
			if (GameStateCollection.Instance().CurrentState().RejectState() == GameStateCollection.STATE_ISLAND){
				SaveData.SaveGame();
			}
			GameStateCollection.Instance().Accept();
		}
		else if (Metric.RectPressed(rno, x, y)){
			GameStateCollection.Instance().Reject();
		}	
	}
}
