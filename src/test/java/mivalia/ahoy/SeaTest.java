/*
 * Plays at sea through taps: Voyage and Mission sail from the island, AnEnemy picks an ordinary
 * living ship, and Sink keeps tapping one until it goes down. The tests share one game in no fixed
 * order, so OnTheIsland brings each back to the island first, giving up any voyage still running.
 * A screen tap is a world position minus Sea.Screen, the view's corner. Drawn swaps a recording
 * SpriteBatch into TextureGenerator for one draw call to see where things land.
 */
package mivalia.ahoy;

import static mivalia.ahoy.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Sailing and fighting at sea, through the input processor. A fight with a far ship starts with
 * the player's ship placed beside it, as if it had sailed there, and the enemy's life lowered.
 */
class SeaTest {

	@BeforeEach
	void OnTheIsland() throws Exception {
		Start();
		if (State() == 100) Island();
		// A test that ended at sea (201) is given up through the in-game menu.
		if (State() == 201) GiveUp();
		assertEquals(102, State());
	}

	static void Mission(int index) throws Exception {
		Enter("brtownhall");
		Tap(MissionList.rectMission[index]);
		Tap(MissionList.racceptmission);
		WaitForState(201);
	}

	/**
	 * A ship that the player can target, other than a boss or the event ship.
	 */
	static Ship AnEnemy() throws Exception {
		return OnGame(() -> {
			for (Ship mob : Sea.Mobs)
				if (mob.Status == Ship.ALIVE && mob.IsMovable && !Sea.IsEnemyBoss(mob) && mob != Sea.EventShip) return mob;
			return null;
		});
	}

	/**
	 * Lowers the enemy's life, brings the player's ship beside it and taps it until the guns have
	 * sunk it: a tap takes the first ship in reach, which may be another one close by, so that
	 * one's life is lowered too.
	 */
	static void Sink(Ship enemy) throws Exception {
		Run(() -> {
			enemy.Life = 1;
			// The player is put 150 scaled units to the enemy's left on the same line, close
			// enough for the guns.
			PlayerData.Player.Set(enemy.Location.x - 150 * Metric.scale, enemy.Location.y);
		});
		// Waits until Sea.Mobs() returns the enemy for the player's new position.
		WaitFor(() -> Sea.Mobs().contains(enemy), 5);
		long end = System.currentTimeMillis() + 30000;
		while (OnGame(() -> enemy.Status == Ship.ALIVE)) {
			assertTrue(System.currentTimeMillis() < end, "the enemy was not sunk");
			// Targets it, or once it is the target, steers toward it.
			float[] at = OnGame(() -> new float[] {enemy.Location.x - Sea.Screen.x, enemy.Location.y - Sea.Screen.y});
			Tap(at[0], at[1]);
			Run(() -> {
				if (PlayerData.Player.Target() != null) PlayerData.Player.Target().Life = 1;
			});
			// Half a second between taps lets the guns fire.
			Thread.sleep(500);
		}
	}

	@Test
	void ATapOnOpenWaterSteersTheShip() throws Exception {
		Voyage(1);
		float[] tap = OnGame(() -> {
			// The first of five screen points with no ship within 200 units is chosen, so the tap
			// steers rather than targets.
			for (float[] at : new float[][] {{60, 100}, {420, 100}, {60, 600}, {420, 600}, {240, 100}})
				if (Sea.FindTarget((int) (at[0] + Sea.Screen.x), (int) (at[1] + Sea.Screen.y), 200) == null) return at;
			return null;
		});
		Vector2D before = OnGame(() -> new Vector2D(PlayerData.Player.Location));
		// The expected heading is the unit vector from the ship to the tapped world point.
		Vector2D toward = OnGame(() -> Vector2D.SubVectors(new Vector2D(tap[0] + Sea.Screen.x, tap[1] + Sea.Screen.y), PlayerData.Player.Location));
		toward.Normalize();
		Tap(tap[0], tap[1]);
		assertEquals(toward.x, PlayerData.Player.Direction.x, 0.05f);
		assertEquals(toward.y, PlayerData.Player.Direction.y, 0.05f);
		Thread.sleep(1000);
		Vector2D moved = OnGame(() -> Vector2D.SubVectors(PlayerData.Player.Location, before));
		// The dot product of the movement with the heading must exceed 20: after a second the ship
		// has sailed that far along it.
		assertTrue(moved.x * toward.x + moved.y * toward.y > 20, "the ship sails on");
	}

