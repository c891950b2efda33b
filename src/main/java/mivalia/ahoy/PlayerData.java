/*
 * Keeps the player's game state in static fields (ship, money, pearls, experience, cannon upgrade
 * levels, active ship event) and drives the tavern, recruiting and upgrade screens and the player
 * ship's animation frames. Play either loads a save or starts a new game, and both routes end by
 * building Player's stats from CurrentShip and its rank. Each screen has a Set method that lays
 * out rectangles inside rTavern, a Draw method and a tap handler. Displaying tracks the open
 * screen, and rAccept and rCancel are shared, so the last Set call places them. SetUp must run
 * first, since every layout depends on rTavern.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

public class PlayerData
{
	/**
	 * Ship type codes compared with CurrentShip; the switches in Dimension, CanGetShip,
	 * TavernMessages, ShipEvent and the texture loaders branch on these values.
	 */
	public static final int				SHIP_BRIG				= 0;
	public static final int				SHIP_RED_CORSAIR		= 1;
	public static final int				SHIP_BLACK_RIPPER		= 2;
	public static final int				SHIP_VETERAN_SMITH		= 3;
	public static final int				SHIP_WAR_FRIGATE		= 4;

	public static final int				ShipDesigns				= 6;
	/**
	 * Display names in ship-code order, so ShipNames[CurrentShip] gives the name for codes 0 to 4.
	 */
	public static final String[]		ShipNames				= new String[] { "Brig", "Red Corsair",
																		"Black Ripper", "Veteran",
																		"War Frigate" };

	/**
	 * Highest level Level() can return. It is reached at 225000 XP, since level L starts at 2500 ×
	 * L × (L − 1) XP.
	 */
	private static final int			LEVELCAP				= 10;
	/**
	 * Ship code of the player's current ship. NewGame and SwapShip set it, and Dimension, the
	 * upgrade cap, the tavern messages and the texture loaders read it.
	 */
	public static int					CurrentShip;
	/**
	 * Ship code whose textures are currently loaded. LoadChangedPlayerShip and ReApplyImages
	 * detect a ship change by comparing it with CurrentShip, and only ReApplyImages brings the two
	 * back in line.
	 */
	public static int					LastShip;
	public static Ship					Player;
	public static int					LastPort;
	/**
	 * Ship hunt in progress: zero or below means none, and ShipEvent sets it to one of the Sea
	 * event codes once a location is bought.
	 */
	public static int					CurrentEvent;
	public static int					CurrentMission;
	/**
	 * Pearls pay for ship locations in ShipEvent: 2, 16 or 32 depending on the current ship.
	 */
	public static int					Pearls;
	public static int					BlackPearls;
	public static int					GoldPearls;

	/**
	 * Hit boxes in screen coordinates. SetUp, SetRecruiting, SetUpgrading, SetUpgrade and
	 * TavernNews build them, and the Draw methods and the tap handlers both read them, so drawn
	 * text and tap areas stay in step.
	 */
	private static Rectangle			rOldCaptain;
	private static Rectangle			rShipWright;
	private static Rectangle			rRumors;
	private static Rectangle			rCannonDamage;
	private static Rectangle			rCannonReload;
	private static Rectangle			rCannonAccuracy;
	private static Rectangle			rCannonRange;
	private static Rectangle			rCannonRound;
	private static Rectangle			rTavern;
	private static Rectangle			rCrew;
	/**
	 * One box per selectable crew rank, index i standing for rank RankMin + i.
	 */
	private static Rectangle			rRank[];
	private static Rectangle			rCrew10;
	private static Rectangle			rCrew50;
	private static Rectangle			rCrew100;
	private static Rectangle			rCrewMAX;
	/**
	 * Shared confirm and cancel boxes; SetRecruiting, SetUpgrade and TavernNews each overwrite
	 * them for their own screen.
	 */
	private static Rectangle			rAccept;
	private static Rectangle			rCancel;

	/**
	 * Codes stored in Displaying to select the open screen; the shipwright chat uses the literal 6
	 * in TavernAction, TavernInteraction and TavernNews.
	 */
	public static final int				Recruiting				= 1;
	public static final int				Chatting				= 2;
	public static final int				TheOldCaptain			= 3;
	public static final int				Upgrading				= 4;
	public static final int				DoUpgrade				= 5;

	/**
	 * The crew-size button pressed last, used only to highlight it. 0 means none yet, and CrewMAX
	 * (-1) marks the MAX button so it cannot clash with a real count.
	 */
	private static int					CrewNumber				= 0;
	private static final int			Crew10					= 10;
	private static final int			Crew50					= 50;
	private static final int			Crew100					= 100;
	private static final int			CrewMAX					= -1;
	/**
	 * The player's Pieces of Eight. PlayerMoney reads and sets it, and Income and Spend change it
	 * while updating Achievement totals. Recruiting and upgrading subtract from it directly.
	 */
	private static int					PoEight;
	/**
	 * Range of recruitable ranks, 2 to 5, giving four rank buttons.
	 */
	private static int					RankMin					= 2;
	private static int					RankMax					= 5;
	/**
	 * Recruit selection: x is the chosen rank and y the chosen number of sailors. -1 in either
	 * means nothing is chosen, which CanRecruit rejects. The reference is final but both fields
	 * change.
	 */
	private static final Point			RankCrew				= new Point(-1, -1);
	public static String				TavernChat				= "";
	/**
	 * Open tavern screen code; -1 until a screen is opened.
	 */
	public static int					Displaying				= -1;
	/**
	 * Seconds since the current chat message was opened; it sets how much of TavernChat
	 * DrawTavernChat reveals.
	 */
	private static float				chattimer				= 0;

	/**
	 * Labels drawn in the four rank boxes by DrawRecruiting, one per rank from RankMin to RankMax.
	 */
	static public String				CrewRates[]				= new String[] { "A", "B", "C", "D" };
	/**
	 * Names of the five upgrade steps of each kind; DrawUpgrade shows the entry at level − 1 for
	 * the next purchase.
	 */
	public static final String			UDCannonRange[]			= new String[] { "Bore Tools", "Gunner Tools",
																		"Fine Powder", "Flintlock",
																		"Fine Flintlock" };
	public static final String			UDReload[]				= new String[] { "Chains", "Ramp", "Bronze Ramp",
																		"Iron Ramp", "Steel Ramp" };
	public static final String			UDAccuracy[]			= new String[] { "Spyglass", "Sextant",
																		"Bronze Brackets", "Iron Bracket",
																		"Steel Bracket" };
	public static final String			UDDamage[]				= new String[] { "9-pound", "18-pound", "24-pound",
																		"32-pound", "42-pound" };
	public static final String			UDCritical[]			= new String[] { "Stone Shot", "Lead Shot",
																		"Bronze Shot", "Iron Shot", "Explosive Hollow" };
	/**
	 * Current upgrade level of each cannon kind, starting at 1 in NewGame. Each purchase adds one,
	 * and level − 1 also indexes the cost tables in ShipRank.
	 */
	public static int					uCannonRange;
	public static int					uCannonDamage;
	public static int					uCannonAccuracy;
	public static int					uCannonReload;
	public static int					uCannonRounds;
	/**
	 * Upgrade kind chosen in SelectUpgrade: 1 damage, 2 accuracy, 3 range, 4 reload, 5 cannon
	 * balls.
	 */
	public static int					doupgrade;

	/**
	 * Recomputes Level from XP without calling Sea.LevelUP, unlike XPGain; NewGame uses it to
	 * start from a consistent level.
	 */
	public static void SetLevel()
	{
		Level = Level();
	}

	/**
	 * Experience points. Level is derived from them and must be refreshed through SetLevel or
	 * XPGain after they change.
	 */
	private static int	XP;
	public static int	Level;

	/**
	 * XP still needed for the next level, since level L + 1 starts at 2500 × L × (L + 1). At Level
	 * 2 with 6000 XP it returns 15000 − 6000 = 9000.
	 */
	public static int NextLevelAt()
	{
		return ((Level * 2500 * (Level + 1)) - XP);
	}

	/**
	 * Inverts the threshold 2500 × (L − 1) × L by solving the quadratic for L and flooring. With
	 * 15000 XP the root is sqrt(6250000 + 150000000) = 12500, so (12500 − 2500) / 5000 = 2 and the
	 * level is 3; with 14999 XP the quotient is just under 2 and the level stays 2.
	 */
	public static int Level()
	{
		int lv = ((int) Math.floor((Math.sqrt(2500.0 * 2500 + 10000.0 * XP) - 2500) / 5000) + 1);
		// Clamps to LEVELCAP, so XP beyond 225000 no longer raises the level.
		return lv > LEVELCAP ? LEVELCAP : lv;
	}

	/**
	 * Adds experience. Only when the derived level differs from the stored one does it store the
	 * new level and call Sea.LevelUP, and it calls it once even when several levels are gained at
	 * once.
	 */
	public static void XPGain(int xp)
	{
		XP += xp;
		int lv = Level();
		if (lv != Level)
		{
			Level = lv;
			Sea.LevelUP();
		}
	}

	public static int XPs()
	{
		return XP;
	}

	/**
	 * Sets XP without updating Level; call SetLevel afterwards to keep the two in step.
	 */
	public static void XPs(int xp)
	{
		XP = xp;
	}

	/**
	 * Lays out the tavern panel and its four main buttons from the screen size. The panel takes
	 * 80% of the width and 67% of the height, starts 5% in from the left and sits two thirds of
	 * the free height up: on a 600-pixel-high screen it is 402 high with its bottom at (600 − 402)
	 * × 2/3 = 132.
	 */
	public static void SetUp()
	{
		int lineheight = FontManager.TextHeight(FontManager.FontBig);
		float width = GxGame.ActiveInstance().getWidth() * 0.8f;
		float height = GxGame.ActiveInstance().getHeight() * 0.67f;
		float x = GxGame.ActiveInstance().getWidth() * 0.05f;
		float y = (GxGame.ActiveInstance().getHeight() - height) * 2 / 3;
		rTavern = new Rectangle(x, y, width, height);

		// Coordinates grow upwards, so the buttons are stacked down from the panel top, two lines
		// of FontLarge apart.
		y = rTavern.y + rTavern.height - 6f * 0.5f * lineheight;
		// Switches to the FontLarge height for the gaps between buttons, after the FontBig height
		// has placed the first one.
		lineheight = FontManager.TextHeight(FontManager.FontLarge);
		BitmapFont.TextBounds bg = FontManager.BoundsOfText("Crimp!", FontManager.FontLarge);
		x = rTavern.x + (rTavern.width - bg.width) / 2;
		rCrew = new Rectangle(x, y, bg.width, bg.height);

		y += -2 * lineheight;
		bg = FontManager.BoundsOfText("Chat 'n grog!", FontManager.FontLarge);
		x = rTavern.x + (rTavern.width - bg.width) / 2;
		rRumors = new Rectangle(x, y, bg.width, bg.height);

		y += -2 * lineheight;
		bg = FontManager.BoundsOfText("Chat 'n grog!", FontManager.FontLarge);
		// Centring on the button above gives the panel's centre line again, because that button
		// was itself centred on the panel.
		x = rRumors.x + (rRumors.width - bg.width) / 2;
		rShipWright = new Rectangle(x, y, bg.width, bg.height);

		y += -2 * lineheight;
		bg = FontManager.BoundsOfText("Ole Captain", FontManager.FontLarge);
		x = rShipWright.x + (rShipWright.width - bg.width) / 2;
		rOldCaptain = new Rectangle(x, y, bg.width, bg.height);

		y += -2 * lineheight;
	}

	public static int PlayerMoney()
	{
		return PoEight;
	}

	/**
	 * Overwrites the balance without touching the Achievement totals, unlike Income and Spend.
	 */
	public static void PlayerMoney(int amount)
	{
		PoEight = amount;
	}

	/**
	 * Adds money and counts it in Achievement.PieceOfEightGather.
	 */
	public static void Income(int amount)
	{
		PoEight += amount;
		Achievement.PieceOfEightGather += amount;
	}

	/**
	 * Callers are expected to check the balance first; this subtracts and counts the amount in
	 * Achievement.PieceOfEightSpend.
	 */
	public static void Spend(int amount)
	{
		PoEight -= amount;
		Achievement.PieceOfEightSpend += amount;
	}

	/**
	 * Tries a local save first, then an external save, and starts a new game only if neither
	 * loads. Either save rebuilds the ship's stats from the loaded ship.
	 */
	public static void Play()
	{
		if (SaveData.SaveGameExists())
		{
			LoadGame();
		}
		else if (SaveData.LoadExternalGame())
		{
			LoadPlayer();
		}
		else
		{
			NewGame();
		}
	}

	public static ArrayList<PickUp>	Pickups	= new ArrayList<PickUp>();

	/**
	 * Resets every progress field for a fresh game. CurrentShip must be set before SpawnPlayer
	 * because Dimension reads it to size the ship.
	 */
	private static void NewGame()
	{
		Port.SetIsland();
		LastPort = 0;
		PoEight = 12000;
		CurrentMission = -1;
		uCannonRange = 1;
		uCannonReload = 1;
		uCannonAccuracy = 1;
		uCannonDamage = 1;
		uCannonRounds = 1;
		CurrentEvent = 0;
		CurrentShip = 0;
		// So toolbox doesn't reapply images at first
		LastShip = CurrentShip;
		SetLevel();
		SpawnPlayer();
		// Fills the crew to the ship's capacity with rank-1 sailors; Player.Recruit takes a head
		// count and then a rank, as in Recruit below.
		Player.Recruit(Player.Rank.Crew, 1);
	}

	/**
	 * Spawns a ship before SaveData.LoadGame, so Player is non-null when LoadPlayer dereferences
	 * it to rebuild the derived stats.
	 */
	private static void LoadGame()
	{
		CurrentMission = -1;
		Player = Ship.Spawn(1, 0, 0);
		SaveData.LoadGame();
		LoadPlayer();
	}

	/**
	 * Marks Player as player-controlled and recomputes its size, attributes, rank stats, life and
	 * efficiency. Player must already be set, and Efficiency runs last, after the other stats are
	 * in place.
	 */
	public static void LoadPlayer()
	{
		Player.Action = Ship.ACTION_PLAYER;
		Player.Dimension = Dimension();
		Spawner.PlayerAttributes();
		Player.Rank.PlayerSpecs();
		Player.Life(Player.Rank.ShipLife);
		Player.Efficiency();
	}

	/**
	 * Creates a new Player ship and sets it up like LoadPlayer. It takes the starting attributes
	 * from Spawner.SpawnPlayerAttributes, which runs after the rank stats and life are set.
	 */
	public static void SpawnPlayer()
	{
		Player = Ship.Spawn(1, 0, 0);
		Player.Action = Ship.ACTION_PLAYER;
		Player.Dimension = Dimension();
		Player.Rank.PlayerSpecs();
		Player.Life(Player.Rank.ShipLife);
		Spawner.SpawnPlayerAttributes();
		Player.Efficiency();
	}

	/**
	 * Changes the ship type and refreshes rank stats, efficiency and size. LastShip is left alone,
	 * so LoadChangedPlayerShip and ReApplyImages later see the difference and swap the textures.
	 */
	public static void SwapShip(int newship)
	{
		CurrentShip = newship;
		Player.Rank.PlayerSpecs();
		Player.Efficiency();
		Player.Dimension = Dimension();
	}

	/**
	 * Side length of the ship sprite in pixels for CurrentShip, scaled by Metric.scale and
	 * truncated: with scale 1.5 a war frigate gets 170 × 1.5 = 255. Unknown codes fall back to the
	 * brig size.
	 */
	private static int Dimension()
	{
		int i;
		switch (CurrentShip)
		{
		case 0:
		case 1:
			i = (int) (120 * Metric.scale);
			break;
		case 2:
		case 3:
			i = (int) (160 * Metric.scale);
			break;
		case 4:
			i = (int) (170 * Metric.scale);
			break;
		default:
			i = (int) (120 * Metric.scale);
			break;
		}
		return i;
	}

	/**
	 * Level bonuses grow linearly from zero at level 1: at Level 3, Knot and Range give 0.4 and
	 * Damage gives 4.
	 */
	public static float Knot()
	{
		return 0.2f * (Level - 1);
	}

	public static int Damage()
	{
		return 2 * (Level - 1);
	}

	public static float Range()
	{
		return 0.2f * (Level - 1);
	}

	/**
	 * Checks whether the current selection can be hired and paid for, clamping RankCrew.y in place
	 * so the count shown and charged is one that is actually possible. The cost is count × rank ×
	 * 10. A rank higher than the crew's replaces the crew, so the count is capped at the ship's
	 * capacity. The same rank adds to the crew, so the count is capped at the free berths. A lower
	 * rank is refused.
	 */
	public static boolean CanRecruit()
	{
		if (RankCrew.x > 0)
		{
			int rank = RankCrew.x;
			if (RankCrew.y > 0)
			{
				if (Player.Rank.CrewRank < rank)
				{
					if (RankCrew.y > Player.Rank.Crew)
					{
						RankCrew.y = Player.Rank.Crew;
					}
					// Example: 40 sailors of rank 4 cost 40 × 4 × 10 = 1600.
					if (RankCrew.y * (rank) * 10 <= PoEight)
					{
						return true;
					}
				}
				else if (Player.Rank.CrewRank == rank)
				{
					// With capacity 40 and 30 aboard, asking for 50 leaves 10 berths, so
					// RankCrew.y becomes 10. A full ship gives 0 and the method returns false.
					int number;
					if (RankCrew.y + Player.crew > Player.Rank.Crew)
					{
						number = Player.Rank.Crew - Player.crew;
					}
					else
					{
						number = RankCrew.y;
					}
					if (number > 0)
					{
						RankCrew.y = number;
						return number * (rank) * 10 <= PoEight;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Re-checks through CanRecruit, which also clamps RankCrew.y, so the hire and the price both
	 * use the clamped count.
	 */
	public static void Recruit()
	{
		if (CanRecruit())
		{
			// The same rank adds to the crew; a higher rank replaces it.
			Player.Recruit(Player.Rank.CrewRank == RankCrew.x ? Player.crew + RankCrew.y : RankCrew.y, RankCrew.x);
			// The price is taken from PoEight directly rather than through Spend, so
			// Achievement.PieceOfEightSpend does not count it; the upgrade purchases below work
			// the same way.
			PoEight -= RankCrew.y * (RankCrew.x) * 10;
		}
	}

	/**
	 * Sets the wanted head count from the pressed button. MAX asks for the full capacity, which
	 * CanRecruit trims to the free berths when the rank is unchanged. The boxes exist only after
	 * SetRecruiting.
	 */
	public static void CrewNumberCheck(int x, int y)
	{
		if (Metric.RectPressed(rCrew10, x, y))
		{
			RankCrew.y = Crew10;
			CrewNumber = Crew10;
		}
		if (Metric.RectPressed(rCrew50, x, y))
		{
			RankCrew.y = Crew50;
			CrewNumber = Crew50;
		}
		if (Metric.RectPressed(rCrew100, x, y))
		{
			RankCrew.y = Crew100;
			CrewNumber = Crew100;
		}
		if (Metric.RectPressed(rCrewMAX, x, y))
		{
			RankCrew.y = Player.Rank.Crew;
			CrewNumber = CrewMAX;
		}
	}

	/**
	 * Maps the pressed rank box to rank RankMin + i. The first matching box wins, and a tap that
	 * hits no box keeps the old choice.
	 */
	public static void CrewRankCheck(int x, int y)
	{
		for (int i = 0; i <= RankMax
				- RankMin; i++)
		{
			if (Metric.RectPressed(rRank[i], x, y))
			{
				RankCrew.x = RankMin + i;
				break;
			}
		}
	}

	/**
	 * Opens the recruit screen and lays out a row of rank boxes, a row of crew-size boxes, and the
	 * accept and cancel buttons. Each row is centred by summing its label widths plus one gap
	 * between neighbours: four labels 20 wide with a 25 gap give 80 + 3 × 25 = 155.
	 */
	public static void SetRecruiting()
	{
		Displaying = Recruiting;
		rRank = new Rectangle[RankMax - RankMin
				+ 1];
		float space = 25 * Metric.scale;
		int lineheight = FontManager.TextHeight(FontManager.FontDisplay);
		float y = rTavern.height + rTavern.y - 2 * lineheight;
		float width = space * (RankMax - RankMin);
		int i;
		BitmapFont.TextBounds bg;
		for (i = 0; i <= RankMax - RankMin; i++)
		{
			// The boxes are sized to the rank digits, while DrawRecruiting writes the CrewRates
			// letters into them.
			bg = FontManager.BoundsOfText(RankMin + i + "", FontManager.FontDisplay);
			width += bg.width;
		}
		float x = rTavern.x + (rTavern.width - width) / 2;
		for (i = 0; i <= RankMax - RankMin; i++)
		{
			bg = FontManager.BoundsOfText(RankMin + i + "", FontManager.FontDisplay);
			rRank[i] = new Rectangle(x, y, bg.width, bg.height);
			x += bg.width + space;
		}

		// Measures the four labels as one string, "1050100MAX", then adds the three gaps to centre
		// the row.
		bg = FontManager.BoundsOfText("" + Crew10 + Crew50 + Crew100 + "MAX", FontManager.FontDisplay);
		width = bg.width + 3 * space;
		x = rTavern.x + (rTavern.width - width) / 2;
		y += -2 * lineheight;
		bg = FontManager.BoundsOfText(Crew10 + "", FontManager.FontDisplay);
		rCrew10 = new Rectangle(x, y, bg.width, bg.height);
		x += bg.width + space;
		bg = FontManager.BoundsOfText(Crew50 + "", FontManager.FontDisplay);
		rCrew50 = new Rectangle(x, y, bg.width, bg.height);
		x += bg.width + space;
		bg = FontManager.BoundsOfText(Crew100 + "", FontManager.FontDisplay);
		rCrew100 = new Rectangle(x, y, bg.width, bg.height);
		x += bg.width + space;
		bg = FontManager.BoundsOfText("MAX", FontManager.FontDisplay);
		rCrewMAX = new Rectangle(x, y, bg.width, bg.height);
		x += bg.width + space;
		lineheight = FontManager.TextHeight(FontManager.FontDisplay);

		bg = FontManager.BoundsOfText("Crimp th' shrimps!", FontManager.FontMisionLarge);
		x = rTavern.x + (rTavern.width - bg.width) / 2;

		// Accept sits above cancel near the panel bottom. Their heights use the FontDisplay line
		// height, while their widths come from FontMisionLarge.
		rAccept = new Rectangle(x, rTavern.y + 4 * space + lineheight, bg.width, lineheight);
		bg = FontManager.BoundsOfText("Back t' grog.", FontManager.FontMisionLarge);
		x = rTavern.x + (rTavern.width - bg.width) / 2;
		rCancel = new Rectangle(x, rTavern.y + space, bg.width, lineheight);
	}

	/**
	 * Hit-tests the main tavern buttons and opens the matching screen. It returns the screen's
	 * code: Recruiting, Chatting for rumours, 6 for the shipwright or TheOldCaptain, and 0 when no
	 * button was hit.
	 */
	public static int TavernAction(int x, int y)
	{
		int i = Chatting;
		if (Metric.RectPressed(rCrew, x, y))
		{
			SetRecruiting();
			i = Recruiting;
		}
		else if (Metric.RectPressed(rRumors, x, y))
		{
			TavernNews(Chatting);
		}
		else if (Metric.RectPressed(rShipWright, x, y))
		{
			TavernNews(6);
			i = 6;
		}
		else if (Metric.RectPressed(rOldCaptain, x, y))
		{
			Displaying = TheOldCaptain;
			OldCaptain.SetUp();
			i = TheOldCaptain;
		}
		else
		{
			i = 0;
		}
		return i;
	}

	/**
	 * Routes a tap to the open screen. It returns true on cancel or accept in the recruit screen,
	 * on Ok in the shipwright chat, or when OldCaptain.ChatInput does; the rumour chat always
	 * yields false. Rank and count boxes are checked on every tap, before the buttons.
	 */
	public static boolean TavernInteraction(int x, int y)
	{
		if (Displaying == PlayerData.Recruiting)
		{
			CrewNumberCheck(x, y);
			CrewRankCheck(x, y);
			if (Metric.RectPressed(rCancel, x, y))
			{
				return true;
			} else if (Metric.RectPressed(rAccept, x, y))
			{
				Recruit();
				return true;
			}
		}
		else if (Displaying == PlayerData.Chatting)
		{
			return ChatInput(false, x, y);
		}
		else if (Displaying == 6)
		{
			return ChatInput(true, x, y);
		}
		else if (Displaying == PlayerData.TheOldCaptain)
		{
			return OldCaptain.ChatInput(x, y);
		}
		return false;
	}

	/**
	 * Places the Buy and Cancel boxes for the purchase view, overwriting the shared rAccept and
	 * rCancel.
	 */
	public static void SetUpgrade()
	{

		float space = (15) * Metric.scale;

		int lineheight = FontManager.TextHeight(FontManager.FontDisplay);
		BitmapFont.TextBounds bg = FontManager.BoundsOfText("Buy.", FontManager.FontMisionLarge);
		float x = rTavern.x + (rTavern.width - bg.width) / 2;

		rAccept = new Rectangle(x, rTavern.y + 5 * space + lineheight, bg.width, lineheight);
		bg = FontManager.BoundsOfText("Cancel.", FontManager.FontMisionLarge);
		x = rTavern.x + (rTavern.width - bg.width) / 2;
		rCancel = new Rectangle(x, rTavern.y + 2 * space, bg.width, lineheight);
	}

	/**
	 * Handles a tap on the purchase view. It returns true when Buy or Cancel was hit, even if
	 * nothing could be bought, and false for any other tap. A purchase upgrades the ship, pays the
	 * price for the current level, raises that level by one and saves the game.
	 */
	public static boolean BuyUpgradeorCancel(int x, int y)
	{
		boolean z = true;
		if (Metric.RectPressed(rAccept, x, y))
		{
			switch (doupgrade)
			{
			case 1:
			{
				if (AffordandCanUpgrade(doupgrade, uCannonDamage))
				{
					Player.Rank.UpgradeShip(doupgrade, uCannonDamage);
					// The cost tables are indexed by level − 1 before the increment: buying at
					// level 2 costs UpgradeCostCannons[1], and the level then becomes 3.
					PoEight -= ShipRank.UpgradeCostCannons[uCannonDamage - 1];
					uCannonDamage = uCannonDamage + 1;
					SaveData.SaveGame();
				}
				break;
			}
			case 2:
			{
				if (AffordandCanUpgrade(doupgrade, uCannonAccuracy))
				{
					Player.Rank.UpgradeShip(doupgrade, uCannonAccuracy);
					PoEight -= ShipRank.UpgradeCostAccuracy[uCannonAccuracy - 1];
					uCannonAccuracy += 1;
					SaveData.SaveGame();
				}
				break;
			}
			case 3:
			{
				if (AffordandCanUpgrade(doupgrade, uCannonRange))
				{
					Player.Rank.UpgradeShip(doupgrade, uCannonRange);
					PoEight -= ShipRank.UpgradeCostRange[uCannonRange - 1];
					uCannonRange += 1;
					SaveData.SaveGame();
				}
				break;
			}
			case 4:
			{
				if (AffordandCanUpgrade(doupgrade, uCannonReload))
				{
					Player.Rank.UpgradeShip(doupgrade, uCannonReload);
					PoEight -= ShipRank.UpgradeCostReload[uCannonReload - 1];
					uCannonReload = uCannonReload + 1;
					SaveData.SaveGame();
				}
				break;
			}
			case 5:
			{
				if (AffordandCanUpgrade(doupgrade, uCannonRounds))
				{
					Player.Rank.UpgradeShip(doupgrade, uCannonRounds);
					PoEight -= ShipRank.UpgradeCostCannonBalls[uCannonRounds - 1];
					uCannonRounds = uCannonRounds + 1;
					SaveData.SaveGame();
				}
				break;
			}
			}
		}
		else if (Metric.RectPressed(rCancel, x, y))
		{
		}
		else
		{
			z = false;
		}
		return z;
	}

	/**
	 * Opens the purchase view for the tapped kind only if Player.Rank.CanUpgrade allows it. It
	 * returns true only then, and otherwise leaves doupgrade unchanged.
	 */
	public static boolean SelectUpgrade(int x, int y)
	{
		if (Metric.RectPressed(rCannonDamage, x, y))
		{
			if (Player.Rank.CanUpgrade(1))
			{
				SetUpgrade();
				doupgrade = 1;
				return true;
			}

		}
		else if (Metric.RectPressed(rCannonAccuracy, x, y))
		{
			if (Player.Rank.CanUpgrade(2))
			{
				SetUpgrade();
				doupgrade = 2;
				return true;
			}
		}
		else if (Metric.RectPressed(rCannonRange, x, y))
		{
			if (Player.Rank.CanUpgrade(3))
			{
				SetUpgrade();
				doupgrade = 3;
				return true;
			}
		}
		else if (Metric.RectPressed(rCannonReload, x, y))
		{
			if (Player.Rank.CanUpgrade(4))
			{
				SetUpgrade();
				doupgrade = 4;
				return true;
			}
		}
		else if (Metric.RectPressed(rCannonRound, x, y))
		{
			if (Player.Rank.CanUpgrade(5))
			{
				SetUpgrade();
				doupgrade = 5;
				return true;
			}
		}
		return false;
	}

	/**
	 * Opens the market screen and stacks five boxes below the title. Each box is space taller than
	 * its text, and each sits 2 × lineheight + space below the one before.
	 */
	public static void SetUpgrading()
	{
		Displaying = Upgrading;
		float space = (15) * Metric.scale;
		int lineheight = FontManager.TextHeight(FontManager.FontDisplay);

		float y = rTavern.height + rTavern.y - 2 * lineheight - 2 * FontManager.TextHeight(FontManager.FontLarge);
		BitmapFont.TextBounds bg = FontManager.BoundsOfText("Cannons", FontManager.FontDisplay);
		float x = rTavern.x + (rTavern.width - bg.width) / 2;
		rCannonDamage = new Rectangle(x, y, bg.width, bg.height + space);

		y += -2 * lineheight - space;
		bg = FontManager.BoundsOfText("Accuracy", FontManager.FontDisplay);
		x = rTavern.x + (rTavern.width - bg.width) / 2;
		rCannonAccuracy = new Rectangle(x, y, bg.width, bg.height + space);

		y += -2 * lineheight - space;
		bg = FontManager.BoundsOfText("Range", FontManager.FontDisplay);
		x = rTavern.x + (rTavern.width - bg.width) / 2;
		rCannonRange = new Rectangle(x, y, bg.width, bg.height + space);

		y += -2 * lineheight - space;
		bg = FontManager.BoundsOfText("Reload", FontManager.FontDisplay);
		x = rTavern.x + (rTavern.width - bg.width) / 2;
		rCannonReload = new Rectangle(x, y, bg.width, bg.height + space);

		y += -2 * lineheight - space;
		bg = FontManager.BoundsOfText("Cannon Balls", FontManager.FontDisplay);
		x = rTavern.x + (rTavern.width - bg.width) / 2;
		rCannonRound = new Rectangle(x, y, bg.width, bg.height + space);
	}

	/**
	 * Caps each cannon upgrade by ship: a kind can still be bought while its level is at most
	 * CurrentShip + 1. On the brig (0) a kind at level 1 can be bought once, reaching 2; on the
	 * black ripper (2) levels can reach 4. Other type codes defer to Player.Rank.CanUpgrade.
	 */
	private static boolean CanShipLevelUpgrade(int type)
	{
		boolean z = true;
		int cl = CurrentShip + 1;
		switch (type)
		{
		case 1:
		{

			if (uCannonDamage > cl)
			{
				z = false;
			}
			break;
		}
		case 2:
		{
			if (uCannonAccuracy > cl)
			{
				z = false;
			}
			break;
		}
		case 3:
		{
			if (uCannonRange > cl)
			{
				z = false;
			}
			break;
		}
		case 4:
		{
			if (uCannonReload > cl)
			{
				z = false;
			}
			break;
		}
		case 5:
		{
			if (uCannonRounds > cl)
			{
				z = false;
			}
			break;
		}
		default:
		{
			z = Player.Rank.CanUpgrade(type);
			break;
		}
		}
		return z;
	}

	/**
	 * Requires both the ship cap and ShipRank.AffordUpgrade for the given level. The && skips the
	 * price check once the cap is reached.
	 */
	public static boolean AffordandCanUpgrade(int type, int level)
	{
		return CanShipLevelUpgrade(type) && ShipRank.AffordUpgrade(type, level);
	}

	/**
	 * Draws the purchase view for doupgrade: the kind's title, the name of the next step, its
	 * cost, and the Buy and Cancel labels at the boxes from SetUpgrade. Any exception while
	 * drawing is printed, and the rest of the view is skipped for that frame.
	 */
	public static void DrawUpgrade()
	{
		try
		{
			int lineheight = FontManager.TextHeight(FontManager.FontDisplay);
			// A black border 5 × Metric.scale wide on every side, drawn behind the paper texture.
			Rectangle black = new Rectangle(rTavern.x -
					5 * Metric.scale, rTavern.y - 5 * Metric.scale, rTavern.width +
					10 * Metric.scale, rTavern.height + 10 * Metric.scale);
			Animator.DrawRectangle(black, Color.BLACK);
			TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), rTavern);
			String lup = "";
			String dup = "";
			String cost = "";
			BitmapFont.TextBounds tb;
			float x;
			float y;
			int ulevel = 0;
			// When doupgrade is outside 1 to 5, the strings stay empty and ulevel stays 0.
			switch (doupgrade)
			{
			case 1:
				ulevel = uCannonDamage;

				cost = "Cost " + ShipRank.UpgradeCostCannons[ulevel - 1] + "$";

				dup = UDDamage[ulevel - 1];
				lup = "Cannons";
				break;
			case 2:
				ulevel = uCannonAccuracy;
				cost = "Cost " + ShipRank.UpgradeCostAccuracy[ulevel - 1] + "$";

				dup = UDAccuracy[ulevel - 1];
				lup = "Accuracy";
				break;
			case 3:
				ulevel = uCannonRange;
				dup = UDCannonRange[ulevel - 1];
				cost = "Cost " + ShipRank.UpgradeCostRange[ulevel - 1] + "$";

				lup = "Range";
				break;
			case 4:
				ulevel = uCannonReload;
				cost = "Cost " + ShipRank.UpgradeCostReload[ulevel - 1] + "$";

				dup = UDReload[ulevel - 1];

				lup = "Reload";
				break;
			case 5:
				ulevel = uCannonRounds;
				cost = "Cost " + ShipRank.UpgradeCostCannonBalls[ulevel - 1] + "$";

				dup = UDCritical[ulevel - 1];
				lup = "Cannon Balls";
				break;
			}
			tb = FontManager.BoundsOfText(lup, FontManager.FontLarge);
			x = rTavern.x
					+ (rTavern.width - tb.width)
					/ 2;
			y = rTavern.y + rTavern.height;
			FontManager.DrawCustomText(FontManager.FontLarge, lup, x, y);


			// Steps down two FontLarge lines plus one FontDisplay line from the title.
			y += -1 * (FontManager.TextHeight(FontManager.FontLarge) * 2 + lineheight);
			tb = FontManager.BoundsOfText(dup, FontManager.FontDisplay);
			x = rTavern.x
					+ (rTavern.width - tb.width)
					/ 2;


			FontManager.DrawCustomText(FontManager.FontDisplay, dup, x, y);

			y += -1 * (lineheight * 2);

			tb = FontManager.BoundsOfText(cost, FontManager.FontDisplay);
			x = rTavern.x
					+ (rTavern.width - tb.width)
					/ 2;

			FontManager.DrawCustomText(FontManager.FontDisplay, cost, x, y);


			tb = FontManager.BoundsOfText("Buy.", FontManager.FontDisplay);

			// Greyed out when the upgrade can't be bought
			FontManager.DrawCustomText(AffordandCanUpgrade(doupgrade, ulevel) ? FontManager.FontDisplay : FontManager.FontInvalid, "Buy.", rAccept.x,
					rAccept.y + lineheight / 2 + tb.height);

			tb = FontManager.BoundsOfText("Cancel.", FontManager.FontDisplay);

			FontManager.DrawCustomText(FontManager.FontDisplay, "Cancel.", rCancel.x, rCancel.y + lineheight / 2 + tb.height);


		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Puts the port's close button 60 × Metric.scale in from the panel's right and top edges.
	 */
	public static void SetClosing()
	{
		float space = 60 * Metric.scale;
		Port.SetCloseButton(rTavern.x + rTavern.width - space, rTavern.y + rTavern.height - space);
	}

	/**
	 * Renders the main tavern panel. The title goes at the top edge, and the four button labels go
	 * at the boxes from SetUp, each drawn at half a line plus its text height above the box's y.
	 */
	public static void DrawTavern()
	{
		Rectangle black = new Rectangle(rTavern.x -
				5 * Metric.scale, rTavern.y - 5 * Metric.scale, rTavern.width +
				10 * Metric.scale, rTavern.height + 10 * Metric.scale);
		Animator.DrawRectangle(black, Color.BLACK);
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), rTavern);
		int lineheight = FontManager.TextHeight(FontManager.FontBig);
		BitmapFont.TextBounds tb = FontManager.BoundsOfText("Tavern", FontManager.FontBig);
		float y = rTavern.y + rTavern.height;
		float x = rTavern.x + (rTavern.width - tb.width) / 2;
		FontManager.DrawCustomText(FontManager.FontBig, "Tavern", x, y);
		lineheight = FontManager.TextHeight(FontManager.FontLarge);

		tb = FontManager.BoundsOfText("Crimp Crew!", FontManager.FontLarge);

		FontManager.DrawCustomText(FontManager.FontLarge, "Crimp!", rCrew.x, rCrew.y + lineheight / 2 + tb.height);

		tb = FontManager.BoundsOfText("Chat 'n grog!", FontManager.FontLarge);
		FontManager.DrawCustomText(FontManager.FontLarge, "Chat 'n grog!", rRumors.x, rRumors.y + lineheight / 2
				+ tb.height);

		tb = FontManager.BoundsOfText("Shipwright!", FontManager.FontLarge);

		FontManager.DrawCustomText(FontManager.FontLarge, "Shipwright!", rShipWright.x, rShipWright.y
				+ lineheight / 2 + tb.height);

		tb = FontManager.BoundsOfText("Ole Captain", FontManager.FontLarge);

		FontManager.DrawCustomText(FontManager.FontLarge, "Ole Captain", rOldCaptain.x, rOldCaptain.y
				+ lineheight / 2 + tb.height);

	}

	/**
	 * Renders the market list. A kind whose ship cap is reached is drawn in FontInvalid, while
	 * taps are gated by Player.Rank.CanUpgrade in SelectUpgrade.
	 */
	public static void DrawUpgrading()
	{
		int lineheight = FontManager.TextHeight(FontManager.FontDisplay);
		float space = (15) * Metric.scale;
		Rectangle black = new Rectangle(rTavern.x -
				5 * Metric.scale, rTavern.y - 5 * Metric.scale, rTavern.width +
				10 * Metric.scale, rTavern.height + 10 * Metric.scale);
		Animator.DrawRectangle(black, Color.BLACK);
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), rTavern);

		BitmapFont.TextBounds bg = FontManager.BoundsOfText("The Market", FontManager.FontLarge);

		float y = rTavern.y + rTavern.height;
		float x = rTavern.x + (rTavern.width - bg.width) / 2;
		FontManager.DrawCustomText(FontManager.FontLarge, "The Market", x, y);
		bg = FontManager.BoundsOfText("Cannons", FontManager.FontDisplay);
		FontManager.DrawCustomText(CanShipLevelUpgrade(1) ? FontManager.FontDisplay : FontManager.FontInvalid, "Cannons", rCannonDamage.x, rCannonDamage.y
				+ lineheight / 2 + bg.height + space);

		bg = FontManager.BoundsOfText("Accuracy", FontManager.FontDisplay);

		FontManager.DrawCustomText(CanShipLevelUpgrade(2) ? FontManager.FontDisplay : FontManager.FontInvalid, "Accuracy", rCannonAccuracy.x, rCannonAccuracy.y
				+ lineheight / 2 + bg.height + space);

		bg = FontManager.BoundsOfText("Range", FontManager.FontDisplay);

		FontManager.DrawCustomText(CanShipLevelUpgrade(3) ? FontManager.FontDisplay : FontManager.FontInvalid, "Range", rCannonRange.x, rCannonRange.y
				+ lineheight / 2 + bg.height + space);

		bg = FontManager.BoundsOfText("Reload", FontManager.FontDisplay);

		FontManager.DrawCustomText(CanShipLevelUpgrade(4) ? FontManager.FontDisplay : FontManager.FontInvalid, "Reload", rCannonReload.x, rCannonReload.y
				+ lineheight / 2 + bg.height + space);

		bg = FontManager.BoundsOfText("Cannon Balls", FontManager.FontDisplay);

		FontManager.DrawCustomText(CanShipLevelUpgrade(5) ? FontManager.FontDisplay : FontManager.FontInvalid, "Cannon Balls", rCannonRound.x, rCannonRound.y +
				lineheight / 2 + bg.height + space);
	}

	/**
	 * Renders the recruit screen, greying the chosen rank and count. CanRecruit runs every frame
	 * and clamps RankCrew.y, so the offer text shows the count and price Recruit would charge, and
	 * the offer is drawn only when the selection is valid.
	 */
	public static void DrawRecruiting()
	{
		int lineheight = FontManager.TextHeight(FontManager.FontDisplay);
		Rectangle black = new Rectangle(rTavern.x -
				5 * Metric.scale, rTavern.y - 5 * Metric.scale, rTavern.width +
				10 * Metric.scale, rTavern.height + 10 * Metric.scale);
		Animator.DrawRectangle(black, Color.BLACK);

		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), rTavern);


		int i;
		BitmapFont.TextBounds bg;
		for (i = 0; i <= RankMax - RankMin; i++)
		{
			if (RankMin + i == RankCrew.x)
			{
				Animator.DrawRectangle(rRank[i], Color.GRAY);
			}
			bg = FontManager.BoundsOfText(CrewRates[i], FontManager.FontDisplay);
			FontManager.DrawCustomText(FontManager.FontDisplay, CrewRates[i], rRank[i].x, rRank[i].y + lineheight / 2
					+ bg.height);
		}
		// Matches the CrewNumber set by CrewNumberCheck; its initial 0 highlights nothing.
		if (CrewNumber == CrewMAX)
		{
			Animator.DrawRectangle(rCrewMAX, Color.GRAY);
		}
		else if (CrewNumber == Crew50)
		{
			Animator.DrawRectangle(rCrew50, Color.GRAY);
		}
		else if (CrewNumber == Crew100)
		{
			Animator.DrawRectangle(rCrew100, Color.GRAY);
		}
		else if (CrewNumber == Crew10)
		{
			Animator.DrawRectangle(rCrew10, Color.GRAY);
		}

		bg = FontManager.BoundsOfText(Crew10 + "", FontManager.FontDisplay);
		FontManager.DrawCustomText(FontManager.FontDisplay, Crew10 + "", rCrew10.x, rCrew10.y + lineheight / 2
				+ bg.height);
		bg = FontManager.BoundsOfText(Crew50 + "", FontManager.FontDisplay);
		FontManager.DrawCustomText(FontManager.FontDisplay, Crew50 + "", rCrew50.x, rCrew50.y + lineheight / 2
				+ bg.height);
		bg = FontManager.BoundsOfText(Crew100 + "", FontManager.FontDisplay);
		FontManager.DrawCustomText(FontManager.FontDisplay, Crew100 + "", rCrew100.x, rCrew100.y + lineheight / 2
				+ bg.height);
		bg = FontManager.BoundsOfText("MAX", FontManager.FontDisplay);
		FontManager.DrawCustomText(FontManager.FontDisplay, "MAX", rCrewMAX.x, rCrewMAX.y + lineheight / 2
				+ bg.height);

		bg = FontManager.BoundsOfText("Crimp th' shrimps!", FontManager.FontDisplay);
		if (CanRecruit())
		{
			float y = rTavern.height + rTavern.y - 5 * lineheight;
			String crimp = "Crimp " + RankCrew.y + " sailors of rank " + RankCrew.x + " for " + RankCrew.y
					* (RankCrew.x) * 10 + " Pieces o' Eight.";
			FontManager.DrawWrap(FontManager.FontSmall, crimp, rTavern.x + 10 * Metric.scale, y, rTavern.width - 20
					* Metric.scale);

			FontManager.DrawCustomText(FontManager.FontDisplay, "Crimp th' shrimps!", rAccept.x, rAccept.y + lineheight / 2
					+ bg.height);
		}
		else
		{
			FontManager.DrawCustomText(FontManager.FontInvalid, "Crimp th' shrimps!", rAccept.x, rAccept.y + lineheight / 2
					+ bg.height);
		}

		bg = FontManager.BoundsOfText("Back t' grog!", FontManager.FontDisplay);
		FontManager.DrawCustomText(FontManager.FontDisplay, "Back t' grog!", rCancel.x, rCancel.y + lineheight / 2
				+ bg.height);

	}

	/**
	 * Renders the chat panel and advances chattimer by the frame time, so the message reveal
	 * follows real time. TavernNews resets the timer for each new message.
	 */
	public static void DrawTavernChat()
	{
		chattimer += Gdx.graphics.getDeltaTime();
		Rectangle black = new Rectangle(rTavern.x -
				5 * Metric.scale, rTavern.y - 5 * Metric.scale, rTavern.width +
				10 * Metric.scale, rTavern.height + 10 * Metric.scale);
		Animator.DrawRectangle(black, Color.BLACK);

		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), rTavern);
		BitmapFont.TextBounds tb = FontManager.BoundsOfText("Chat", FontManager.FontBig);
		float y = rTavern.y + rTavern.height;
		float x = rTavern.x + (rTavern.width - tb.width) / 2;
		FontManager.DrawCustomText(FontManager.FontBig, "Chat", x, y);

		int lineheight = FontManager.TextHeight(FontManager.FontLarge);
		// Text appears progressively as chattimer grows
		String message = TavernChat.substring(0, Chatter.CurrentDisplayedText(chattimer, TavernChat));
		FontManager.DrawWrap(FontManager.FontMisionNormal, message, rTavern.x + 10, y - 3 * lineheight, rTavern.width - 20);

		tb = FontManager.BoundsOfText("Ok.", FontManager.FontLarge);
		FontManager.DrawCustomText(FontManager.FontLarge, "Ok", rAccept.x, rAccept.y + lineheight / 2 + tb.height);
	}

	/**
	 * Handles Ok on a chat screen. For the shipwright it tries to buy the ship location, sets
	 * ToolBox.Destination to -1 when that succeeds, and returns true. For rumours it picks a new
	 * message and returns false.
	 */
	public static boolean ChatInput(boolean sWright, int x, int y)
	{
		if (Metric.RectPressed(rAccept, x, y))
		{
			if (sWright)
			{
				if (ShipEvent())
				{
					ToolBox.Destination = -1;
				}
				return true;
			}
			else
			{
				TavernNews(Chatting);
			}
		}
		return false;
	}

	/**
	 * Opens the chat screen with the given code, picks its message and restarts the reveal timer.
	 * The Ok box goes 30 × Metric.scale plus one line above the panel bottom.
	 */
	public static void TavernNews(int Show)
	{
		Displaying = Show;
		chattimer = 0;
		TavernMessages(Show == 6);
		float space = 30 * Metric.scale;
		int lineheight = FontManager.TextHeight(FontManager.FontDisplay);

		BitmapFont.TextBounds bg = FontManager.BoundsOfText("Ok.", FontManager.FontDisplay);
		float x = rTavern.x + (rTavern.width - bg.width) / 2;
		rAccept = new Rectangle(x, rTavern.y + space + lineheight, bg.width, lineheight);
	}

	/**
	 * Chooses TavernChat. With no hunt active and no Dock.UpgradeShip, the shipwright offers the
	 * next ship's location when CanGetShip says the pearls are there, and otherwise quotes the
	 * price; ships past the black ripper get the best-ship line. With a hunt active it gives a
	 * fixed line unless a design is set. Other chats pick a random line from Chatter.Chat.
	 */
	public static void TavernMessages(boolean shipwright)
	{
		if (shipwright)
		{
			if (CurrentEvent <= 0)
			{
				if (Dock.UpgradeShip != null)
				{
					TavernChat = "Yeah! That's t' design. When you get this ship I might tell you where t' get an even stronger ship.";
				}
				else
				{
					if (CanGetShip())
					{
						switch (CurrentShip)
						{
						case SHIP_BRIG:
							TavernChat = "I 've seen th' ship o' th' red corsair around here. If ye wants t' capture it i can tell ye th' location fer 2 pearls.";
							break;
						case SHIP_RED_CORSAIR:
							TavernChat = "Th' terror black ship... Th' BLACK RIPPER, I 'ave seen it. They say that no one can capture it.Give me 16 pearls 'n I wiil tell ye th' location.";
							break;
						case SHIP_BLACK_RIPPER:
							TavernChat = "Give me 32 pearls 'n I wiil tell ye th' location of the Veteran.";
							break;
						default:
							break;
						}
					}
					else
					{
						switch (CurrentShip)
						{
						case SHIP_BRIG:
							TavernChat = "I hav' seen Red Corsair fer 2 pearls I will tell ye th' location.";
							break;
						case SHIP_RED_CORSAIR:
							TavernChat = "I hav'  seen th' black ship o' terror fer 16 pearls I will tell ye th' location.";
							break;
						case SHIP_BLACK_RIPPER:
							TavernChat = "I hav' seen th' old Veteran Smith fer 32 pearls I will tell ye th' location.";
							break;
						default:
							TavernChat = "You have t' best ship in Libertania.";
							break;
						}
					}
				}
			}
			else
			{
				if (Dock.UpgradeShip != null)
				{
					TavernChat = "Yeah! That's t' design. When you get this ship I might tell you where t' get an even stronger ship.";
				}
				else
				{
					TavernChat = "Send him t' Davy Jones.";
				}
			}
		}
		else
		{

			TavernChat = Chatter.Chat[RandomGenerator.NextRandom(0, Chatter.Chat.length)];
		}
	}

	/**
	 * True when the pearls cover the price of the next ship's location: 2 on the brig, 16 on the
	 * red corsair and 32 on the black ripper. It is false for every later ship.
	 */
	public static boolean CanGetShip()
	{
		switch (CurrentShip)
		{
		case SHIP_BRIG:

			if (Pearls < 2)
			{
				return false;
			}
			else
			{
				return true;
			}
		case SHIP_RED_CORSAIR:

			if (Pearls < 16)
			{
				return false;
			}
			else
			{
				return true;
			}
		case SHIP_BLACK_RIPPER:

			if (Pearls < 32)
			{
				return false;
			}
			else
			{
				return true;
			}
		case SHIP_VETERAN_SMITH:
			return false;
		}
		return false;
	}

	/**
	 * Buys the location of the next ship, on the condition on which TavernMessages offers it.
	 * CurrentEvent becomes CurrentShip + 1, the pearls are taken and the game is saved. Returns
	 * true only when pearls were taken.
	 */
	public static boolean ShipEvent()
	{
		// The same condition under which TavernMessages makes its offer, so pearls are only taken
		// after the matching price was quoted.
		if (CurrentEvent <= 0 && Dock.UpgradeShip == null && CanGetShip())
		{
			switch (CurrentShip)
			{
			case SHIP_BRIG:

				CurrentEvent = Sea.EVENT_RED_CORSAIR;
				Pearls -= 2;
				SaveData.SaveGame();
				return true;
			case SHIP_RED_CORSAIR:

				CurrentEvent = Sea.EVENT_BLACK_RIPPER;
				Pearls -= 16;
				SaveData.SaveGame();
				return true;
			case SHIP_BLACK_RIPPER:

				CurrentEvent = Sea.EVENT_VETERAN_SMITH;
				Pearls -= 32;
				SaveData.SaveGame();
				return true;
			default:
				break;
			}
		}
		return false;
	}

	/**
	 * Animation tables for the player ship. frames holds textures, animations holds lists of
	 * indexes into frames, and sequences holds pairs of indexes into animations, one pair per
	 * ApplyImages call. All three stay null until LoadImages.
	 */
	private static ArrayList<Texture>	frames		= null;
	private static ArrayList<int[]>		sequences	= null;
	private static ArrayList<int[]>		animations	= null;

	/**
	 * Creates empty tables and fills them for CurrentShip; it must run before ReApplyImages or any
	 * frame lookup.
	 */
	public static void LoadImages()
	{
		frames = new ArrayList<Texture>();
		sequences = new ArrayList<int[]>();
		animations = new ArrayList<int[]>();
		ApplyImages();
	}

	/**
	 * Rebuilds the tables from scratch when the ship has changed, then records LastShip. It must
	 * run after LoadChangedPlayerShip, which relies on LastShip still naming the old ship. After
	 * the clear, sequence 0 refers to the new ship.
	 */
	public static void ReApplyImages()
	{
		if (CurrentShip != LastShip)
		{
			frames.clear();
			sequences.clear();
			animations.clear();
			System.gc();
			ApplyImages();
			LastShip = CurrentShip;
		}
	}

	/**
	 * Unloads the textures of LastShip and loads those of CurrentShip, leaving LastShip unchanged.
	 */
	public static void LoadChangedPlayerShip()
	{
		if (CurrentShip != LastShip)
		{
			UnLoad();
			Load();
		}
	}

	/**
	 * Each ship has ten texture paths, five plain and five with the sank suffix, released by path.
	 * Codes outside 0 to 3 release nothing.
	 */
	public static void UnLoad()
	{
		switch (LastShip)
		{
		case 0:
			TextureGenerator.UnloadTexture("temp/ship/brig/ship0a");
			TextureGenerator.UnloadTexture("temp/ship/brig/ship0b");
			TextureGenerator.UnloadTexture("temp/ship/brig/ship0c");
			TextureGenerator.UnloadTexture("temp/ship/brig/ship0d");
			TextureGenerator.UnloadTexture("temp/ship/brig/ship0e");

			TextureGenerator.UnloadTexture("temp/ship/brig/ship.sank0a");
			TextureGenerator.UnloadTexture("temp/ship/brig/ship.sank0b");
			TextureGenerator.UnloadTexture("temp/ship/brig/ship.sank0c");
			TextureGenerator.UnloadTexture("temp/ship/brig/ship.sank0d");
			TextureGenerator.UnloadTexture("temp/ship/brig/ship.sank0e");
			break;
		case 1:
			TextureGenerator.UnloadTexture("temp/ship/redcorsair/redcorsair0a");
			TextureGenerator.UnloadTexture("temp/ship/redcorsair/redcorsair0b");
			TextureGenerator.UnloadTexture("temp/ship/redcorsair/redcorsair0c");
			TextureGenerator.UnloadTexture("temp/ship/redcorsair/redcorsair0d");
			TextureGenerator.UnloadTexture("temp/ship/redcorsair/redcorsair0e");

			TextureGenerator.UnloadTexture("temp/ship/redcorsair/redcorsair.sank0a");
			TextureGenerator.UnloadTexture("temp/ship/redcorsair/redcorsair.sank0b");
			TextureGenerator.UnloadTexture("temp/ship/redcorsair/redcorsair.sank0c");
			TextureGenerator.UnloadTexture("temp/ship/redcorsair/redcorsair.sank0d");
			TextureGenerator.UnloadTexture("temp/ship/redcorsair/redcorsair.sank0e");
			break;
		case 2:
			TextureGenerator.UnloadTexture("temp/ship/bripper/bripper0a");
			TextureGenerator.UnloadTexture("temp/ship/bripper/bripper0b");
			TextureGenerator.UnloadTexture("temp/ship/bripper/bripper0c");
			TextureGenerator.UnloadTexture("temp/ship/bripper/bripper0d");
			TextureGenerator.UnloadTexture("temp/ship/bripper/bripper0e");

			TextureGenerator.UnloadTexture("temp/ship/bripper/bripper.sank0a");
			TextureGenerator.UnloadTexture("temp/ship/bripper/bripper.sank0b");
			TextureGenerator.UnloadTexture("temp/ship/bripper/bripper.sank0c");
			TextureGenerator.UnloadTexture("temp/ship/bripper/bripper.sank0d");
			TextureGenerator.UnloadTexture("temp/ship/bripper/bripper.sank0e");
			break;
		case 3:
			TextureGenerator.UnloadTexture("temp/ship/veteransmith/veteransmith0a");
			TextureGenerator.UnloadTexture("temp/ship/veteransmith/veteransmith0b");
			TextureGenerator.UnloadTexture("temp/ship/veteransmith/veteransmith0c");
			TextureGenerator.UnloadTexture("temp/ship/veteransmith/veteransmith0d");
			TextureGenerator.UnloadTexture("temp/ship/veteransmith/veteransmith0e");

			TextureGenerator.UnloadTexture("temp/ship/veteransmith/veteransmith.sank0a");
			TextureGenerator.UnloadTexture("temp/ship/veteransmith/veteransmith.sank0b");
			TextureGenerator.UnloadTexture("temp/ship/veteransmith/veteransmith.sank0c");
			TextureGenerator.UnloadTexture("temp/ship/veteransmith/veteransmith.sank0d");
			TextureGenerator.UnloadTexture("temp/ship/veteransmith/veteransmith.sank0e");
			break;
		}
	}

	/**
	 * Loads the same ten paths for CurrentShip that UnLoad releases. Codes outside 0 to 3 load
	 * nothing.
	 */
	public static void Load()
	{
		switch (CurrentShip)
		{
		case 0:
			TextureGenerator.LoadTexture("temp/ship/brig/ship0a");
			TextureGenerator.LoadTexture("temp/ship/brig/ship0b");
			TextureGenerator.LoadTexture("temp/ship/brig/ship0c");
			TextureGenerator.LoadTexture("temp/ship/brig/ship0d");
			TextureGenerator.LoadTexture("temp/ship/brig/ship0e");

			TextureGenerator.LoadTexture("temp/ship/brig/ship.sank0a");
			TextureGenerator.LoadTexture("temp/ship/brig/ship.sank0b");
			TextureGenerator.LoadTexture("temp/ship/brig/ship.sank0c");
			TextureGenerator.LoadTexture("temp/ship/brig/ship.sank0d");
			TextureGenerator.LoadTexture("temp/ship/brig/ship.sank0e");
			break;
		case 1:
			TextureGenerator.LoadTexture("temp/ship/redcorsair/redcorsair0a");
			TextureGenerator.LoadTexture("temp/ship/redcorsair/redcorsair0b");
			TextureGenerator.LoadTexture("temp/ship/redcorsair/redcorsair0c");
			TextureGenerator.LoadTexture("temp/ship/redcorsair/redcorsair0d");
			TextureGenerator.LoadTexture("temp/ship/redcorsair/redcorsair0e");

			TextureGenerator.LoadTexture("temp/ship/redcorsair/redcorsair.sank0a");
			TextureGenerator.LoadTexture("temp/ship/redcorsair/redcorsair.sank0b");
			TextureGenerator.LoadTexture("temp/ship/redcorsair/redcorsair.sank0c");
			TextureGenerator.LoadTexture("temp/ship/redcorsair/redcorsair.sank0d");
			TextureGenerator.LoadTexture("temp/ship/redcorsair/redcorsair.sank0e");
			break;
		case 2:
			TextureGenerator.LoadTexture("temp/ship/bripper/bripper0a");
			TextureGenerator.LoadTexture("temp/ship/bripper/bripper0b");
			TextureGenerator.LoadTexture("temp/ship/bripper/bripper0c");
			TextureGenerator.LoadTexture("temp/ship/bripper/bripper0d");
			TextureGenerator.LoadTexture("temp/ship/bripper/bripper0e");

			TextureGenerator.LoadTexture("temp/ship/bripper/bripper.sank0a");
			TextureGenerator.LoadTexture("temp/ship/bripper/bripper.sank0b");
			TextureGenerator.LoadTexture("temp/ship/bripper/bripper.sank0c");
			TextureGenerator.LoadTexture("temp/ship/bripper/bripper.sank0d");
			TextureGenerator.LoadTexture("temp/ship/bripper/bripper.sank0e");
			break;
		case 3:
			TextureGenerator.LoadTexture("temp/ship/veteransmith/veteransmith0a");
			TextureGenerator.LoadTexture("temp/ship/veteransmith/veteransmith0b");
			TextureGenerator.LoadTexture("temp/ship/veteransmith/veteransmith0c");
			TextureGenerator.LoadTexture("temp/ship/veteransmith/veteransmith0d");
			TextureGenerator.LoadTexture("temp/ship/veteransmith/veteransmith0e");

			TextureGenerator.LoadTexture("temp/ship/veteransmith/veteransmith.sank0a");
			TextureGenerator.LoadTexture("temp/ship/veteransmith/veteransmith.sank0b");
			TextureGenerator.LoadTexture("temp/ship/veteransmith/veteransmith.sank0c");
			TextureGenerator.LoadTexture("temp/ship/veteransmith/veteransmith.sank0d");
			TextureGenerator.LoadTexture("temp/ship/veteransmith/veteransmith.sank0e");
			break;
		}

	}

	/**
	 * Appends the ten textures of CurrentShip to frames in a fixed order, the five plain frames
	 * first and then the five sank frames. ApplyImages relies on this order when it cuts them into
	 * groups of five.
	 */
	private static void OpenImages()
	{

		switch (CurrentShip)
		{
		case 0:

			frames.add(TextureGenerator.OpenTexture("temp/ship/brig/ship0a"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/brig/ship0b"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/brig/ship0c"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/brig/ship0d"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/brig/ship0e"));

			frames.add(TextureGenerator.OpenTexture("temp/ship/brig/ship.sank0a"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/brig/ship.sank0b"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/brig/ship.sank0c"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/brig/ship.sank0d"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/brig/ship.sank0e"));
			break;

		case 1:

			frames.add(TextureGenerator.OpenTexture("temp/ship/redcorsair/redcorsair0a"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/redcorsair/redcorsair0b"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/redcorsair/redcorsair0c"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/redcorsair/redcorsair0d"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/redcorsair/redcorsair0e"));

			frames.add(TextureGenerator.OpenTexture("temp/ship/redcorsair/redcorsair.sank0a"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/redcorsair/redcorsair.sank0b"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/redcorsair/redcorsair.sank0c"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/redcorsair/redcorsair.sank0d"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/redcorsair/redcorsair.sank0e"));
			break;
		case 2:

			frames.add(TextureGenerator.OpenTexture("temp/ship/bripper/bripper0a"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/bripper/bripper0b"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/bripper/bripper0c"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/bripper/bripper0d"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/bripper/bripper0e"));

			frames.add(TextureGenerator.OpenTexture("temp/ship/bripper/bripper.sank0a"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/bripper/bripper.sank0b"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/bripper/bripper.sank0c"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/bripper/bripper.sank0d"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/bripper/bripper.sank0e"));
			break;
		case 3:

			frames.add(TextureGenerator.OpenTexture("temp/ship/veteransmith/veteransmith0a"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/veteransmith/veteransmith0b"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/veteransmith/veteransmith0c"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/veteransmith/veteransmith0d"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/veteransmith/veteransmith0e"));

			frames.add(TextureGenerator.OpenTexture("temp/ship/veteransmith/veteransmith.sank0a"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/veteransmith/veteransmith.sank0b"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/veteransmith/veteransmith.sank0c"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/veteransmith/veteransmith.sank0d"));
			frames.add(TextureGenerator.OpenTexture("temp/ship/veteransmith/veteransmith.sank0e"));
			break;
		}

	}

	/**
	 * Builds two animations from the frames just appended and records them as one sequence.
	 * Starting from empty tables, frames 0 to 9 give animations[0] = {0,1,2,3,4,3,2},
	 * animations[1] = {5,5,6,6,7,7,8,8,9,9} and sequences[0] = {0,1}. If OpenImages added nothing,
	 * the pair stays {0,0}, and lookups return TextureGenerator.Zero while animations is empty.
	 */
	public static void ApplyImages()
	{
		// Offsets the new indexes past any frames already held.
		int startframe = frames.size();
		OpenImages();
		int sequence[] = new int[2];
		int sindx = 0;
		// Every 5 frames form one animation: the first swings back and forth, the second plays each frame twice
		for (int i = startframe; i < frames.size(); i += 5)
		{
			sequence[sindx] = animations.size();
			if (sindx < 1)
			{
				animations.add(new int[] {
						i, i + 1, i + 2, i + 3, i + 4, i + 3, i + 2
				});
			}
			else
			{
				animations.add(new int[] {
						i, i, i + 1, i + 1, i + 2, i + 2, i + 3, i + 3, i + 4, i + 4
				});
			}
			sindx++;
		}
		sequences.add(sequence);
	}

	/**
	 * Resolves a sequence and an animation slot (0 or 1) to an index into animations and returns
	 * that animation's frame. It returns TextureGenerator.Zero when the sequence or slot is out of
	 * range.
	 */
	public static Texture GetSequenceFrame(int sequence, int animation, int frame)
	{
		Texture texture;
		if (sequence >= 0 && sequence < sequences.size() && sequences.get(sequence).length > animation
				&& animation >= 0)
		{
			int sanimation = sequences.get(sequence)[animation];
			texture = GetFrame(sanimation, frame);
		}
		else
		{
			texture = TextureGenerator.Zero();
		}
		return texture;
	}
	
	/**
	 * Draws the looked-up frame in a dim × dim square at x, y, rotated by rotation.
	 */
	public static void Draw(int sequence, int animation, int frame, float rotation, float x, float y, float dim)
	{
		Texture texture = GetSequenceFrame(sequence, animation, frame);		
		TextureGenerator.DrawRotated(texture, new Rectangle(x, y, dim, dim), rotation);
	}

	/**
	 * The first argument indexes animations, not sequences, and frame picks a position in that
	 * animation. Frame values past the animation's end give TextureGenerator.Zero.
	 */
	public static Texture GetFrame(int sequence, int frame)
	{
		if (sequence >= 0 && sequence < animations.size())
		{
			int[] seq = animations.get(sequence);
			if (seq.length > frame)
			{
				return frames.get(animations.get(sequence)[frame]);
			}
		}
		return TextureGenerator.Zero();
	}

	/**
	 * Number of steps in the selected animation: 7 for slot 0 and 10 for slot 1 when built by
	 * ApplyImages, or -1 for an invalid pair. A caller can wrap its frame counter with it.
	 */
	public static int SequenceFrames(int sequence, int animation)
	{
		if (sequence >= 0 && sequence < sequences.size() && sequences.get(sequence).length > animation
				&& animation >= 0)
		{
			int sanimation = sequences.get(sequence)[animation];
			return animations.get(sanimation).length;
		}
		return -1;
	}
}
