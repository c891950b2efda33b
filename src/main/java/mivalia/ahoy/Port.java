/*
 * Runs the harbor screen, where the player picks a building, a mission, the stats pages or the
 * store, all held in static state shared by every method. The value where holds the open building
 * (IN_* or -1 for the island), action holds a step inside it, and OpenMenu shows the building
 * list. LoadArts must run before SetButtons, which places rows from rship and rtoolside, and both
 * must run before Draw or Input. Input routes each tap by priority: the open store, then the open
 * building, then the island screen. Update turns an accepted MissionToStart into ActiveMission and
 * switches game state, while Draw paints the island and then lets DrawInBuilding overlay the open
 * building.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;

public class Port {
	
	/**
	 * Set by Update from MissionList.Missions, indexed first by PlayerData.LastPort and then by
	 * the accepted mission index.
	 */
	public static Mission ActiveMission;
	
	//Painting...
		private static Texture island;
		/**
		 * Screen rectangles in pixels scaled by Metric.scale, with y counted from the bottom, so a
		 * rectangle whose y is height minus its own height sits at the top edge.
		 */
		private static Rectangle rpanel, ropenmenu, rship, rstats, rdifficulty, rclose, rleft, rright, risle;
		
		private static Rectangle rdock, rtavern, rtownhall, rworld, rmarket, romclose;
		private static Rectangle rtoolside, rhelp, rconfig, rstore;
		
		/**
		 * Hit areas for the menu rows: same x, y and height as the matching icons, but as wide as
		 * rship, so tapping the label beside an icon also counts.
		 */
		private static Rectangle brdock, brtavern, brtownhall, brworld, brmarket;
		
		/**
		 * While true, Input sends taps only to the menu rows, so the side tools, stats and
		 * difficulty buttons can't be reached until the menu closes.
		 */
		private static boolean OpenMenu = false;
		
		public static boolean PreparedMission = false;
		
		/**
		 * where is -1 on the island; action is -1 when no step is open; statpage indexes the
		 * STAT_* pages.
		 */
		private static int statpage,where,action;
		/**
		 * STAT_PAGES is the page count used to wrap statpage in both directions.
		 */
		private static final int STAT_SHIP = 0, STAT_TREASURE = 1, STAT_STATS = 2, STAT_UPGRADES = 3, STAT_CARRY = 4,
				STAT_PAGES = 5;
		
		private static final int IN_DOCKS = 1, IN_GOVERMENT = 2, IN_MARKET = 3, IN_TAVERN = 4, IN_STATS = 5, IN_HELP = 6,
				IN_ACHIEVEMENTS = 7;

		
		
	
	/**
	 * Returns to the bare island with no building, step or mission chosen; OpenMenu keeps its
	 * value.
	 */
	public static void SetIsland(){
		action = -1;
		where = -1;
		// Both at -1 so Update starts nothing and the town hall opens on its list.
		MissionToStart = MissionToView = -1;
	}
	
	public static void LoadArts(){
		island = TextureGenerator.OpenTexture("background/island");
		
		// A strip 120 scaled units high across the full width, with its top at the screen's top
		// edge.
		rpanel = new Rectangle(0,
				GxGame.ActiveInstance().getHeight() - 120.0f * Metric.scale,
				GxGame.ActiveInstance().getWidth(),
				120.0f * Metric.scale);		
		
		// Spans 20% to 80% of the width; its top is 10 scaled units above the panel's bottom, so
		// it overlaps the panel slightly.
		ropenmenu = new Rectangle(0.2f * GxGame.ActiveInstance().getWidth(),
				GxGame.ActiveInstance().getHeight() - rpanel.height - 90.0f * Metric.scale,
				0.6f * GxGame.ActiveInstance().getWidth(),
				100.0f * Metric.scale);
		
		float width,height,x,y;
		
		width = GxGame.ActiveInstance().getWidth() * 0.90f;
		height = GxGame.ActiveInstance().getHeight() * 0.70f;
		
		x = GxGame.ActiveInstance().getWidth() * 0.05f;
		// The page's top edge lands exactly on rpanel.y, so the page hangs right under the panel
		// with 5% side margins.
		y = GxGame.ActiveInstance().getHeight() - height - 120f * Metric.scale;
		
		//calculate page dimensions from this...
		rship = new Rectangle(x,y,width,height);
		
		// Page arrows, 120 by 63, inset 15 units from the page's bottom-left and bottom-right
		// corners.
		rleft = new Rectangle(rship.x + 15 * Metric.scale,rship.y + 15 * Metric.scale,
				120 * Metric.scale, 63 * Metric.scale);
		
		rright = new Rectangle(rship.x + rship.width - 135 * Metric.scale,rship.y + 15 * Metric.scale,
				120 * Metric.scale, 63 * Metric.scale);
		
		// A 90-unit square ending 45 units from the right edge and 10 units below the top.
		rstats = new Rectangle(GxGame.ActiveInstance().getWidth() - 135 * Metric.scale,
				GxGame.ActiveInstance().getHeight() - 100.0f * Metric.scale,
				90f * Metric.scale,
				90f * Metric.scale);
		
		// Centers the 155 by 49 difficulty button inside the panel.
		x = rpanel.x + (rpanel.width - 155f * Metric.scale) / 2.0f;
		y = rpanel.y + (rpanel.height - 49f * Metric.scale) / 2.0f;
		rdifficulty = new Rectangle(x,y,
				155f * Metric.scale,
				49f * Metric.scale);
		
		// Starts at the origin; SetCloseButton moves it, and in this file only opening the stats
		// page does so, to the page's top-right corner.
		rclose = new Rectangle(0,0,45.0f * Metric.scale,45.0f * Metric.scale);
		
		float dim = 440f * Metric.scale;
		risle = new Rectangle((GxGame.ActiveInstance().getWidth() - dim) / 2.0f,
				(GxGame.ActiveInstance().getHeight() - dim) / 2.0f,
				dim,dim);
		
		// The toolbar is 100 units wide, flush with the right edge, and 300 units tall, centered
		// vertically.
		dim = GxGame.ActiveInstance().getWidth() - 100f * Metric.scale;//xforside...
		x = dim;
		y = (GxGame.ActiveInstance().getHeight() - 300f * Metric.scale) / 2.0f;
		rtoolside = new Rectangle(x,y,
				100f * Metric.scale,300.0f * Metric.scale);
		
		GxGame.StoreManager.SetUp();
	}
	
	public static void SetCloseButton(float x,float y){
		rclose.setX(x);
		rclose.setY(y);
	}
	
	/**
	 * Reads rship, rtoolside and the large font's height, so LoadArts and font loading must come
	 * first.
	 */
	public static void SetButtons(){
		float dim = 64 * Metric.scale;//rdock, rtavern, rtownhall, rworld, rmarket
		float space = 100f * Metric.scale;
		float mnx = rship.x + 30.0f * Metric.scale; 
		int abh = FontManager.TextHeight(FontManager.FontLarge);
		// The top row sits three large-font lines below the page top, centered on that line. With
		// scale 1, page top 1160 and font height 40: 1160 - 120 - 32 = 1008, so the rows fall at
		// 1008, 908, 808, 708 and 608.
		float mny = (rship.y + rship.height - (abh * 3)) - dim / 2.0f;
		
		// Same size and inset as the close button on the stats page.
		romclose = new Rectangle(rship.x + rship.width - (60 * Metric.scale),
				rship.y + rship.height - (60 * Metric.scale),
				45 * Metric.scale,45 * Metric.scale);
		
		rtownhall = new Rectangle(mnx,mny,dim,dim);
		rtavern = new Rectangle(mnx,mny - space,dim,dim);
		rmarket = new Rectangle(mnx,mny - (space * 2),dim,dim);
		rdock = new Rectangle(mnx,mny - (space * 3),dim,dim);
		rworld = new Rectangle(mnx,mny - (space * 4),dim,dim);
		
		brtownhall = new Rectangle(mnx,mny,rship.width,dim);
		brtavern = new Rectangle(mnx,mny - space,rship.width,dim);
		brmarket = new Rectangle(mnx,mny - (space * 2),rship.width,dim);
		brdock = new Rectangle(mnx,mny - (space * 3),rship.width,dim);
		brworld = new Rectangle(mnx,mny - (space * 4),rship.width,dim);
		
		// An 18-unit offset centers a 64-unit icon in the 100-unit toolbar.
		mnx = rtoolside.x + 18f * Metric.scale;
		// The spare height is split into fifths. One fifth goes under each icon, leaving two above
		// the top one. With scale 1: (300 - 192) / 5 = 21.6, so icons sit at 21.6, 107.2 and 192.8
		// above the bar's bottom.
		float msys = (rtoolside.height - (dim * 3)) / 5.0f;
		float cmny = rtoolside.y + msys;
		rhelp = new Rectangle(mnx,cmny,dim,dim);
		cmny += (dim + msys);
		rconfig = new Rectangle(mnx,cmny,dim,dim);
		cmny += (dim + msys);
		rstore = new Rectangle(mnx,cmny,dim,dim);
	}
	
	/**
	 * MissionToView is the mission shown in the town hall, -1 for the list; MissionToStart is set
	 * on accept and consumed by Update.
	 */
	public static int MissionToView;
	public static int MissionToStart;
	
	/**
	 * Starts the mission on the frame after it was accepted. It clears selection, building and
	 * menu state so the island shows plainly on return, zeros the load progress, then switches to
	 * the asset-loading state.
	 */
	public static void Update(){
		try{
			if(MissionToStart >= 0){
				ActiveMission = MissionList.Missions[PlayerData.LastPort][MissionToStart];
				PlayerData.CurrentMission = MissionToStart;
				MissionToStart = MissionToView = -1;
				action = -1;where = -1;
				OpenMenu = false;//close the open menu...
				Sea.Prepared = true;
				Game.LoadRender = 0f;
				GameStateCollection.Instance().SetState(GameStateCollection.STATE_LOAD_ASSET_VAST);
			}
		}catch(Exception e){e.printStackTrace();}
	}
	
	public static final int CREW_COST_PER_RANK = 10;
	
	/**
	 * Tap handling by priority. The store consumes every tap while open. Inside a building, the
	 * close button first backs out of an open step, and a second press leaves the building.
	 */
	public static void Input(int x,int y){
		if(GxGame.StoreManager.Opened){//context sensitive input...
			if(Metric.RectPressed(rclose,x,y)){
				GxGame.StoreManager.Opened = false;
			}else{
				GxGame.StoreManager.InputCheck(x, y);
			}
		}else if(where >= 0){
			if(Metric.RectPressed(rclose,x,y)){
				if(action >= 0){
					action = -1;
				}else{
					where = -1;
				}
			}else if(where == IN_GOVERMENT){//town hall..
				// The first tap picks from the list. Once a mission is shown, taps go to its
				// accept or reject choice, and accept hands the index to Update.
				if(MissionToView < 0){
				MissionToView = MissionList.MissionSelected(x,y);
				}else{int am = MissionList.AcceptedMission(x, y);
					if(am == MissionList.MISSIONREJECT){
						MissionToView = -1;//reset...
					}else if(am == MissionList.MISSIONACCEPT){
						MissionToStart = MissionToView;
					}
				}
			}else if(where == IN_TAVERN){
				if(action < 0){
				// Zero means nothing was hit. A negative value leaves the tavern; a positive one
				// becomes the step that DrawInBuilding draws (1 recruiting, 2 or 6 chat, 3 the old
				// captain).
				int ta = PlayerData.TavernAction(x, y);
				if(ta != 0){
					action = ta;
					if(ta < 0){// close all...
						where = -1;//close...
					}
				}
				}else{
					// A true result returns to the tavern's main view.
					if(PlayerData.TavernInteraction(x, y))
					action = -1;
				}
			}else if(where == IN_MARKET){
				if(action < 0){
					if(PlayerData.SelectUpgrade(x, y)){
						// Step 5 is the upgrade confirmation; DrawInBuilding shows DrawUpgrade for
						// it and draws no close icon.
						action = 5;
					}
				}else{
					if(PlayerData.BuyUpgradeorCancel(x, y)){
						action = -1;//buy or cancel, and go back...
					}
				}
			}else if(where == IN_DOCKS){
				Dock.Select(x,y);
			}else if(where == IN_STATS){
				// Wraps around: right from page 4 goes to 0, and left from page 0 goes to 4.
				if(Metric.RectPressed(rright,x,y)){
					statpage++;
					if(statpage >= STAT_PAGES)
						statpage = 0;
				}else{
					if(Metric.RectPressed(rleft,x,y)){
						statpage--;
						if(statpage < 0)
							statpage = STAT_PAGES - 1;
					}
				}
			}else if(where == IN_HELP){
				Help.Input(x, y);
			}else if(where == IN_ACHIEVEMENTS){
				Achievement.Input(x,y);
			}else{
				where = -1;
			}
		}else{//Buildings...
			
			// The open-menu button counts only while the menu is closed. Once open, taps outside
			// the rows and romclose are ignored.
			if(Metric.RectPressed(ropenmenu,x,y) && !OpenMenu){
				OpenMenu = true;
			}else if(OpenMenu){
				// Travel clears building and menu state before switching to sea selection, so
				// returning starts on the bare island.
				if(Metric.RectPressed(brworld,x,y)){
					action = -1;where = -1;
					OpenMenu = false;
					ToolBox.SetPage();
					GameStateCollection.Instance().SetState(GameStateCollection.STATE_VAST_SELECT);
				}else if(Metric.RectPressed(brdock,x,y)){
					where = IN_DOCKS;Dock.StartUp();
				}else if(Metric.RectPressed(brtownhall,x,y)){
					MissionList.SetMissionPop();
					where = IN_GOVERMENT;
				}else if(Metric.RectPressed(brmarket,x,y)){
					action = -1;//EXIT ACTION...
					PlayerData.SetClosing();
					PlayerData.SetUpgrading();
					where = IN_MARKET;
				}else if(Metric.RectPressed(brtavern,x,y)){
					PlayerData.SetClosing();
					where = IN_TAVERN;
				}else if(Metric.RectPressed(romclose,x,y)){
					OpenMenu = false;
				}
			}else if(Metric.RectPressed(rconfig,x,y)){
				GameStateCollection.Instance().SetState(GameStateCollection.STATE_CONFIG);
			}else if(Metric.RectPressed(rstats,x,y)){
				// Only this path moves rclose to the page's top-right corner; other buildings use
				// rclose wherever it was last placed.
				SetCloseButton(rship.x + rship.width - (60f * Metric.scale),
				rship.y + rship.height - (60f * Metric.scale));
				where = IN_STATS;statpage = 0;
			}else if(Metric.RectPressed(rhelp,x,y)){
				Help.SetUp();
				where = IN_HELP;
			}else if(Metric.RectPressed(rdifficulty,x,y)){
				Difficulty.RaiseDifficulty();
			}else if(Metric.RectPressed(rstore,x,y)){
				if(GxGame.StoreManager != null)
				GxGame.StoreManager.ShowStore();//show the store...
			}
		}
	}
	
	/**
	 * Draws the overlay for the store or the current where; on the island (-1) it draws nothing.
	 */
	public static void DrawInBuilding(){
		if(GxGame.StoreManager.Opened){
			GxGame.StoreManager.Draw();
			Animator.DrawTool(Animator.IconClose, rclose);
		}else
		switch(where){
		case IN_DOCKS:
			Dock.Draw();
			Animator.DrawTool(Animator.IconClose, rclose);
		break;
		case IN_GOVERMENT:
			MissionList.Draw();
			Animator.DrawTool(Animator.IconClose, rclose);
			if(MissionToView >= 0)
				MissionList.DrawMission(MissionToView);
		break;
		case IN_MARKET:
			if(action == 5){
				PlayerData.DrawUpgrade();
			}else{
			PlayerData.DrawUpgrading();
			Animator.DrawTool(Animator.IconClose, rclose);
			}
		break;
		case IN_TAVERN:
			if(action < 0){
				PlayerData.DrawTavern();
			}else if(action == 1){
				PlayerData.DrawRecruiting();//recruiting screen...
			}else if(action == 2){
				PlayerData.DrawTavernChat();
			}else if(action == 6){
				PlayerData.DrawTavernChat();
			}
			else if(action == 3){
				OldCaptain.Draw();
			}
			Animator.DrawTool(Animator.IconClose, rclose);
		break;
		case IN_STATS:
			// The stats page draws a black frame 5 units larger than the paper, a title, then two
			// columns. Labels are right-aligned from lx and values left-aligned from sx, matched
			// line by line, so each value string needs the same newline pattern as its label.
			int abh = FontManager.TextHeight(FontManager.FontMisionLarge);
			Rectangle black = new Rectangle(rship.x - 5 * Metric.scale,rship.y - 5 * Metric.scale,
					rship.width + 10 * Metric.scale,rship.height + 10 * Metric.scale);
			Animator.DrawRectangle(black, Color.BLACK);
			TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper),rship);
			TextureGenerator.Draw(Animator.ToolItem(Animator.ToolLeft), rleft);
			TextureGenerator.Draw(Animator.ToolItem(Animator.ToolRight), rright);
			float y = rship.y + rship.height;//where to start...
			float lx = rship.x + (20f * Metric.scale);
			float sx = rship.x + (200f * Metric.scale);
			String label,stats;
			switch(statpage){
			case STAT_SHIP:
				FontManager.DrawWrap(FontManager.FontBig, "Status", rship.x, y, rship.width);
				y -= (FontManager.TextHeight(FontManager.FontBig) + abh / 2.0f);
				
				label = "\nShip:\n\nSpeed:\n\nLife:\n\nLevel:\n\nXP:\n\nLevel up:"; 
				stats = "\n" + PlayerData.ShipNames[PlayerData.CurrentShip]+"\n\n";
				
				stats = stats + PlayerData.Player.Rank.ShipSpeed + " knots\n\n" + 
						PlayerData.Player.TotalLife() + "\n\n";
				
				stats = stats + PlayerData.Level + "\n\n" + PlayerData.XPs();
				stats = stats + "\n\n" + PlayerData.NextLevelAt() + " XP left";
				
				FontManager.DrawRightAligned(FontManager.FontSmall, label, lx, y,150f * Metric.scale);
				FontManager.DrawLeftAligned(FontManager.FontSmall, stats, sx, y, 
						rship.width - (170f * Metric.scale));
				
			break;
			case STAT_TREASURE:
				sx = rship.x + 220f * Metric.scale;
				FontManager.DrawWrap(FontManager.FontBig, "Treasure", rship.x, y, rship.width);
				y -= (FontManager.TextHeight(FontManager.FontBig) + abh / 2.0f);
				
				label = "\nPiece\no' Eight:\n\nPearls:\n\nBlack\nPearls:\n\nGold\nPearls:";
				// Starts with two newlines because "Piece o' Eight" spans two label lines, and the
				// value should sit on the second. The three-line gaps do the same for the two-line
				// pearl labels.
				stats = "\n\n" + PlayerData.PlayerMoney()+"\n\n"+PlayerData.Pearls+"\n\n\n"
						+PlayerData.BlackPearls+"\n\n\n"+
						PlayerData.GoldPearls;
				
				FontManager.DrawRightAligned(FontManager.FontSmall, label, lx, y,180f * Metric.scale);
				FontManager.DrawLeftAligned(FontManager.FontSmall, stats, sx, y, 
						rship.width - (180f * Metric.scale));
					
			break;
			case STAT_STATS:
				sx = rship.x + 220f * Metric.scale;
				FontManager.DrawWrap(FontManager.FontBig, "Stats", rship.x, y, rship.width);
				y -= (FontManager.TextHeight(FontManager.FontBig) + abh / 2.0f);
				
				label = "\nDamage:\n\nRange:\n\nAccuracy:\n\nReload:\n\nCritical:";
				stats = "\n" + PlayerData.Player.Rank.StatDamage()+ "\n\n";
				
				stats = stats + Util.PrintDecimal(PlayerData.Player.Rank.CannonMeterRange()) + "m\n\n" + 
						PlayerData.Player.Rank.CannonAccuracy + "%\n\n";
				
				stats = stats + Util.PrintDecimal(PlayerData.Player.Rank.CoolDown(),1) + " s\n\n" + 
						PlayerData.Player.Rank.CannonCritical + "%\n";
				FontManager.DrawRightAligned(FontManager.FontSmall, label, lx, y,180f * Metric.scale);
				FontManager.DrawLeftAligned(FontManager.FontSmall, stats, sx, y, 
						rship.width - (210f*Metric.scale));
			break;
			case STAT_UPGRADES:
				sx = rship.x + 220f * Metric.scale;
				FontManager.DrawWrap(FontManager.FontBig, "Armory", rship.x, y, rship.width);
				y -= (FontManager.TextHeight(FontManager.FontBig) + abh / 2.0f);
				
				label = "\nRange:\n\nReload:\n\nAccuracy:\n\nCannons:\n\nShots:";
				
				FontManager.DrawRightAligned(FontManager.FontSmall, label, lx, y,180f * Metric.scale);
				FontManager.DrawLeftAligned(FontManager.FontSmall, ShipUpgrades(), sx, y, 
						rship.width - (200f*Metric.scale));
			
			break;
			case STAT_CARRY:
				sx = rship.x + 220f * Metric.scale;
				FontManager.DrawWrap(FontManager.FontBig, "Cargo", rship.x, y, rship.width);
				y -= (FontManager.TextHeight(FontManager.FontBig) + abh / 2.0f);
				
				label = "\nTimber:\n\nArmor:\n\nSaltpeter:";
				stats = "\n" + PlayerData.Player.Timber+ "\n\n";
				stats = stats + PlayerData.Player.Armor + "\n\n"+PlayerData.Player.Saltpeter;
				
				FontManager.DrawRightAligned(FontManager.FontSmall, label, lx, y,180f * Metric.scale);
				FontManager.DrawLeftAligned(FontManager.FontSmall, stats, sx, y, 
						rship.width - (180f*Metric.scale));
			break;
			}
			
			Animator.DrawTool(Animator.IconClose, rclose);
			
		break;
		case IN_HELP:
			Help.Draw();
			Animator.DrawTool(Animator.IconClose, rclose);
		break;
		case IN_ACHIEVEMENTS:
			Achievement.Draw();
			Animator.DrawTool(Animator.IconClose, rclose);
		break;
		}
	}
	
	/**
	 * Turns each space into a line break so a two-word name fills two lines, matching the blank
	 * line after each label. A name without a space gets a trailing newline so it takes the same
	 * two lines.
	 */
	private static String FormUpgrade(String source)
	{
		return source.contains(" ") ? source.replace(' ', '\n') : source + "\n";
	}
	
	/**
	 * A level of 1 or less shows a default, and level n from 2 up reads index n - 2; for example,
	 * uCannonRange 3 shows UDCannonRange[1]. The rows follow the label order Range, Reload,
	 * Accuracy, Cannons (uCannonDamage) and Shots (uCannonRounds).
	 */
	private static String ShipUpgrades(){
		String ret = "\n";
		
		ret += (PlayerData.uCannonRange > 1 ? FormUpgrade(PlayerData.UDCannonRange[PlayerData.uCannonRange-2]) : "None\n")+"\n";
		ret += (PlayerData.uCannonReload > 1 ? FormUpgrade(PlayerData.UDReload[PlayerData.uCannonReload-2]) : "None\n")+"\n";
		ret += (PlayerData.uCannonAccuracy > 1 ? FormUpgrade(PlayerData.UDAccuracy[PlayerData.uCannonAccuracy-2]) : "None\n")+"\n";
		ret += (PlayerData.uCannonDamage > 1 ? PlayerData.UDDamage[PlayerData.uCannonDamage-2] : "5-pound")+"\n\n";
		
		ret += (PlayerData.uCannonRounds > 1 ? PlayerData.UDCritical[PlayerData.uCannonRounds-2] : "Gravel Shot")+"\n";
		
		return ret;
	}
	
	/**
	 * Paint order sets layering: background, island, toolbar, panel and buttons, money, then the
	 * menu, and DrawInBuilding last so any building covers everything.
	 */
	public static void Draw(){
		Rectangle black = new Rectangle(rtoolside.x - (5f * Metric.scale),rtoolside.y - (5f * Metric.scale),
				rtoolside.width + (5f * Metric.scale),rtoolside.height + (10f * Metric.scale));
		float h = FontManager.TextHeight(FontManager.FontBonus);
		TextureGenerator.Draw(island);
		Animator.DrawIsland(PlayerData.LastPort,risle);
		
		Animator.DrawRectangle(black,Color.BLACK);
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper),rtoolside);
		Animator.DrawTool(Animator.IconHelp, rhelp);
		Animator.DrawTool(Animator.IconConfig,rconfig);
		Animator.DrawTool(Animator.ShopIcon,rstore);
		Animator.DrawTool(Animator.IslandPanel,rpanel);
		Animator.DrawTool(Animator.IconShip,rstats);
		if(!OpenMenu){
			Animator.DrawTool(Animator.OpenMenu, ropenmenu);
		}
			Difficulty.DrawDifficultyIcon(rdifficulty);
		String po = "$" + PlayerData.PlayerMoney();
		
		// At a million or more, money is divided by 1,000,000 and printed with PrintDecimal at 3
		// places plus " m"; smaller sums print whole.
		if(PlayerData.PlayerMoney() >= 1000000)
			po = "$" + Util.PrintDecimal(PlayerData.PlayerMoney() / 1000000.0f,3) + " m";
		
		FontManager.DrawCustomText(FontManager.FontScore, po, 25 * Metric.scale, 
				GxGame.ActiveInstance().getHeight() - h);
		
		if(OpenMenu){
			Rectangle black1 = new Rectangle(rship.x - (5f * Metric.scale),rship.y - (5f * Metric.scale),
				rship.width + (10f * Metric.scale),rship.height + (10f * Metric.scale));
				Animator.DrawRectangle(black1,Color.BLACK);
				TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper),rship);
				
				FontManager.DrawWrap(FontManager.FontLarge, "Menu", rship.x, rship.y + rship.height, rship.width);
				
				// Labels start one icon width (64 units) right of each icon's x, with the label's
				// top level with the icon's top.
				float space = 64 * Metric.scale;
				
				Animator.DrawTool(Animator.IconDock, rdock);
				FontManager.DrawWrap(FontManager.FontMisionNormal, "Docks",  
						rdock.x + space,rdock.y + rdock.height, 180 * Metric.scale);
				
				Animator.DrawTool(Animator.IconTavern, rtavern);
				FontManager.DrawWrap(FontManager.FontMisionNormal, "Tavern",  
						rtavern.x + space,rtavern.y + rtavern.height, 180 * Metric.scale);
				
				Animator.DrawTool(Animator.IconCrown, rtownhall);
				FontManager.DrawWrap(FontManager.FontMisionNormal, "Mission",  
						rtownhall.x + space,rtownhall.y + rtownhall.height, 180 * Metric.scale);
				
				Animator.DrawTool(Animator.IconMarket, rmarket);
				FontManager.DrawWrap(FontManager.FontMisionNormal, "Market",  
						rmarket.x + space,rmarket.y + rmarket.height, 180 * Metric.scale);
				
				Animator.DrawTool(Animator.IconWorld, rworld);
				FontManager.DrawWrap(FontManager.FontMisionNormal, "Travel",  
						rworld.x + space,rworld.y + rworld.height, 180 * Metric.scale);
				
				Animator.DrawTool(Animator.IconClose, romclose);
		}
		DrawInBuilding();
	}
}
