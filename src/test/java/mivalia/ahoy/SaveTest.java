/*
 * Tests saving and loading through Start on the main menu. Play sets a recognisable game on the
 * game thread, ToMainMenu saves it by confirming Back, Forget resets the same fields as a new
 * process would hold them, and Island then loads the save, which AssertContinued checks field by
 * field. The tests run in order and share one game and one pair of save files.
 */
package mivalia.ahoy;

import static mivalia.ahoy.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Saving, and continuing through Start on the main menu, with saves under the test's own working
 * directory and home.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class SaveTest {
	static final File Local = new File(SaveData.SavedGame);
	static final File External = new File(System.getProperty("user.home"), ".ahoy/SavedGame");

	/**
	 * A game under way: upgraded, on another island and ship, with settings and a won mission.
	 */
	static void Play() throws Exception {
		Run(() -> {
			PlayerData.PlayerMoney(54321);
			PlayerData.LastPort = 2;
			PlayerData.SwapShip(PlayerData.SHIP_RED_CORSAIR);
			PlayerData.uCannonRange = 3;
			PlayerData.Player.Rank.UpgradeShip(ShipRank.CannonRangeImprovement, 2);
			PlayerData.Player.Timber = 777;
			Difficulty.Level = Difficulty.HARD;
			SFX.Volume = 0.5f;
			Music.Volume = 0.25f;
			MissionList.ResetMissionData();
			MissionList.StoreMissionAction(2, 4, Difficulty.HARD, 1);
		});
	}

	/**
	 * What a new process would hold before it loads anything.
	 */
	static void Forget() throws Exception {
		Run(() -> {
			PlayerData.PlayerMoney(0);
			PlayerData.LastPort = 0;
			PlayerData.CurrentShip = PlayerData.SHIP_BRIG;
			PlayerData.uCannonRange = 1;
			Difficulty.Level = Difficulty.NORMAL;
			SFX.Volume = 1f;
			Music.Volume = 1f;
			MissionList.ResetMissionData();
			PlayerData.SpawnPlayer();
		});
	}

	static void AssertContinued() throws Exception {
		assertEquals(102, State());
		assertEquals(54321, PlayerData.PlayerMoney());
		assertEquals(2, PlayerData.LastPort);
		assertEquals(PlayerData.SHIP_RED_CORSAIR, PlayerData.CurrentShip);
		assertEquals(3, PlayerData.uCannonRange);
		assertEquals(777, PlayerData.Player.Timber);
		assertEquals(Difficulty.HARD, Difficulty.Level);
		assertEquals(0.5f, SFX.Volume, 0.001f);
		assertEquals(0.25f, Music.Volume, 0.001f);
		// The stored mission action for port 2, mission 4 lands at (2 * 5 + 4) * 8 + 7 = 119.
		assertEquals(1, MissionList.MissionStats[(2 * 5 + 4) * 8 + 7]);
		// Play sets none of these directly; they hold only if loading rebuilds the ship from the
		// saved Red Corsair, at full life.
		assertEquals(450, PlayerData.Player.Rank.ShipLife);
		assertEquals(450f, PlayerData.Player.Life);
		assertEquals(12, PlayerData.Player.Rank.ShipSpeed);
		assertEquals(50, PlayerData.Player.Rank.Crew);
	}

	static void ToMainMenu() throws Exception {
		Back();
		Tap(Confirmation.ryes);
		assertEquals(100, State());
	}

	@Test
	@Order(1)
	void WithoutASaveStartBeginsANewGame() throws Exception {
		Start();
		// Harness deleted both saves when it launched the game, so Start begins a new game with
		// 12000 and a full rank-1 crew.
		Island();
		assertEquals(12000, PlayerData.PlayerMoney());
		assertEquals(PlayerData.SHIP_BRIG, PlayerData.CurrentShip);
		assertEquals(PlayerData.Player.Rank.Crew, PlayerData.Player.crew);
		assertEquals(1, PlayerData.Player.Rank.CrewRank);
	}

	@Test
	@Order(2)
	void StartContinuesTheLocalSave() throws Exception {
		Start();
		Play();
		ToMainMenu();
		assertTrue(Local.exists());
		// The fields are cleared so that only a load can bring the played values back.
		Forget();
		Island();
		AssertContinued();
	}

	@Test
	@Order(3)
	void StartImportsTheExternalSaveOnce() throws Exception {
		Start();
		Play();
		// A copy goes to the external location before leaving the island writes the local one.
		Run(SaveData::ExternalSaveGame);
		ToMainMenu();
		// With the local save gone, Start can only continue from the external one, which is
		// removed once imported.
		assertTrue(Local.delete());
		Forget();
		Island();
		AssertContinued();
		assertFalse(External.exists());
	}

	@Test
	@Order(4)
	void ABrokenSaveDoesNotStopStart() throws Exception {
		Start();
		ToMainMenu();
		byte[] save = Files.readAllBytes(Local.toPath());
		byte[] unknown = save.clone();
		// Two broken saves: one cut to its first 100 bytes, and a full-length copy with byte 3 set
		// to 99.
		unknown[3] = 99;
		for (byte[] broken : new byte[][] {Arrays.copyOf(save, 100), unknown}) {
			try (FileOutputStream out = new FileOutputStream(Local)) {
				out.write(broken);
			}
			Island();
			assertNotNull(PlayerData.Player);
			// The state is read again after 200 ms, so a load failing a frame or two later is
			// still caught.
			Thread.sleep(200);
			assertEquals(102, State());
			ToMainMenu();
		}
		assertTrue(Local.delete());
		External.getParentFile().mkdirs();
		Files.write(External.toPath(), unknown);
		Island();
		// The unloadable external save gives way to a new game with its starting 12000.
		assertEquals(12000, PlayerData.PlayerMoney());
		assertTrue(External.exists(), "an external save that does not load is kept");
	}
}
