package mivalia.ahoy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

/**
 * All in-app stores should extend this.
 *
 */
public abstract class Store
{
	/**
	 * Show the store?
	 */
	public boolean Opened = false;
	
	/**
	 * The in-app store rectangle.
	 */
	public Rectangle rectBack = null;
	
	/**
	 * No ads rectangle
	 */
	public Rectangle RemoveAds =null;
	
	/**
	 * Set up the store rectangle.
	 */
	public void SetUp(){
		// The panel is 80% by 70% of the screen and centered. On 800x480 that is 640x336 at
		// (80,72).
		float width = GxGame.ActiveInstance().getWidth()*0.8f;
		float height = GxGame.ActiveInstance().getHeight()*0.7f;
		float x = (GxGame.ActiveInstance().getWidth() - width)/2;
		float y = (GxGame.ActiveInstance().getHeight() - height)/2;			
		rectBack = new Rectangle(x,y,width,height);
		
		// The button is the size of the "No Ads" text in FontMisionLarge. It is centered
		// horizontally and sits a third of the spare height above the panel's bottom.
		BitmapFont.TextBounds bg = FontManager.BoundsOfText(NoAds, FontManager.FontMisionLarge);
		float rx = rectBack.x + (rectBack.width - bg.width)/2;
		float ry = rectBack.y + (rectBack.height - bg.height)/3;
		RemoveAds = new Rectangle(rx,ry,bg.width,bg.height);
		
	}
	
	/**
	 * Check if touch/pointer is on the store.
	 * @param x
	 * @param y
	 */
	public void InputCheck(int x,int y){
		// The button is ignored once HASADS is false.
		if (GxGame.HASADS)
		{
			if (Metric.RectPressed(RemoveAds, x,y)){
				RemoveAds();
			}
		}
	}
	/**
	 * Call when the store is shown.
	 */
	public void ShowStore(){
		// SetUp must have run first, because rectBack is null until then. The close button sits 60
		// scaled units in from the top-right corner.
		Port.SetCloseButton(rectBack.x + rectBack.width - 60*Metric.scale, 
							rectBack.y + rectBack.height- 60*Metric.scale);
		Opened = true;
	}
	
	/**
	 * Call this to remove the ads.
	 */
	public abstract void RemoveAds();
	
	/**
	 * Draw the in-app store
	 */
	public void Draw(){
		float space = 20f * Metric.scale;
		int abh = FontManager.TextHeight(FontManager.FontMisionLarge);
		// The border is 5 scaled units larger on every side. It is drawn before the panel so only
		// a frame shows.
		Rectangle black = new Rectangle(
				rectBack.x - 5f*Metric.scale,
				rectBack.y - 5f*Metric.scale,
				rectBack.width + 10f*Metric.scale,
				rectBack.height + 10f*Metric.scale);
		Animator.DrawRectangle(black,Color.BLACK);
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), rectBack);
		// Text starts two font-5 line heights below the panel top.
		float cy = rectBack.y + rectBack.height - 
		abh*2;
		float cx = rectBack.x + 10*Metric.scale;
		if (GxGame.HASADS)
		{
			FontManager.DrawWrap(FontManager.FontMisionNormal,
					"Welcome to Ahoy In-App Store."+
					" Here you can buy the remove ads option.",
					cx, 
					cy, 
					rectBack.width - 20*Metric.scale);
			
			BitmapFont.TextBounds tr = FontManager.BoundsOfText(NoAds, FontManager.FontMisionLarge);
			FontManager.DrawCustomText(FontManager.FontMisionLarge, 
					NoAds, 
					RemoveAds.x,
					RemoveAds.y + abh/2  + tr.height + space);
			
		}
		else
		{
			FontManager.DrawWrap(FontManager.FontMisionNormal,
					"Thanks for the support no more ads for you.",
					cx, 
					cy, 
					rectBack.width - 20*Metric.scale);
		}		
	}
	
	static final String NoAds="No Ads";

}
