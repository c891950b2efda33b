/*
 * Draws a fixed in-game manual and pages through it. SetUp must run before Draw or Input: it
 * resets to the first page and lays out the panel, close button and arrow buttons from the current
 * screen size and Metric.scale. Draw renders the page held in the static page index, stacking the
 * title, an optional icon and the wrapped message downward from the panel top. Input moves page
 * one step per arrow press within the bounds of Manual.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Rectangle;

public class Help {
	public static int page = 1;
	private static Rectangle rBack;
	private static Rectangle rleft;
	private static Rectangle rright;
	
	/**
	 * Each title ends in two newlines, which Draw counts to step down before the icon or message.
	 * The optional third argument is a tool icon id drawn between title and message.
	 */
	public static HelpPage[] Manual = {
		new HelpPage("The Island\n\n",
				"Island is the main area of the game. You can interact with this world by touching \"Menu\" at the top of the screen."),
		new HelpPage("Menu\n\n",
				"At the menu you can start missions, travel to the world, upgrade your ship, reqruit crew, buy supplies and more."),
		new HelpPage("The Market\n\n",
				"This is the place where you can improve your ship and make it stronger. There are 5 types o ship improvements.",17),		
		new HelpPage("Cannon\n\n",
				"You can change your cannons with stronger ones. This kind of upgrade improves your damage."),	
		new HelpPage("Accuracy\n\n",
				"There you can find scope tools that will improve your gunner's targeting and you shoots will be a real threat."),	
		new HelpPage("Range\n\n",
				"The farther you are from the enemies the safest it is. Here you can find tools to improve your shooting range."),	
		new HelpPage("Reload\n\n",
				"With this improvements your ship will do more shoots per minute."),	
		new HelpPage("Cannonballs\n\n",
				"With better type of cannon ball you will do more deadly shoots.  This way you will get more often critical hits."),	
		
		new HelpPage("Tavern\n\n",
				"Need stronger crew, more information about the world. Then you should visit the Tavern and have a chat with the retired pirates.",16),		
		new HelpPage("Tavern\n\n",
				"At Tavern you can recruit stronger crew and learn more about the Ahoy world and its secrets."),	
		new HelpPage("Tavern\n\n",
				"The shipwright is the man who will tell you the location of strong ships and get their designs in order to build them."),	
		
		new HelpPage("Docks\n\n",
				"In order to be successfull at your missions and travels you will need supplies.",14),		
		new HelpPage("Docks\n\n",
				"In the Docks you can buy equipment for repairs and naval fight supplies, also there you can build a better ship when you get a design."),	
		new HelpPage("Timber\n\n",
				"Without timber your ship cannot get repaired. Make sure to always have a stock in your cargo during your travels.",25),	
		new HelpPage("Saltpeter\n\n",
				"With this material your gunner can improve you gunpowder and make your cannons do more damage.",24),			
		new HelpPage("Armor\n\n",
				"When you attach armor plates at your ship, you ship will get less damage.",23),	
		
		new HelpPage("Missions\n\n",
				"At each island you can accept a mission that rewards you with cash. The reward is increased, if the difficulty is harder.",15),
		new HelpPage("Missions\n\n",
				"RED colored missions have raiders who try to board your ship, make sure to have a strong crew to repel them."),		
		new HelpPage("Missions\n\n",
				"During a mission you get attacked by sea monsters and enemy ships. The red arrow of the compass points to the boss of the mission, and how far it is."),		
		new HelpPage("Missions\n\n",
				"Touch an enemy and your ship will start to attack it. If you have smart targeting on the ship will attack the enemy that attacked you. To change target touch the enemy you want to attack."),		
		new HelpPage("Missions\n\n",
				"When your ship has a lot of damage you can repair it by touching the hammer icon at the top. You need timber to repair the ship."),		
		new HelpPage("Missions\n\n",
				"To improve your damage touch the Cannon icon, any firing you do deals more damage and consumes a Saltpeter unit."),		
		new HelpPage("Missions\n\n",
				"To lessen the damage you receive touch the Shield icon, now any hit your ship gets is weakened and consumes an Armor unit."),		
		
		new HelpPage("Travel\n\n",
				"Libertania world is a vast sea with its islands. To access these islands you need to travel at the sea.",18),		
		new HelpPage("Travel\n\n",
				"In the sea of Libertania you can encounder all type of enemies, even the monster bosses of the missions."),	
		new HelpPage("Travel\n\n",
				"The navigation is similar to the mission world. The only difference is the compass."),	
		new HelpPage("Travel\n\n",
				"Compass displays the destination of the island or event, the target of the arrow can be changed by touching the compass icon."),
		
		new HelpPage("Ship\n\n",
				"To check your ship status, touch the upper right ship icon on your screen. There you can view information about your ship and treasure."),		

		new HelpPage("Difficulty\n\n",
				"The game has three modes Normal, Hard and Easy. At the menu touch the top middle icon to change the difficulty. If you find the game hard try Easy mode. For a challenge use Hard mode."),	
		new HelpPage("Difficulty\n\n",
				"Remember the harder the game the better the reward!"),	
		
		new HelpPage("Ahoy\n\n",
				"Now that you now the basics you can start your adventure."),	
			
	};
		
	public static void SetUp() {
		page = 0;
		
		// Example on a 480x800 screen: the panel is 432x536 at x 24 and y 176, since two thirds of
		// the 264 spare pixels go below it.
		float width = GxGame.ActiveInstance().getWidth()*0.9f;
		float height = GxGame.ActiveInstance().getHeight()*0.67f;
		float x = (GxGame.ActiveInstance().getWidth() - width)/2.0f;
		float y = (GxGame.ActiveInstance().getHeight() - height)*2.0f/3.0f;
		
		rBack = new Rectangle(x,y,width,height);
		// Places the shared close button 60 scaled units in from the panel's top-right corner.
		Port.SetCloseButton(rBack.x+rBack.width-60.0f*Metric.scale, rBack.y+rBack.height-60.0f*Metric.scale);
		
		rleft = new Rectangle(rBack.x + 15.0f*Metric.scale, rBack.y+15.0f*Metric.scale,
				120.0f*Metric.scale, 63.0f*Metric.scale);		
		
		// 135 is the 120 button width plus the 15 margin, so the right arrow mirrors the left one.
		rright = new Rectangle(rBack.x + rBack.width -135.0f*Metric.scale, rBack.y+15.0f*Metric.scale,
				120.0f*Metric.scale, 63.0f*Metric.scale);		
	}
	
	public static void Draw() {		
		int lineheight = FontManager.TextHeight(FontManager.FontDisplay);
		
		// A black frame 5 scaled units larger on each side, drawn before the paper so it shows as
		// a border.
		Rectangle black = new Rectangle(rBack.x - 5*Metric.scale, rBack.y -5*Metric.scale,
				rBack.width + 10*Metric.scale, rBack.height + 10*Metric.scale);
		
		Animator.DrawRectangle(black, Color.BLACK);
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper),rBack);
		
		// Each arrow is drawn only when a page exists in its direction, matching the clamps in
		// Input.
		if(page > 0) TextureGenerator.Draw(Animator.ToolItem(Animator.ToolLeft),rleft);
		if(page < Manual.length-1) TextureGenerator.Draw(Animator.ToolItem(Animator.ToolRight),rright);
		
		float typewidth = 0.9f*rBack.width;
		float offx = rBack.x + 0.05f*rBack.width;		
		float offy = rBack.y + rBack.height - 0.05f*rBack.height;
		
		FontManager.DrawWrap(FontManager.FontDisplay, Manual[page].Title,offx,offy, typewidth);
		
		// Counts newlines from the drop in length after removing them; "Menu\n\n" gives 2, so the
		// body starts two lines lower.
		int titlelines = Manual[page].Title.length()-
				Manual[page].Title.replaceAll("\n", "").length();
		
		offy -= titlelines*lineheight;
		
		if(Manual[page].Icon > 0) {
			float dim = 64.0f*Metric.scale;
			// Centred on the screen width, which matches the panel centre because SetUp centres
			// the panel horizontally.
			float ix = (GxGame.ActiveInstance().getWidth() - dim)/2.0f;
			offy -= dim;
			Rectangle icon = new Rectangle(ix,offy,dim,dim);
			Animator.DrawTool(Manual[page].Icon, icon);
		}
		
		// offy now sits below the title and, when there is one, the icon.
		FontManager.DrawWrap(FontManager.FontMisionNormal, Manual[page].Message,offx,offy, typewidth);
	
	}
	
	public static void Input(int x, int y) {		
		// Right is tested first. Presses on a hidden arrow still register, but the bounds checks
		// keep page unchanged.
		if(Metric.RectPressed(rright,x,y)) {
			if(page < Manual.length-1) page++;
		} else if(Metric.RectPressed(rleft,x,y)) {
			if(page > 0) page--;
		}
	}
}