	@Test
	void TheToolsToggleAndRepairUsesTimber() throws Exception {
		Voyage(1);
		// With no enemy near, no raid or stun ends the repair.
		Run(() -> {
			PlayerData.Player.Life = 100;
			Sea.Mobs.clear();
		});
		int timber = PlayerData.Player.Timber;
		float damage = Achievement.DamageGot;
		Tap(ToolBox.rRepair);
		assertTrue(PlayerData.Player.IsRepairing());
		// At least 3 timber must be used within ten seconds.
		WaitFor(() -> PlayerData.Player.Timber <= timber - 3, 10);
		// Damage taken meanwhile is added back, so life above 100 can only come from repairs.
		assertTrue(PlayerData.Player.Life + (Achievement.DamageGot - damage) > 100, "repairs restore life");
		Tap(ToolBox.rRepair);
		assertFalse(PlayerData.Player.IsRepairing());

		Tap(ToolBox.rArmor);
		assertTrue(PlayerData.Player.armarmor);
		Tap(ToolBox.rArmor);
		assertFalse(PlayerData.Player.armarmor);
		Tap(ToolBox.rAttack);
		assertTrue(PlayerData.Player.armsaltpeter);
		Tap(ToolBox.rAttack);
		Run(() -> {
			PlayerData.Player.Armor = 0;
			PlayerData.Player.Saltpeter = 0;
		});
		// With no armor or saltpeter left, neither toggle arms; both stores go back to 20
		// afterwards.
		Tap(ToolBox.rArmor);
		Tap(ToolBox.rAttack);
		assertFalse(PlayerData.Player.armarmor);
		assertFalse(PlayerData.Player.armsaltpeter);
		Run(() -> {
			PlayerData.Player.Armor = 20;
			PlayerData.Player.Saltpeter = 20;
		});
	}

	@Test
	void AnEnemyTappedIsShotAndItsTreasureIsPickedUpBySailingOverIt() throws Exception {
		Voyage(1);
		Ship enemy = AnEnemy();
		assertNotNull(enemy);
		int xp = PlayerData.XPs();
		Sink(enemy);
		assertTrue(PlayerData.XPs() > xp);

		// The sunk ship drops a treasure on a roll; without one, the test drops it as the roll would.
		// Each pickup shows for two seconds: wait for one that was not showing before.
		List<PickUp> shown = new ArrayList<PickUp>();
		Treasure treasure = OnGame(() -> {
			if (Sea.Treasures.isEmpty()) Sea.Treasures.add(new Treasure(enemy.Location, enemy.Direction));
			shown.addAll(PlayerData.Pickups);
			return Sea.Treasures.get(0);
		});
		long end = System.currentTimeMillis() + 12000;
		// Taps the treasure's screen spot every half second, for up to 12 seconds, until a pickup
		// not shown before appears.
		while (OnGame(() -> shown.containsAll(PlayerData.Pickups)) && System.currentTimeMillis() < end) {
			float[] at = OnGame(() -> new float[] {treasure.Location.x - Sea.Screen.x, treasure.Location.y - Sea.Screen.y});
			Tap(at[0], at[1]);
			Thread.sleep(500);
		}
		assertFalse(OnGame(() -> shown.containsAll(PlayerData.Pickups)), "the treasure is picked up");
	}

	@Test
	void SinkingTheMissionsBossesWinsItsRewardAndRecordsIt() throws Exception {
		new File(SaveData.SavedGame).delete();
		int money = PlayerData.PlayerMoney();
		Mission(0);
		Mission mission = Port.ActiveMission;
		int[] types = MapAndAreas.BossType[mission.Level];
		// Bosses follow the mission level's BossType list, at most Sea.MaxBoss of them.
		assertEquals(Math.min(types.length, Sea.MaxBoss), Sea.EnemyBoss.length);
		for (int i = 0; i < Sea.EnemyBoss.length; i++) assertEquals(types[i], Sea.EnemyBoss[i].ShipType);
		// The count a win raises for mission 0 at this port: LastPort * 5 * 8 + 5, so 5 at port 0.
		int won = MissionList.MissionStats[PlayerData.LastPort * 5 * 8 + 5];

		// On a mission the locator opens no picker and the sea stays at 201.
		Tap(ToolBox.rlocator);
		assertEquals(201, State());
		for (Ship boss : Sea.EnemyBoss) Sink(boss);
		WaitForState(204);
		// The reward is scaled by difficulty before it is paid.
		assertEquals(money + Difficulty.ScoreDifficultyModifier(mission.Reward), PlayerData.PlayerMoney());
		assertEquals(won + 1, MissionList.MissionStats[PlayerData.LastPort * 5 * 8 + 5]);
		assertTrue(new File(SaveData.SavedGame).exists());
		// GameOvered above 1 marks when the end screen starts to take taps.
		WaitFor(() -> GxGame.ActiveInstance().Game().GameOvered > 1, 5);
		Tap(240, 400);
		assertEquals(102, State());
		assertNull(Port.ActiveMission);
	}

