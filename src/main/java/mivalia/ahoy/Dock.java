/*
 * Runs the docks purchase screen entirely through static state. StartUp lays out the panel and
 * button rectangles. Select turns a touch into a goods type, a quantity and a purchase.
 * Transaction spends money and adds stock or upgrades the ship, and Draw renders the panel from
 * the same fields. StartUp must run before Select or Draw so that the rectangles exist, and
 * UpgradeShip must be set before StartUp for the ship icon to get a hit area.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

public class Dock {
	/**
	 * Goods codes stored in type; 0 means nothing is selected.
	 */
	public static final int ARMOR = 1;
	public static final int SALTPETER = 2;
	public static final int TIMBER = 3;
	public static final int SHIP = 4;

	/**
	 * Carrying limits that BuyMax and CanBuyThis use to keep the player's stock at or below these
	 * values.
	 */
	public static final int MAXARMOR = 2000;
	public static final int MAXSALTPETER = 2000;
	public static final int MAXTIMBER = 5000;
	
	/**
	 * Unit prices that Cost and Transaction multiply by quantity.
	 */
	public static final int COST_ARMOR = 100;
	public static final int COST_SALTPETER = 200;
	public static final int COST_TIMBER = 30;
	
	/**
	 * Ship offered for upgrade; when it is null, the icon is not drawn and its rectangle is placed
	 * off-screen.
	 */
	public static ShipUpgrading UpgradeShip = null;
	
	public static Rectangle rContainer;
	public static Rectangle rArmor;
	public static Rectangle rSaltpeter;
	public static Rectangle rTimber;
	public static Rectangle rShipUpgrade;
	
	public static Rectangle r10;
	public static Rectangle r50;
	public static Rectangle r100;
	public static Rectangle rMax;
	public static Rectangle rAccept;
	
	/**
	 * The current selection. buyall marks that quantity came from BuyMax, so switching goods
	 * refills it to the new type's free capacity.
	 */
	public static int type;
	public static int quantity;
	public static boolean buyall;
	
	public static void StartUp() {
		quantity = 0;
		type = 0;
		
		float space = 40f * Metric.scale;
		
		float width = GxGame.ActiveInstance().getWidth() * 0.8f;
		float height = GxGame.ActiveInstance().getHeight() * 0.7f;
		
		float x = (GxGame.ActiveInstance().getWidth() - width) / 2f;
		// Places the panel two-thirds of the free height up from the bottom: with a screen height
		// of 1000, the panel is 700 tall and starts at y = 200.
		float y = (GxGame.ActiveInstance().getHeight() - height) * 2f / 3f;
		
		rContainer = new Rectangle(x, y, width, height);
		
		int lineheight = FontManager.TextHeight(FontManager.FontDisplay);
		
		y = rContainer.height + rContainer.y - lineheight * 2;

		y -= lineheight * 4;
		
		// Centres the icon row. With the ship icon it holds four 64-pixel icons and three gaps
		// (4·64 + 3·40 = 376 at scale 1); without it, three icons and two gaps (272).
		if(UpgradeShip != null) {
			width = 376f * Metric.scale;
			x = rContainer.x + (rContainer.width - width) / 2f;
			
			rShipUpgrade = new Rectangle(x, y, 64f * Metric.scale, 64f * Metric.scale);
			x += 64f * Metric.scale + space;
		} else {
			width = 272f * Metric.scale;
			x = rContainer.x + (rContainer.width - width) / 2f;
			// Keeps a non-null, zero-size rectangle off-screen so Select can still test it.
			rShipUpgrade = new Rectangle(-100f, -100f, 0, 0);
		}
		
		rArmor = new Rectangle(x, y, 64f * Metric.scale, 64f * Metric.scale);
		x += 64f * Metric.scale + space;

		rSaltpeter = new Rectangle(x, y, 64f * Metric.scale, 64f * Metric.scale);
		x += 64f * Metric.scale + space;

		rTimber = new Rectangle(x, y, 64f * Metric.scale, 64f * Metric.scale);

		y -= lineheight * 2;
		
		// Measures all four labels joined together, so the button row spans their text plus three
		// gaps and can be centred.
		BitmapFont.TextBounds bg = FontManager.BoundsOfText("1050100MAX", FontManager.FontDisplay);
		
		width = bg.width + space * 3f;
		
		x = rContainer.x + (rContainer.width - width) / 2f;
		
		bg = FontManager.BoundsOfText("10", FontManager.FontDisplay);
		
		r10 = new Rectangle(x, y, bg.width, bg.height);
		x += bg.width + space;
		
		bg = FontManager.BoundsOfText("50", FontManager.FontDisplay);
		
		r50 = new Rectangle(x, y, bg.width, bg.height);
		x += bg.width + space;
		
		bg = FontManager.BoundsOfText("100", FontManager.FontDisplay);
		
		r100 = new Rectangle(x, y, bg.width, bg.height);
		x += bg.width + space;
		
		bg = FontManager.BoundsOfText("MAX", FontManager.FontDisplay);
		
		rMax = new Rectangle(x, y, bg.width, bg.height);
		x += bg.width + space;
		
		int abh = FontManager.TextHeight(FontManager.FontDisplay);
		
		bg = FontManager.BoundsOfText("Buy", FontManager.FontDisplay);
		
		x = rContainer.x + (rContainer.width - bg.width) / 2f;
		
		rAccept = new Rectangle(x, rContainer.y + space * 2f, bg.width, abh);
		
		Port.SetCloseButton(rContainer.x + rContainer.width - 60f * Metric.scale, rContainer.y + rContainer.height - 60f * Metric.scale);
	}

	/**
	 * Tests three separate chains in turn (quantity buttons, goods icons, then Buy), so one touch
	 * can change the quantity, the type and trigger a purchase at once.
	 */
	public static void Select(int x, int y) {
		if(Metric.RectPressed(r10, x, y)) {
			quantity = 10;
			buyall = false;
			
			// Clamps the fixed amount to the remaining room. For ARMOR with 1950 held, 100 becomes
			// 2000 − 1950 = 50, and buyall is then set by BuyMax.
			Cancarry();
		} else if(Metric.RectPressed(r50, x, y)) {
			quantity = 50;
			buyall = false;
			
			Cancarry();
		} else if(Metric.RectPressed(r100, x, y)) {
			quantity = 100;
			buyall = false;
			
			Cancarry();
		} else if(Metric.RectPressed(rMax, x, y)) {
			// With no type selected, MAX only zeroes the quantity and leaves buyall as it was.
			if(type > 0) {
				BuyMax();
			} else {
				quantity = 0;
			}
		}
		
		if(Metric.RectPressed(rArmor, x, y)) {
			type = ARMOR;
			
			// After MAX, switching goods recomputes quantity as the new type's free capacity.
			if(buyall) {
				BuyMax();
			}
		} else if(Metric.RectPressed(rSaltpeter, x, y)) {
			type = SALTPETER;
			
			if(buyall) {
				BuyMax();
			}
		} else if(Metric.RectPressed(rTimber, x, y)) {
			type = TIMBER;
			
			if(buyall) {
				BuyMax();
			}
		} else if(Metric.RectPressed(rShipUpgrade, x, y)) {
			type = SHIP;
		}
		
		if(Metric.RectPressed(rAccept, x, y)) {
			Transaction();
		}
	}
	
	/**
	 * Lowers quantity only when held stock plus quantity would pass the limit; SHIP and no
	 * selection are left unchanged.
	 */
	public static void Cancarry() {
		switch(type) {
		case ARMOR:
			if(PlayerData.Player.Armor + quantity > MAXARMOR) {
				BuyMax();
			}
			
			break;
		case SALTPETER:
			if(PlayerData.Player.Saltpeter + quantity > MAXSALTPETER) {
				BuyMax();
			}
			
			break;
		case TIMBER:
			if(PlayerData.Player.Timber + quantity > MAXTIMBER) {
				BuyMax();
			}
			
			break;
		case SHIP:
		default:
			break;
		}
	}
	
	/**
	 * Spends, adds stock, saves, then clears, so the saved game holds the new totals. Returns true
	 * only when CanBuyThis passed for a known type.
	 */
	public static boolean Transaction() {
		boolean r = false;
		
		if(CanBuyThis()) {
			switch(type) {
			case ARMOR:
				PlayerData.Spend(quantity * COST_ARMOR);
				PlayerData.Player.Armor += quantity;
				
				SaveData.SaveGame();
				ClearInvalidSelections();
				
				r = true;
				break;
			case SALTPETER:
				PlayerData.Spend(quantity * COST_SALTPETER);
				PlayerData.Player.Saltpeter += quantity;
				
				SaveData.SaveGame();
				ClearInvalidSelections();
				
				r = true;
				break;
			case TIMBER:
				PlayerData.Spend(quantity * COST_TIMBER);
				PlayerData.Player.Timber += quantity;
				
				SaveData.SaveGame();
				ClearInvalidSelections();
				
				r = true;
				break;
			case SHIP:
				// StartUp is rerun because the layout depends on UpgradeShip. It also zeroes type
				// and quantity, so ClearInvalidSelections then resets buyall.
				UpgradeShip.DoUpgrade();
				SaveData.SaveGame();
				StartUp();
				ClearInvalidSelections();
				
				r = true;
				break;
			default:
				break;
			}
			
		}
		
		return r;
	}
	
	/**
	 * Keeps the same selection after a purchase if it can still be afforded and carried, allowing
	 * repeat buys; otherwise it drops type, quantity and buyall together.
	 */
	private static void ClearInvalidSelections() {
		if(!CanBuyThis()) {
			type = 0;
			quantity = 0;
			
			buyall = false;
		}
	}

	/**
	 * Sets quantity to the free capacity, which is 0 when stock is already at the limit. For SHIP
	 * or no type, it sets 0 and leaves buyall unchanged.
	 */
	public static void BuyMax() {
		switch(type) {
		case ARMOR:
			quantity = MAXARMOR - PlayerData.Player.Armor;
			buyall = true;
			break;
		case SALTPETER:
			quantity = MAXSALTPETER - PlayerData.Player.Saltpeter;
			buyall = true;
			break;
		case TIMBER:
			quantity = MAXTIMBER - PlayerData.Player.Timber;
			buyall = true;
			break;
		case SHIP:
		default:
			quantity = 0;
			break;
		}
	}

	/**
	 * Goods need both enough money and enough room; a quantity of 0 costs 0, so it passes whenever
	 * money is at least 0 and stock is within the limit.
	 */
	public static boolean CanBuyThis() {
		boolean r = false;
		
		switch(type) {
		case ARMOR:
			r = (PlayerData.PlayerMoney() >= quantity * COST_ARMOR && PlayerData.Player.Armor + quantity <= MAXARMOR);
			break;
		case SALTPETER:
			r = (PlayerData.PlayerMoney() >= quantity * COST_SALTPETER && PlayerData.Player.Saltpeter + quantity <= MAXSALTPETER);
			break;
		case TIMBER:
			r = (PlayerData.PlayerMoney() >= quantity * COST_TIMBER && PlayerData.Player.Timber + quantity <= MAXTIMBER);
			break;
		case SHIP:
			r = UpgradeShip.CanUpgrade();
			break;
		default:
			break;
		}
		
		return r;
	}
	
	/**
	 * A ship upgrade reports 0 here; Draw shows its price from UpgradeShip.Cost.
	 */
	public static int Cost() {
		int c = 0;
		
		switch(type) {
		case ARMOR:
			c = quantity * COST_ARMOR;
			break;
		case SALTPETER:
			c = quantity * COST_SALTPETER;
			break;
		case TIMBER:
			c = quantity * COST_TIMBER;
			break;
		case SHIP:
		default:
			break;
		}
		
		return c;
	}
	
	public static String Description() {
		String d = "";
		
		switch(type) {
		case ARMOR:
			d = "Armors";
			break;
		case SALTPETER:
			d = "Saltpeter";
			break;
		case TIMBER:
			d = "Timber";
			break;
		case SHIP:
		default:
			break;
		}
		
		return d;
	}
	
	public static void Draw() {
		int lineheight = FontManager.TextHeight(FontManager.FontDisplay);

		// Draws a black frame 5 scaled pixels wider on each side first, so the paper texture drawn
		// next leaves only a border visible.
		Rectangle black = new Rectangle(rContainer.x - 5f * Metric.scale, rContainer.y - 5f * Metric.scale, rContainer.width + 10f * Metric.scale, rContainer.height + 10f * Metric.scale);
		
		Animator.DrawRectangle(black, Color.BLACK);
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), rContainer);

		BitmapFont.TextBounds tr = FontManager.BoundsOfText("Docks", FontManager.FontBig);
		
		float ly = rContainer.y + rContainer.height;
		float lx = rContainer.x + (rContainer.width - tr.width) / 2f;
		
		FontManager.DrawCustomText(FontManager.FontBig, "Docks", lx, ly);
		
		if(UpgradeShip != null) {
			Animator.DrawTool(Animator.IconShipUpgrade, rShipUpgrade);
		}
		
		Animator.DrawTool(Animator.IconArmor, rArmor);
		Animator.DrawTool(Animator.IconGunPowder, rSaltpeter);
		Animator.DrawTool(Animator.IconTimber, rTimber);
		
		// While SHIP is selected, only the upgrade text and Buy are drawn; the quantity buttons
		// are hidden.
		if(type == SHIP && UpgradeShip != null) {
			BitmapFont.TextBounds bg = FontManager.BoundsOfText("Buy", FontManager.FontDisplay);

			if(CanBuyThis()) {
				float y = rContainer.y + lineheight * 9;
				String crimp = "Construct the ship " + UpgradeShip.Description() + " for " + UpgradeShip.Cost + " Pieces o' Eight.";
				FontManager.DrawWrap(FontManager.FontSmall, crimp, rContainer.x + 10f * Metric.scale, y, rContainer.width - 20f * Metric.scale);
				
				FontManager.DrawCustomText(FontManager.FontDisplay, "Buy", rAccept.x, rAccept.y + lineheight / 2 + bg.height);
			} else {
				float y = rContainer.y + lineheight * 9;
				String crimp = "You cannot afford " + UpgradeShip.Cost + " Pieces o' Eight for constracting " + UpgradeShip.Description() + ".";
				FontManager.DrawWrap(FontManager.FontSmall, crimp, rContainer.x + 10f * Metric.scale, y, rContainer.width - 20f * Metric.scale);
				
				FontManager.DrawCustomText(FontManager.FontInvalid, "Buy", rAccept.x, rAccept.y + lineheight / 2 + bg.height);
			}
		} else {
			// Checks buyall first because a MAX quantity can equal 10, 50 or 100, and the MAX
			// button should be the one highlighted.
			if(buyall) {
				Animator.DrawRectangle(rMax, Color.GRAY);
			} else if(quantity == 50) {
				Animator.DrawRectangle(r50, Color.GRAY);
			} else if(quantity == 100) {
				Animator.DrawRectangle(r100, Color.GRAY);
			} else if(quantity == 10) {
				Animator.DrawRectangle(r10, Color.GRAY);
			}
			
			BitmapFont.TextBounds bg = FontManager.BoundsOfText("10", FontManager.FontDisplay);
			
			FontManager.DrawCustomText(FontManager.FontDisplay, "10", r10.x, r10.y + lineheight / 2 + bg.height);
			
			bg = FontManager.BoundsOfText("50", FontManager.FontDisplay);
			
			FontManager.DrawCustomText(FontManager.FontDisplay, "50", r50.x, r50.y + lineheight / 2 + bg.height);
			
			bg = FontManager.BoundsOfText("100", FontManager.FontDisplay);
			
			FontManager.DrawCustomText(FontManager.FontDisplay, "100", r100.x, r100.y + lineheight / 2 + bg.height);
			
			bg = FontManager.BoundsOfText("MAX", FontManager.FontDisplay);
			
			FontManager.DrawCustomText(FontManager.FontDisplay, "MAX", rMax.x, rMax.y + lineheight / 2 + bg.height);
			
			bg = FontManager.BoundsOfText("Buy", FontManager.FontDisplay);
	
			if(CanBuyThis()) {
				float y = rContainer.y + lineheight * 7;
				String crimp = "Buy " + quantity + " of " + Description() + " for " + Cost() + " Pieces o' Eight.";
				FontManager.DrawWrap(FontManager.FontSmall, crimp, rContainer.x + 10f * Metric.scale, y, rContainer.width - 20f * Metric.scale);
				
				FontManager.DrawCustomText(FontManager.FontDisplay, "Buy", rAccept.x, rAccept.y + lineheight / 2 + bg.height);
			} else {
				float y = rContainer.y + lineheight * 7;
				// Shows the "cannot afford" text only for a real goods type with a positive
				// quantity; otherwise, as right after StartUp, it prompts for a selection.
				String crimp = quantity > 0 && type > 0 && type <= 3 ? "You cannot afford " + Cost() + " Pieces o' Eight for " + quantity + " " + Description() + "." : "Select items to buy.";
				FontManager.DrawWrap(FontManager.FontSmall, crimp, rContainer.x + 10f * Metric.scale, y, rContainer.width - 20f * Metric.scale);
				
				FontManager.DrawCustomText(FontManager.FontInvalid, "Buy", rAccept.x, rAccept.y + lineheight / 2 + bg.height);
			}
		}		
	}
}
