/*
 * Lays out and handles the in-game tool bar and the destination picker, keeping every screen
 * rectangle in static fields shared by all methods. SetUp must run first: it sizes the destination
 * panel, close button, compass locator and the repair, attack-boost and armor-boost buttons from
 * the screen size, texture sizes and Metric.hunit, then calls SetPage to place the island rows and
 * the Event row. The input methods hit-test those rectangles to switch GameStateCollection states
 * or set Destination. DrawIslands highlights Destination, and IslandDirection and DrawPlayerTools
 * use it to aim the compass arrow and print the distance.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

public class ToolBox {

	public static Color Porfyra = null;
	public static Color Grassy = null;
	public static Color DarkBlue = null;

	public static Rectangle rArmor = null;
	public static Rectangle rRepair = null;
	public static Rectangle rAttack = null;
	public static Rectangle rDestination = null;
	/**
	 * Rectangles for the island rows, filled in by SetPage; SetUp replaces the five slots with
	 * empty rectangles before SetPage runs.
	 */
	public static Rectangle[] rIsle = new Rectangle[5];
	public static Rectangle rEvent = null;

	/**
	 * Divided by 5 to get the first island index, so values 0 to 4 all start the list at island 0.
	 */
	public static int IslePage = 0;

	public static Rectangle rclose = null;
	public static Rectangle rlocator = null;

	/**
	 * Index of the chosen island in Sea.IslandNames and Sea.IslandsLocations, or -1 after the
	 * Event row is picked; negative values make the compass follow Sea.EventShip.
	 */
	public static int Destination = 0;

	public static void SetUp() {
		Porfyra = new Color(0.43137255f, 0, 0, 1.0f);
		Grassy = new Color(0, 0.5882353f, 0, 1);
		DarkBlue = new Color(0, 0, 0.2f, 1.0f);

		// The panel is 90% of the screen width and 67% of its height, centred horizontally, with
		// its y set to two thirds of the leftover height; for example a height of 600 gives ht 402
		// and hy 132.
		float wt = GxGame.ActiveInstance().getWidth() * 0.9f;
		float ht = GxGame.ActiveInstance().getHeight() * 0.67f;
		float wx = (GxGame.ActiveInstance().getWidth() - wt) / 2;
		float hy = (GxGame.ActiveInstance().getHeight() - ht)
				* 2f / 3f;

		rDestination = new Rectangle(wx, hy, wt, ht);

		for (int h = 0; h < 5; h++)
			rIsle[h] = new Rectangle();

		IslePage = 0;
		// SetPage reads rDestination, so it has to come after the panel rectangle is built.
		SetPage();

		hy = GxGame.ActiveInstance().getHeight() - 10 * Metric.hunit;

		// The close button is 45 units square, inset 60 units from the panel's x + width and y +
		// height edges.
		rclose = new Rectangle(rDestination.x + rDestination.width - 60
				* Metric.hunit, rDestination.y + rDestination.height - 60
				* Metric.hunit, 45 * Metric.hunit, 45 * Metric.hunit);

		Texture ttr = Animator.ToolItem(Animator.Compass);

		// rlocator's y ends up at the screen height less 10 units and the compass height.
		hy -= ttr.getHeight() * Metric.hunit;

		rlocator = new Rectangle(wx, hy, ttr.getWidth() * Metric.hunit,
				ttr.getHeight() * Metric.hunit);

		// Width of the three-button row, measured with the repair texture, plus three 50-unit
		// gaps.
		wt = Animator.ToolItem(Animator.ToolRepair).getWidth() * Metric.hunit * 3
				+ 50 * 3 * Metric.hunit;

		// Starts 70 units right of the locator, then adds half of what is left of the screen width
		// beyond the locator's right edge plus 50 units once wt is taken out.
		wx = rlocator.x + rlocator.width + 70 * Metric.hunit
				+ (GxGame.ActiveInstance().getWidth() - (rlocator.x
						+ rlocator.width + Metric.hunit * 50) - wt) / 2;
		hy = GxGame.ActiveInstance().getHeight()
				- Animator.ToolItem(Animator.ToolRepair).getHeight() * Metric.hunit
				- 10 * Metric.hunit;

		rRepair = new Rectangle(wx, hy, Animator.ToolItem(Animator.ToolRepair)
				.getWidth() * Metric.hunit, Animator.ToolItem(Animator.ToolRepair)
				.getWidth() * Metric.hunit);

		// Each following button moves right by the repair texture width plus 50 units.
		wx += Animator.ToolItem(Animator.ToolRepair).getWidth() * Metric.hunit
				+ Metric.hunit * 50;

		rAttack = new Rectangle(wx, hy, Animator.ToolItem(Animator.ToolAttackBoost)
				.getWidth() * Metric.hunit, Animator.ToolItem(Animator.ToolRepair)
				.getWidth() * Metric.hunit);

		wx += Animator.ToolItem(Animator.ToolRepair).getWidth() * Metric.hunit
				+ Metric.hunit * 50;

		rArmor = new Rectangle(wx, hy, Animator.ToolItem(Animator.ToolArmorBoost)
				.getWidth() * Metric.hunit, Animator.ToolItem(Animator.ToolRepair)
				.getWidth() * Metric.hunit);

	}

	/**
	 * Centres each island name in the panel, starting two list-font and two title-font heights
	 * below its upper edge and stepping down per row. Rows run from IslePage / 5 up to the number
	 * of island names, so rIsle needs an entry for each of those indices; rEvent then takes the y
	 * reached after the last row.
	 */
	public static void SetPage() {
		int pstart = IslePage / 5;
		float space = 20 * Metric.scale;
		float lbl = FontManager.TextHeight(FontManager.FontBig);
		float th = FontManager.TextHeight(FontManager.FontMisionLarge);

		float ry = rDestination.y + rDestination.height - 2 * th - 2 * lbl;
		for (int i = pstart; i < Sea.IslandNames.length; i++) {
			BitmapFont.TextBounds bg = FontManager.BoundsOfText(Sea.IslandNames[i],
					FontManager.FontMisionLarge);
			float rx = rDestination.x + (rDestination.width - bg.width) / 2;
			// Row height is the text height plus a 20-scale pad, the same pad DrawIslands adds
			// when placing the label.
			rIsle[i].set(rx, ry, bg.width, bg.height + space);

			// Each row steps down 2.5 times the height of FontMisionLarge.
			ry -= (th * 5) / 2;

		}

		BitmapFont.TextBounds bg = FontManager.BoundsOfText("Event",
				FontManager.FontMisionLarge);
		float rx = rDestination.x + (rDestination.width - bg.width) / 2;
		rEvent = new Rectangle(rx, ry, bg.width, bg.height + space);

	}

	/**
	 * The close button returns to STATE_ISLAND when the picker is in STATE_VAST_SELECT, else to
	 * STATE_GAME. Otherwise the visible rows are tested in order and the first hit sets
	 * Destination. The Event row is tested afterwards, only while PlayerData.CurrentEvent is
	 * positive, so a hit on it overrides an island and sets Destination to -1.
	 */
	static public void InputCloseSelectIslands(int x, int y) {

		if (Metric.RectPressed(rclose, x, y) == true) {
			if (GameStateCollection.Instance().CurrentState().Id() == GameStateCollection.STATE_VAST_SELECT)
				GameStateCollection.Instance().SetState(GameStateCollection.STATE_ISLAND);
			else
				GameStateCollection.Instance().SetState(GameStateCollection.STATE_GAME);
		} else {
			boolean picked = false;
			int pstart = IslePage / 5;
			for (int i = 0; i < 5; i++) {

				if (i + pstart < Sea.IslandNames.length)
					if (Metric.RectPressed(rIsle[i + pstart], x, y) == true) {
						Destination=pstart+i;
						picked = true;
						break;
					}
			}

			if (PlayerData.CurrentEvent > 0)
				if (Metric.RectPressed(rEvent, x, y) == true) {
					Destination = -1;
					picked = true;
				}

			// A pick starts the voyage only in STATE_VAST_SELECT; in any other state it just records
			// Destination.
			if (GameStateCollection.Instance().CurrentState().Id() == GameStateCollection.STATE_VAST_SELECT)
				if (picked == true) {
					Sea.Prepared = true;
					Game.LoadRender = 0;
					Port.ActiveMission = null;
					GameStateCollection.Instance().SetState(GameStateCollection.STATE_LOAD_ASSET_VAST);
				}
		}
	}

	/**
	 * Taps on the locator open the island picker only while Sea.OnMission is false.
	 */
	static public void InputOpenIslands(int x, int y) {
		if (Sea.OnMission == false)
			if (Metric.RectPressed(rlocator, x, y) == true) {
				GameStateCollection.Instance().SetState(GameStateCollection.STATE_VAST_ISLAND);
			}

	}

	/**
	 * Draws a black frame 5 scale units wider on each side, the mission paper over the panel, the
	 * close icon and the centred title at the panel's upper edge, then the rows.
	 */
	static public void DrawIslands() {

		float space = 20 * Metric.scale;
		int abh = FontManager.TextHeight(FontManager.FontMisionLarge);

		Rectangle black = new Rectangle(rDestination.x - Metric.scale
				* 5, rDestination.y - Metric.scale * 5, rDestination.width
				+ Metric.scale * 10, rDestination.height + Metric.scale * 10);

		Animator.DrawRectangle(black, Color.BLACK);

		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper),
				rDestination);

		Animator.DrawTool(Animator.IconClose, rclose);

		BitmapFont.TextBounds tr = FontManager.BoundsOfText("Destinations", FontManager.FontBig);

		float x = 0, y = 0;

		y = rDestination.y + rDestination.height;
		x = rDestination.x + (rDestination.width - tr.width) / 2;

		FontManager.DrawCustomText(FontManager.FontBig, "Destinations", x, y);

		int pstart = IslePage / 5;

		for (int i = 0; i < 5; i++) {

			if (i + pstart < Sea.IslandNames.length) {

				tr = FontManager.BoundsOfText(Sea.IslandNames[i],
						FontManager.FontMisionLarge);

				// When the last port is also the destination, blue wins over green.
				if (i + pstart == PlayerData.LastPort)
					Animator.DrawRectangle(rIsle[i], Color.BLUE);
				else if (i + pstart == Destination)
					Animator.DrawRectangle(rIsle[i], Color.GREEN);

				FontManager.DrawCustomText(FontManager.FontMisionLarge,
						Sea.IslandNames[i], rIsle[i].x, rIsle[i].y + abh / 2
								+ tr.height + space);

			}
		}

		if (PlayerData.CurrentEvent > 0) {
			if (Destination < 0)
				Animator.DrawRectangle(rEvent, Color.GREEN);

			// tr still holds the bounds last measured in the loop, or the title's bounds when no
			// island row was drawn.
			FontManager.DrawCustomText(FontManager.FontMisionLarge, "Event",
					rEvent.x, rEvent.y + abh / 2 + tr.height + space);

		}

	}

	/**
	 * Each button shows its active texture while that effect is on. Below that, timber is centred
	 * on repair, armor on armor and saltpeter on attack, then the compass is drawn.
	 */
	static public void Draw() {
		BitmapFont.TextBounds tb;
		int lh;

		tb = FontManager.BoundsOfText("" + PlayerData.Player.Timber,
				FontManager.FontBonusSmall);
		lh = FontManager.TextHeight(FontManager.FontBonusSmall);

		if (PlayerData.Player.IsRepairing() == true)
			Animator.DrawTool(Animator.ToolRepairOn, rRepair);
		else
			Animator.DrawTool(Animator.ToolRepair, rRepair);

		if (PlayerData.Player.armsaltpeter == true)
			Animator.DrawTool(Animator.ToolAttackBoostOn, rAttack);
		else
			Animator.DrawTool(Animator.ToolAttackBoost, rAttack);

		if (PlayerData.Player.armarmor == true)
			Animator.DrawTool(Animator.ToolArmorBoostOn, rArmor);
		else
			Animator.DrawTool(Animator.ToolArmorBoost, rArmor);

		FontManager.DrawCustomText(FontManager.FontBonusSmall, "" + PlayerData.Player.Timber, rRepair.x
				+ (rRepair.width - tb.width) / 2, rRepair.y + lh / 2
						+ tb.height);

		tb = FontManager.BoundsOfText("" + PlayerData.Player.Armor,
				FontManager.FontBonusSmall);
		FontManager.DrawCustomText(FontManager.FontBonusSmall, "" + PlayerData.Player.Armor, rArmor.x
				+ (rArmor.width - tb.width) / 2, rArmor.y + lh / 2 + tb.height);

		tb = FontManager.BoundsOfText("" + PlayerData.Player.Saltpeter,
				FontManager.FontBonusSmall);
		FontManager.DrawCustomText(FontManager.FontBonusSmall, "" + PlayerData.Player.Saltpeter, rAttack.x
				+ (rAttack.width - tb.width) / 2, rAttack.y + lh / 2
						+ tb.height);

		DrawPlayerTools();
	}

	static public boolean RequestArmor(int tx, int ty) {
		return Metric.RectPressed(rArmor, tx, ty);
	}

	static public boolean RequestAttack(int tx, int ty) {
		return Metric.RectPressed(rAttack, tx, ty);
	}

	static public boolean RequestRepair(int tx, int ty) {
		return Metric.RectPressed(rRepair, tx, ty);
	}

	/**
	 * Gives the compass bearing in whole, non-negative degrees from Ship.north to the
	 * player-to-target vector, or -1 when there is no target. A valid island Destination is used
	 * first, then Sea.EventShip.
	 */
	static public float IslandDirection() {
		Vector2D d = null;
		float f = -1;

		if (PlayerData.Player != null && Destination >= 0 && Destination < Sea.IslandsLocations.length)
			d = new Vector2D(Sea.IslandsLocations[Destination].x,
					Sea.IslandsLocations[Destination].y);
		else if (Sea.EventShip != null)
			d = new Vector2D(Sea.EventShip.Location.x,
					Sea.EventShip.Location.y);

		if (d != null) {

			Vector2D dir = Vector2D.SubVectors(d, PlayerData.Player.Location);

			int angle = (int) (Math.toDegrees(Vector2D.RotationAngle(
					Ship.north, dir)));

			// For example -45 becomes 315, so -1 stays free to mean no target.
			if (angle < 0)
				angle = 360 + angle;

			f = angle;

		}
		return f;
	}

	/**
	 * With an enemy boss present, the compass, arrow and distance to the boss are drawn only when
	 * Sea.ArrowRender gives a non-negative angle. Otherwise the compass is always drawn, and the
	 * arrow and distance appear only when IslandDirection finds a target. The distance goes to the
	 * event ship when Destination is negative, else to the chosen island.
	 */
	static public void DrawPlayerTools() {
		String sd;

		if (Sea.EnemyBoss() != null) {
			BitmapFont.TextBounds tb;
			int lh;
			int d;
			float angle = Sea.ArrowRender();

			if (angle >= 0) {
				Animator.DrawTool(Animator.Compass, rlocator);
				Animator.DrawRotatedFrame(Animator.CompassArrow, angle, rlocator);
				d = Metric.ToUnits(Vector2D.Distance(Sea.EnemyBoss().Location,
						PlayerData.Player.Location));

				sd = "" + d;

				tb = FontManager.BoundsOfText(sd, FontManager.FontBonus);
				lh = FontManager.TextHeight(FontManager.FontBonus);

				float dx = rlocator.x + (rlocator.width - tb.width) / 2;
				float dy = rlocator.y + (rlocator.height - tb.height) / 2;

				FontManager.DrawCustomText(FontManager.FontBonus, sd, dx, lh / 2 + dy + tb.height);

			}
		} else {
			BitmapFont.TextBounds tb;
			int lh;
			int d;

			Animator.DrawTool(Animator.Compass, rlocator);

			float angle = IslandDirection();

			if (angle >= 0) {
				Animator.DrawRotatedFrame(Animator.CompassArrow, angle, rlocator);

				Vector2D isd = null;

				if (Sea.EventShip != null && Destination < 0)
					isd = new Vector2D(Sea.EventShip.Location.x,
							Sea.EventShip.Location.y);

				else if (Destination >= 0)
					isd = new Vector2D(Sea.IslandsLocations[Destination].x,
							Sea.IslandsLocations[Destination].y);

				if (isd != null) {
					d = Metric.ToUnits(Vector2D.Distance(isd,
							PlayerData.Player.Location));

					sd = "" + d;

					tb = FontManager
							.BoundsOfText(sd, 7);
					lh = FontManager.TextHeight(FontManager.FontBonus);

					float dx = rlocator.x + (rlocator.width - tb.width) / 2;
					float dy = rlocator.y + (rlocator.height - tb.height) / 2;

					FontManager.DrawCustomText(FontManager.FontBonus, sd, dx,
							lh / 2 + dy + tb.height);

				}
			}
		}
	}

}
