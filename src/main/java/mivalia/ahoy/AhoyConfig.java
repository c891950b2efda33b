/*
 * Builds and runs a settings panel with volume controls for sound effects and environment sound, a
 * text speed selector and a smart target toggle. SetUp lays out the panel and every hit rectangle,
 * so it must run before Draw or Touch, which read them. Draw sizes each volume bar from the
 * current volume, and Touch changes one setting per press and saves the game straight away. The
 * text speed rectangle is rebuilt whenever its label can change width, which keeps it centered.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

public class AhoyConfig
{
	private static Rectangle borders;
	private static Rectangle sfxvolumedown;
	private static Rectangle sfxvolumeup;
	private static Rectangle bsfxvolumedown;
	private static Rectangle bsfxvolumeup;
	
	private static Rectangle smarttarget;
	private static Rectangle textspeed;
	/**
	 * Reset to true by every SetUp call; Touch flips it.
	 */
	public static boolean SmartTarget = true;
	
	public static void SetUp()
	{
		SmartTarget = true;
		float cw = GxGame.ActiveInstance().getWidth()*.9f;
		float ch = GxGame.ActiveInstance().getHeight()*.75f;
		float x = (GxGame.ActiveInstance().getWidth()-cw)/2;
		float y = (GxGame.ActiveInstance().getHeight()-ch)/2;
		borders = new Rectangle(x,y,cw,ch);
		int line =FontManager.TextHeight(FontManager.FontMisionLarge);
		int smallline = FontManager.TextHeight(FontManager.FontMisionNormal);
		
		BitmapFont.TextBounds tb = FontManager.BoundsOfText("-",FontManager.FontMisionLarge);
		// The first volume row starts five large text lines below the panel top: two line gaps
		// plus three more line heights.
		y = borders.height+borders.y-line*2-FontManager.TextHeight(FontManager.FontMisionLarge)*3;
		x = borders.x + 80*Metric.scale ;
		sfxvolumedown = new Rectangle(x,y,tb.width,tb.height);

		tb = FontManager.BoundsOfText("+", FontManager.FontMisionLarge);
		x = borders.x + borders.width - (80*Metric.scale + tb.width);
		sfxvolumeup = new Rectangle(x,y,tb.width,tb.height);
		// Each later row steps down two large lines plus one normal line, leaving room for the
		// row's label, which Draw places above its buttons.
		y=y-(line*2+smallline);
		x = borders.x + 80*Metric.scale ;
		bsfxvolumedown = new Rectangle(x,y,tb.width,tb.height);

		tb = FontManager.BoundsOfText("+", FontManager.FontMisionLarge);
		x = borders.x + borders.width - (80*Metric.scale + tb.width);
		bsfxvolumeup = new Rectangle(x,y,tb.width,tb.height);
		
		// Two steps are taken here, so one empty row is left between the environment volume row
		// and the text speed label.
		y=y-(line*2+smallline);
		
		y=y-(line*2+smallline);
		// The label text is measured so the hit rectangle is centered and exactly as wide as the
		// current speed label.
		tb = FontManager.BoundsOfText("Text Speed:"+Chatter.TextSpeedLabel[Chatter.TextSpeed], FontManager.FontMisionNormal);
		x = borders.x + (borders.width-tb.width)/2;
		textspeed = new Rectangle(x,y,tb.width,tb.height);

		y=y-(smallline*2);
		tb = FontManager.BoundsOfText("Smart Target", FontManager.FontMisionNormal);
		x = borders.x + (borders.width-tb.width)/2;
		smarttarget = new Rectangle(x,y,tb.width,tb.height);
		
		
	}

	public static void Update()
	{
		
	}
	
	public static void Draw()
	{
		Rectangle black = new Rectangle(borders.x-5*Metric.scale,borders.y-5*Metric.scale,borders.width+10*Metric.scale,borders.height+10*Metric.scale);
		Animator.DrawRectangle(black, Color.BLACK);
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), borders);

		// Bar width is the volume times the gap between the minus and plus buttons less 40
		// horizontal units, and the bar starts 20 units right of the minus button. Example: minus
		// at x 100 with width 20, plus at x 500, unit 1, volume 0.5: (500 minus 160) times 0.5
		// gives 170, drawn from x 140.
		float sfxwidth = SFX.Volume*(sfxvolumeup.x-(sfxvolumedown.x+sfxvolumedown.width+(40*Metric.hunit)));
		float sfxx = sfxvolumedown.x+sfxvolumedown.width+20*Metric.hunit;
		float sfxy = sfxvolumedown.y;
		
		// Bars are half the minus button's height and share its bottom edge.
		Rectangle sfxbar = new Rectangle(sfxx,sfxy,sfxwidth,sfxvolumedown.height/2);
		int line = FontManager.TextHeight(FontManager.FontMisionLarge);
		FontManager.DrawWrap(FontManager.FontMisionLarge, "Config", borders.x, borders.y+borders.height-FontManager.TextHeight(FontManager.FontMisionLarge), borders.width);
		
		BitmapFont.TextBounds tb = FontManager.BoundsOfText("-", FontManager.FontMisionNormal);
		FontManager.DrawWrap(FontManager.FontMisionNormal, "SFX", borders.x, sfxvolumedown.y+line+(10*Metric.scale)+tb.height, borders.width);

		FontManager.DrawCustomText(FontManager.FontMisionLarge, "-", sfxvolumedown.x, sfxvolumedown.y+line/2+tb.height);
		
		tb = FontManager.BoundsOfText("+", FontManager.FontMisionLarge);
		FontManager.DrawCustomText(FontManager.FontMisionLarge, "+", sfxvolumeup.x, sfxvolumeup.y+line/2+tb.height);
		Animator.DrawRectangle(sfxbar, Color.BLACK);
		
		sfxwidth = BGsfx.Volume*(bsfxvolumeup.x-(bsfxvolumedown.x+bsfxvolumedown.width+(40*Metric.hunit)));
		sfxx = bsfxvolumedown.x+bsfxvolumedown.width+20*Metric.hunit;
		sfxy = bsfxvolumedown.y;	
		
		// This bar also uses the sound effect minus button's height, so both bars match.
		Rectangle sfxbar1 = new Rectangle(sfxx,sfxy,sfxwidth,sfxvolumedown.height/2);

		
		tb = FontManager.BoundsOfText("-", FontManager.FontMisionNormal);
		FontManager.DrawWrap(FontManager.FontMisionNormal, "Enviroment", borders.x, bsfxvolumedown.y+line+(10*Metric.scale)+tb.height, borders.width);		
		

		FontManager.DrawCustomText(FontManager.FontMisionLarge, "-", bsfxvolumedown.x, bsfxvolumedown.y+line/2+tb.height);
		tb = FontManager.BoundsOfText("+", FontManager.FontMisionLarge);
		FontManager.DrawCustomText(FontManager.FontMisionLarge, "+", bsfxvolumeup.x, bsfxvolumeup.y+line/2+tb.height);
		
		Animator.DrawRectangle(sfxbar1, Color.BLACK);
		
		// Recomputed each frame because the speed label's width changes with Chatter.TextSpeed.
		tb = FontManager.BoundsOfText("Text Speed:"+Chatter.TextSpeedLabel[Chatter.TextSpeed], FontManager.FontMisionNormal);
		float x = borders.x + (borders.width-tb.width)/2;
		textspeed = new Rectangle(x,textspeed.y,tb.width,tb.height);
		FontManager.DrawCustomText(FontManager.FontMisionNormal, "Text Speed:"+Chatter.TextSpeedLabel[Chatter.TextSpeed], textspeed.x, textspeed.y+line/2+tb.height);
		
		// The on/off state is shown only by the font: FontMisionNormal when on,
		// FontMisionNormalDisabled when off.
		if(SmartTarget==true)
		{
			tb = FontManager.BoundsOfText("Smart Target", FontManager.FontMisionNormal);
			FontManager.DrawCustomText(FontManager.FontMisionNormal, "Smart Target", smarttarget.x, smarttarget.y+line/2+tb.height);			
		}
		else
		{
			tb = FontManager.BoundsOfText("Smart Target", FontManager.FontMisionNormalDisabled);
			FontManager.DrawCustomText(FontManager.FontMisionNormalDisabled, "Smart Target", smarttarget.x, smarttarget.y+line/2+tb.height);
		}
	}
	
	public static void Touch(int x,int y)
	{
		// Only the first matching rectangle acts, in the order below, and each change is saved at
		// once through SaveData.SaveGame.
		if(Metric.RectPressed(sfxvolumeup, x, y))
		{
			SFX.RaiseVolume();
			SaveData.SaveGame();
		}
		else if(Metric.RectPressed(sfxvolumedown, x, y))
		{
			SFX.LowerVolume();
			SaveData.SaveGame();
		}
		else if(Metric.RectPressed(bsfxvolumeup, x, y))
		{
			BGsfx.RaiseVolume();
			SaveData.SaveGame();
		}
		else if(Metric.RectPressed(bsfxvolumedown, x, y))
		{
			BGsfx.LowerVolume();
			SaveData.SaveGame();
		}
		else if(Metric.RectPressed(smarttarget, x, y))
		{
			SmartTarget = !SmartTarget;
			SaveData.SaveGame();
		}
		else if(Metric.RectPressed(textspeed, x, y))
		{
			Chatter.ChangeSpeed();
			
			SaveData.SaveGame();
			
			// After the speed changes the label has a new width, so the hit rectangle is
			// recentered at the same height.
			BitmapFont.TextBounds tb = FontManager.BoundsOfText("Text Speed:"+Chatter.TextSpeedLabel[Chatter.TextSpeed], FontManager.FontMisionNormal);
			float dx = borders.x + (borders.width-tb.width)/2;
			textspeed = new Rectangle(dx,textspeed.y,tb.width,tb.height);
		}
	}
}