	@Test
	void LosingTheShipOnAMissionEndsIt() throws Exception {
		Mission(1);
		// Cutting a crew of 10 by 6 must count 6 lost, not more.
		assertEquals(6, (int) OnGame(() -> {
			PlayerData.Player.Crew(10);
			int lost = Achievement.CrewLost;
			PlayerData.Player.AddCrew(-6);
			return Achievement.CrewLost - lost;
		}), "a crew loss counts once");
		int failed = Achievement.FailedMissions;
		// 100000 damage sinks the ship outright, ending in state 202 with the crew gone.
		Run(() -> PlayerData.Player.DamageShip(100000));
		WaitForState(202);
		assertEquals(failed + 1, Achievement.FailedMissions);
		assertNull(Port.ActiveMission);
		assertEquals(0, PlayerData.Player.crew);
		Tap(240, 400);
		assertEquals(202, State(), "a tap in the first second is ignored");
		WaitFor(() -> GxGame.ActiveInstance().Game().GameOvered > 1, 5);
		Tap(240, 400);
		assertEquals(100, State());
	}

	@Test
	void AVoyageDocksAtTheIslandItReaches() throws Exception {
		new File(SaveData.SavedGame).delete();
		Voyage(1);
		GiveUp();
		WaitForState(102);
		// A second voyage after a given-up one checks that the first voyage's art was released.
		Voyage(1);
		assertFalse(Sea.OnMission);
		// A reference count of 1 shows the cannonball art is held once, not once per voyage.
		assertEquals(1, (int) OnGame(() -> GxGame.ActiveInstance().Manager.getReferenceCount("data/temp/attack/cannonball/cannonball0.png")),
				"the last voyage's art is unloaded");
		assertTrue(OnGame(() -> GxGame.ActiveInstance().Manager.isLoaded("data/background/isle1.png")));

		GameMenu menu = GxGame.ActiveInstance().Game().gamemenu;
		Back();
		// Config from the in-game menu is state 303; Back returns to the sea.
		Tap(menu.moptions[GameMenu.GameConfig]);
		assertEquals(303, State());
		Back();
		assertEquals(201, State());
		Back();
		Tap(menu.moptions[GameMenu.GameExit]);
		assertEquals("Give up this voyage?", GameStateCollection.Instance().Message);
		// No on the confirmation goes back to the menu (301), and Resume to the sea.
		Tap(Confirmation.rno);
		assertEquals(301, State());
		Tap(menu.moptions[GameMenu.GameResume]);
		assertEquals(201, State());

		// The ship is put 400 scaled units left of island 1; tapping the island then docks there.
		Run(() -> PlayerData.Player.Set(Sea.IslandsLocations[1].x - 400 * Metric.scale, Sea.IslandsLocations[1].y));
		float[] island = OnGame(() -> new float[] {Sea.IslandsLocations[1].x - Sea.Screen.x, Sea.IslandsLocations[1].y - Sea.Screen.y});
		Tap(island[0], island[1]);
		WaitForState(102);
		assertEquals(1, PlayerData.LastPort);
		assertTrue(new File(SaveData.SavedGame).exists());
		// LastPort goes back to 0 for the other tests.
		Run(() -> PlayerData.LastPort = 0);
	}

	@Test
	void TheLocatorPicksADestinationOnAVoyageOnly() throws Exception {
		Voyage(1);
		Tap(ToolBox.rlocator);
		assertEquals(305, State());
		// On a voyage the picker stays open after a pick and only records the destination.
		Tap(ToolBox.rIsle[2]);
		assertEquals(305, State());
		assertEquals(2, ToolBox.Destination);
		Tap(ToolBox.rclose);
		assertEquals(201, State());
	}

