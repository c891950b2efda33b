/*
 * Keeps static achievement flags and play counters, and draws a paged achievements panel. SetUp
 * must run first: it builds the flag array and lays out the panel and arrow rectangles that Draw
 * and Input read, and it also places the shared Port close button. Input steps the page with the
 * left and right arrows, wrapping between 1 and PAGES.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;

public class Achievement
{
	
	/**
	 * Created by SetUp with TOTAL_ACHIEVEMENTS entries, so each SetUp call clears every flag.
	 */
	public static boolean[] Achieved;
	
	public static float Travel;
	public static float DamageDone;
	public static float DamageGot;
	public static int PieceOfEightGather;
	public static int PieceOfEightSpend;
	
	public	static int FailedMissions;
	public static int Crew5Recruited;
	public static int CrewPushed;
	public static int PickUps;
	public static int EnemiesSank;
	public static int Pearls;
	public static int BlkPearls;
	public static int GldPearls;
	public static int TimberUsed;
	public static int SaltpeterUsed;
	
	public static int  ArmorUsed;		
	public static int CrewLost;
	
	/**
	 * Zeroes every counter below, but leaves the Achieved flags and the page unchanged.
	 */
	public static void Reset()
	{
		Travel = 0;
		DamageDone =0;
		DamageGot = 0;
		PieceOfEightGather=0;
		PieceOfEightSpend=0;
		FailedMissions=0;
		Crew5Recruited = 0;
		CrewPushed = 0;
		PickUps = 0;
		EnemiesSank = 0;
		Pearls = 0;
		BlkPearls = 0;
		GldPearls = 0;
		TimberUsed = 0;
		SaltpeterUsed = 0;
		ArmorUsed = 0;
		CrewLost = 0;
	}
	
	private static Rectangle rleft;
	private static Rectangle rright;
	
	public static int page = 1;
	public static int TOTAL_ACHIEVEMENTS = 15;
	public static final int PAGES = 3;
	
	private static Rectangle rBack;
	public static void SetUp()
	{
		Achieved = new boolean[TOTAL_ACHIEVEMENTS];
		page = 1;
		float width = GxGame.ActiveInstance().getWidth()*.9f;
		float height = GxGame.ActiveInstance().getHeight()*.67f;
		float x = (GxGame.ActiveInstance().getWidth()-width)/2;
		// Two thirds of the spare height goes below the panel: on an 800 high screen the panel is
		// 536 high, leaving 264, so it sits 176 from the bottom and 88 from the top.
		float y = (GxGame.ActiveInstance().getHeight()-height)*2/3;
		
		rBack = new Rectangle(x,y,width,height);
		
		// The close button sits 60 scaled units in from the panel's top right corner.
		Port.SetCloseButton(rBack.x+rBack.width-60*Metric.scale,rBack.y+rBack.height-60*Metric.scale);
		
		rleft = new Rectangle(rBack.x+15*Metric.scale,rBack.y+15*Metric.scale,120*Metric.scale,63*Metric.scale);	
		rright = new Rectangle(rBack.x+rBack.width-135*Metric.scale,rBack.y+15*Metric.scale,120*Metric.scale,63*Metric.scale);	
	}
	
	public static void Draw()
	{
		int lineheight = FontManager.TextHeight(FontManager.FontDisplay);
		// A black rectangle 5 scaled units larger on each side is drawn first, giving the paper a
		// border.
		Rectangle black = new Rectangle(rBack.x-5*Metric.scale,rBack.y-5*Metric.scale,rBack.width+10*Metric.scale,rBack.height+10*Metric.scale);
		Animator.DrawRectangle(black, Color.BLACK);
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), rBack);
		TextureGenerator.Draw(Animator.ToolItem(Animator.ToolLeft), rleft);
		TextureGenerator.Draw(Animator.ToolItem(Animator.ToolRight), rright);
		
		String achievementpage = "";
				
		float typewidth = rBack.width*0.90f;
		float offx = rBack.x+rBack.width*0.05f;
		float offy = rBack.y+rBack.height-rBack.height*.05f;
		FontManager.DrawWrap(FontManager.FontDisplay,"Achievements\n\n",offx,offy,typewidth);
		offy-=lineheight*2;
		FontManager.DrawWrap(FontManager.FontMisionNormal,achievementpage,offx,offy,typewidth);
			
	}
	
	public static void Input(int x,int y)
	{
		// The right arrow is tested first; a press past PAGES wraps to 1, and one below 1 wraps to
		// PAGES.
		if(Metric.RectPressed(rright,x,y))
		{
			page++;
			if(page>PAGES)
				page = 1;
		}
		else if(Metric.RectPressed(rleft,x, y))
		{
			page--;
			if(page<1)
				page=PAGES;
		}
	}
}