	@Test
	void AnEventShipSunkGrantsItsDesign() throws Exception {
		Run(() -> {
			PlayerData.CurrentEvent = Sea.EVENT_RED_CORSAIR;
			Dock.UpgradeShip = null;
		});
		Voyage(1);
		assertTrue(Sea.OnEvent);
		Ship event = Sea.EventShip;
		assertEquals(Sea.EventShipType(), event.ShipType);
		// The ship starts 1000 scaled units left of the event ship, which must then be among the
		// mobs.
		Run(() -> PlayerData.Player.Set(Sea.EventShipLocation.x - 1000 * Metric.scale, Sea.EventShipLocation.y));
		WaitFor(() -> Sea.Mobs.contains(event), 5);
		Sink(event);
		WaitForState(306);
		Tap(240, 400);
		assertEquals(306, State());
		WaitFor(() -> GxGame.ActiveInstance().Game().GameOvered > 1, 5);
		// The save is deleted so that its presence shows the second tap, leaving the end screen,
		// wrote one.
		new File(SaveData.SavedGame).delete();
		Tap(240, 400);
		assertEquals(102, State());
		assertEquals(PlayerData.SHIP_RED_CORSAIR, Dock.UpgradeShip.UpgradeTo);
		assertEquals(0, PlayerData.CurrentEvent);
		assertTrue(new File(SaveData.SavedGame).exists());
	}

	@Test
	void EachPieceOfAWaterBlastLastsAsLongAfterItsDelay() throws Exception {
		Voyage(1);
		Ship enemy = AnEnemy();
		List<CannonBall> balls = Static(Sea.class, "cannonballs");
		List<CannonBall> blast = OnGame(() -> {
			// Fires a three-piece blast at the enemy; its pieces are the last three entries of the
			// cannonball list.
			PlayerData.Player.Rank.Waterblast(false, PlayerData.Player, enemy, 3, 0);
			return new ArrayList<CannonBall>(balls.subList(balls.size() - 3, balls.size()));
		});
		boolean[] lastShows = new boolean[1];
		// Polls until the first piece is gone, noting whether the third is still there in that
		// same frame.
		WaitFor(() -> {
			lastShows[0] = balls.contains(blast.get(2));
			return !balls.contains(blast.get(0));
		}, 10);
		assertTrue(lastShows[0], "the last piece, 0.24 s later, outlasts the first");
	}

	/**
	 * Records where things are drawn instead of drawing them.
	 */
	static class RecordingBatch extends SpriteBatch {
		/**
		 * Boxes from both overridden draw calls, in the order drawn.
		 */
		final List<Rectangle> drawn = new ArrayList<Rectangle>();

		@Override
		public void draw(Texture texture, float x, float y, float width, float height) {
			drawn.add(new Rectangle(x, y, width, height));
		}

		@Override
		public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
				float scaleX, float scaleY, float rotation) {
			drawn.add(new Rectangle(x, y, width, height));
		}
	}

	/**
	 * Draws with a recording batch, in one frame, and returns where things would be drawn.
	 */
	static List<Rectangle> Drawn(Runnable draw) {
		SpriteBatch batch = TextureGenerator.spritebatch;
		RecordingBatch recorder = new RecordingBatch();
		// The shared batch is swapped out and put back in finally, even when drawing throws.
		TextureGenerator.spritebatch = recorder;
		try {
			draw.run();
		} finally {
			TextureGenerator.spritebatch = batch;
			recorder.dispose();
		}
		return recorder.drawn;
	}

	@Test
	void ShotsAndTreasuresAreDrawnWhereTheyAre() throws Exception {
		Voyage(1);
		Run(() -> {
			Vector2D top = new Vector2D(Sea.Screen.x + 240, Sea.maxScreen.y - 2);
			// A shot two units below the top of maxScreen sits at the sea's top edge.
			CannonBall ball = new CannonBall(false, PlayerData.Player, top, new Vector2D(Ship.north), 2001, 0, 0, false);
			assertEquals(1, Drawn(ball::Draw).size(), "a shot at the top edge is drawn");

			Treasure treasure = new Treasure(new Vector2D(Sea.Screen.x + 240, Sea.Screen.y + 400), new Vector2D(Ship.north));
			Rectangle box = Drawn(treasure::Draw).get(0);
			// The box's bottom is 400 minus half its height, so the treasure is centred on its
			// position 400 above the view's corner.
			assertEquals(400 - box.height / 2, box.y, 1f);
		});
	}
}
