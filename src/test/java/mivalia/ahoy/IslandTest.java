/*
 * Plays the island's menu and buildings through taps on a new game, reading the private state and
 * layout rectangles of Port and PlayerData by reflection through Harness. The tests run in
 * numbered order and share one game, so several put back what a later test reads, such as money,
 * pearls, the event, the ship and the pending design. Before each, OnTheIsland makes sure the
 * island shows with no building open. Where reads the open building, -1 when none, and Action the
 * tavern's or market's sub-screen, -1 when none.
 */
package mivalia.ahoy;

import static mivalia.ahoy.Harness.*;
import static org.junit.jupiter.api.Assertions.*;

import billing.Billing;
import com.badlogic.gdx.math.Rectangle;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * The island's buildings and buttons, played through the input processor on a new game.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class IslandTest {

	@BeforeEach
	void OnTheIsland() throws Exception {
		Start();
		// A new JVM starts on the main menu (100), so only the first test needs to enter the
		// island (102).
		if (State() == 100) Island();
		assertEquals(102, State());
		// Close leaves any building that an earlier failing test left open.
		Close();
	}

	static int Where() throws Exception {
		return OnGame(() -> Static(Port.class, "where"));
	}

	static int Action() throws Exception {
		return OnGame(() -> Static(Port.class, "action"));
	}

	static Rectangle Port(String name) throws Exception {
		return Static(Port.class, name);
	}

	static Rectangle Player(String name) throws Exception {
		return Static(PlayerData.class, name);
	}

	/**
	 * Taps close until the building is left: the first tap may only leave a sub-screen.
	 */
	static void Close() throws Exception {
		// The loop ends as soon as no building is open and the store is closed, and never taps
		// more than twice, so a screen that ignores rclose cannot hold the test.
		for (int i = 0; i < 2 && (Where() >= 0 || GxGame.StoreManager.Opened); i++) Tap(Port("rclose"));
	}

	@Test
	@Order(0)
	void TheMenusCloseBoxClosesItAndFreesTheIcons() throws Exception {
		Tap(Port("ropenmenu"));
		assertTrue(OnGame(() -> (Boolean) Static(Port.class, "OpenMenu")));
		Tap(Port("romclose"));
		assertFalse(OnGame(() -> (Boolean) Static(Port.class, "OpenMenu")));
		// With the menu closed, the stats icon beneath it answers taps again and opens building 5.
		assertEquals(-1, Where());
		Tap(Port("rstats"));
		assertEquals(5, Where());
		Close();
	}

	@Test
	@Order(1)
	void StatusPagesWrapBothWaysOnANewGameAtLevelOne() throws Exception {
		assertEquals(1, PlayerData.Level);
		assertEquals(0, PlayerData.Damage());
		Tap(Port("rstats"));
		assertEquals(5, Where());
		int[] pages = new int[6];
		for (int i = 0; i < 5; i++) {
			Tap(Port("rright"));
			pages[i] = OnGame(() -> Static(Port.class, "statpage"));
		}
		Tap(Port("rleft"));
		pages[5] = OnGame(() -> Static(Port.class, "statpage"));
		// Five right taps from page 0 give 1, 2, 3, 4 and wrap to 0; one left tap from 0 wraps to
		// 4, so there are five pages.
		assertArrayEquals(new int[] {1, 2, 3, 4, 0, 4}, pages);
		Close();
		assertEquals(-1, Where());
	}

	@Test
	@Order(2)
	void HelpPagesTurnWithTheArrows() throws Exception {
		Tap(Port("rhelp"));
		assertEquals(6, Where());
		Tap(Static(Help.class, "rright"));
		Tap(Static(Help.class, "rright"));
		assertEquals(2, Help.page);
		Tap(Static(Help.class, "rleft"));
		assertEquals(1, Help.page);
		Close();
		assertEquals(-1, Where());
	}

	@Test
	@Order(3)
	void DifficultyCyclesAndTheNextSaveKeepsIt() throws Exception {
		int[] levels = new int[3];
		for (int i = 0; i < 3; i++) {
			Tap(Port("rdifficulty"));
			levels[i] = Difficulty.Level;
		}
		// The third tap returns to the starting level, so the cycle from NORMAL is HARD, EASY,
		// NORMAL; the fourth tap leaves HARD to be saved.
		assertArrayEquals(new int[] {Difficulty.HARD, Difficulty.EASY, Difficulty.NORMAL}, levels);
		Tap(Port("rdifficulty"));
		// The level is saved, overwritten with EASY, then Play reloads it, so finding HARD shows
		// the save kept the choice.
		Run(() -> {
			SaveData.SaveGame();
			Difficulty.Level = Difficulty.EASY;
			PlayerData.Play();
		});
		assertEquals(Difficulty.HARD, Difficulty.Level);
		Tap(Port("rdifficulty"));
	}

	@Test
	@Order(4)
	void ConfigChangesAreClampedAndSaved() throws Exception {
		Tap(Port("rconfig"));
		assertEquals(103, State());
		Rectangle up = Static(AhoyConfig.class, "sfxvolumeup"), down = Static(AhoyConfig.class, "sfxvolumedown");
		Rectangle bup = Static(AhoyConfig.class, "bsfxvolumeup"), bdown = Static(AhoyConfig.class, "bsfxvolumedown");
		Rectangle smart = Static(AhoyConfig.class, "smarttarget"), speed = Static(AhoyConfig.class, "textspeed");

		// SFX starts at full volume: up stays clamped at 1, and one step down takes 0.05.
		Tap(up);
		assertEquals(1f, SFX.Volume, 0.001f);
		Tap(down);
		assertEquals(0.95f, SFX.Volume, 0.001f);
		// Twenty-one steps of 0.05 cover more than the whole range from 1, so the volume must
		// reach and hold its floor of 0.
		for (int i = 0; i < 21; i++) Tap(bdown);
		assertEquals(0f, BGsfx.Volume, 0.001f);
		Tap(bup);
		assertEquals(0.05f, BGsfx.Volume, 0.001f);
		Tap(smart);
		assertFalse(AhoyConfig.SmartTarget);
		Tap(speed);
		assertEquals("Fast", Chatter.TextSpeedLabel[Chatter.TextSpeed]);
		// The rectangle is fetched again on the game thread; two taps from the starting speed show
		// Fast, then Slow.
		Tap(OnGame(() -> Static(AhoyConfig.class, "textspeed")));
		assertEquals("Slow", Chatter.TextSpeedLabel[Chatter.TextSpeed]);

		// Each setting is overwritten and Play reloads, so the asserts after it show every change
		// was saved.
		Run(() -> {
			SFX.Volume = 0.5f;
			BGsfx.Volume = 0.5f;
			AhoyConfig.SmartTarget = true;
			Chatter.TextSpeed = 1;
			PlayerData.Play();
		});
		assertEquals(0.95f, SFX.Volume, 0.011f);
		assertEquals(0.05f, BGsfx.Volume, 0.011f);
		assertFalse(AhoyConfig.SmartTarget);
		assertEquals("Slow", Chatter.TextSpeedLabel[Chatter.TextSpeed]);
		// Back leaves the config screen (103) for the island.
		Back();
		assertEquals(102, State());
	}

	@Test
	@Order(5)
	void TheStoreSellsNoAdsOnlyWhenBillingAnswersPaid() throws Exception {
		Tap(Port("rstore"));
		assertTrue(GxGame.StoreManager.Opened);
		// Billing has not answered paid, so the tap leaves ads on and the store open.
		Tap(GxGame.StoreManager.RemoveAds);
		assertTrue(GxGame.HASADS);
		assertTrue(GxGame.StoreManager.Opened);
		// Once billing answers paid, the same tap clears HASADS.
		Billing.SetPaid(true);
		Tap(GxGame.StoreManager.RemoveAds);
		assertFalse(GxGame.HASADS);
		Close();
		assertFalse(GxGame.StoreManager.Opened);
	}

	@Test
	@Order(6)
	void CrimpingAddsToTheSameRankAndRefusesWhatCantBeHad() throws Exception {
		Enter("brtavern");
		assertEquals(4, Where());
		// The crew capacity of the current ship's rank, read before any purchase.
		int capacity = PlayerData.Player.Rank.Crew;

		// The second value of each request is the rank to hire, 2 for the first three and 3 for
		// the last; ranks[rank - 2] maps ranks 2 to 5 onto the four rank buttons.
		int[][] requests = {{0, 2}, {0, 2}, {0, 2}, {1, 3}};
		int[][] results = new int[4][];
		for (int r = 0; r < 4; r++) {
			// Before the last request the purse drops to 100.
			if (r == 3) Run(() -> PlayerData.PlayerMoney(100));
			Tap(Player("rCrew"));
			assertEquals(1, Action());
			Rectangle[] ranks = Static(PlayerData.class, "rRank");
			Rectangle[] buttons = {Player("rCrew10"), Player("rCrew50"), Player("rCrew100"), Player("rCrewMAX"),
					ranks[0], ranks[1], ranks[2], ranks[3], Player("rAccept"), Player("rCancel")};
			// Each request asks for 10 crew; TapClear keeps both taps off the neighbouring
			// buttons.
			TapClear(Player("rCrew10"), buttons);
			TapClear(ranks[requests[r][1] - 2], buttons);
			Tap(Player("rAccept"));
			assertEquals(-1, Action());
			results[r] = new int[] {PlayerData.Player.crew, PlayerData.Player.Rank.CrewRank, PlayerData.PlayerMoney()};
		}
		// A higher rank replaces the crew; the same rank tops it up; a full crew and an empty purse
		// refuse.
		assertArrayEquals(new int[] {10, 2, 11800}, results[0]);
		// Each 10 of rank 2 costs 200, taking 12000 to 11800 and then 11600; the second buy fills
		// the crew to the capacity read earlier, and the third, with the crew full, changes
		// nothing.
		assertArrayEquals(new int[] {capacity, 2, 11600}, results[1]);
		assertArrayEquals(new int[] {capacity, 2, 11600}, results[2]);
		assertArrayEquals(new int[] {capacity, 2, 100}, results[3]);
		// Money goes back to a new game's 12000 for the later tests.
		Run(() -> PlayerData.PlayerMoney(12000));
		Close();
		assertEquals(-1, Where());
	}

	@Test
	@Order(7)
	void ChatShowsARumourAndOkShowsAnother() throws Exception {
		Enter("brtavern");
		Tap(Player("rRumors"));
		assertEquals(2, Action());
		assertTrue(java.util.Arrays.asList(Chatter.Chat).contains(PlayerData.TavernChat));
		// Waits for the chat timer to pass 0.5, so the next check can see Ok restart it.
		WaitFor(() -> (Float) Static(PlayerData.class, "chattimer") > 0.5f, 5);
		Tap(Player("rAccept"));
		assertEquals(2, Action());
		assertTrue(OnGame(() -> (Float) Static(PlayerData.class, "chattimer")) < 0.5f);
		Close();
	}

	@Test
	@Order(8)
	void TheShipwrightSellsTheDesignsWhereaboutsForPearlsOnlyWhenHeOffersThem() throws Exception {
		Enter("brtavern");
		// Ending with 1 pearl out of 3 shows the whereabouts cost 2 pearls; buying them starts the
		// Red Corsair event.
		for (int pearls : new int[] {1, 3}) {
			Run(() -> PlayerData.Pearls = pearls);
			Tap(Player("rShipWright"));
			assertEquals(6, Action());
			Tap(Player("rAccept"));
			assertEquals(-1, Action());
		}
		assertEquals(1, PlayerData.Pearls);
		assertEquals(Sea.EVENT_RED_CORSAIR, PlayerData.CurrentEvent);

		// While the hunt runs, and once its design is won, he offers nothing and Ok takes nothing.
		Run(() -> PlayerData.Pearls = 10);
		// Event 0 with a pending Red Corsair design stands for a design already won.
		for (int event : new int[] {Sea.EVENT_RED_CORSAIR, 0}) {
			Run(() -> {
				PlayerData.CurrentEvent = event;
				if (event == 0) Dock.UpgradeShip = new ShipUpgrading(PlayerData.SHIP_RED_CORSAIR);
			});
			Tap(Player("rShipWright"));
			assertEquals(6, Action());
			Tap(Player("rAccept"));
			assertEquals(10, PlayerData.Pearls);
			assertEquals(event, PlayerData.CurrentEvent);
		}
		// The pending design is cleared so the dock test starts without one.
		Run(() -> Dock.UpgradeShip = null);
		Close();
	}

	@Test
	@Order(9)
	void TheOleCaptainOffersAnEventAndRemindsOfIt() throws Exception {
		Run(() -> {
			PlayerData.CurrentEvent = 0;
			// A Black Ripper and no event set up the captain's offer; both are put back at the
			// end.
			PlayerData.SwapShip(PlayerData.SHIP_BLACK_RIPPER);
		});
		Enter("brtavern");
		// The captain's offer is rejected, then accepted; after both the event is the Merman Lord.
		for (String answer : new String[] {"rReject", "rAccept"}) {
			Tap(Player("rOldCaptain"));
			assertEquals(3, Action());
			// Two Continue taps walk the dialogue to stage 2, where the answer buttons are.
			Tap(Static(OldCaptain.class, "rContinue"));
			Tap(Static(OldCaptain.class, "rContinue"));
			assertEquals(2, OldCaptain.dialogstage);
			Tap(Static(OldCaptain.class, answer));
			assertEquals(-1, Action());
		}
		assertEquals(Sea.EVENT_MERMANLORD, PlayerData.CurrentEvent);

		Tap(Player("rOldCaptain"));
		// With an event running, his dialogue opens at stage 0 as a reminder.
		assertEquals(0, OldCaptain.dialogstage);
		Close();
		Run(() -> {
			PlayerData.CurrentEvent = 0;
			PlayerData.SwapShip(PlayerData.SHIP_BRIG);
		});
	}

	@Test
	@Order(10)
	void TheMarketSellsOneUpgradeForTheBrigAndRefusesTheRest() throws Exception {
		Enter("brmarket");
		assertEquals(3, Where());
		Rectangle[] options = {Player("rCannonDamage"), Player("rCannonAccuracy"), Player("rCannonRange"),
				Player("rCannonReload"), Player("rCannonRound")};
		int money = PlayerData.PlayerMoney();
		// Each pick is {option, accept}: accuracy twice, damage once, range cancelled. Only the
		// first accuracy buy goes through, raising the level from 1 to 2 and taking
		// UpgradeCostAccuracy[0]; the repeat and the damage upgrade are refused.
		for (int[] pick : new int[][] {{1, 1}, {1, 1}, {0, 1}, {2, 0}}) {
			Tap(options[pick[0]]);
			assertEquals(5, Action());
			Tap(Player(pick[1] == 1 ? "rAccept" : "rCancel"));
			assertEquals(-1, Action());
		}
		assertEquals(2, PlayerData.uCannonAccuracy);
		assertEquals(79, PlayerData.Player.Rank.CannonAccuracy);
		assertEquals(money - ShipRank.UpgradeCostAccuracy[0], PlayerData.PlayerMoney());
		assertEquals(1, PlayerData.uCannonDamage);
		assertEquals(1, PlayerData.uCannonRange);
		Close();
	}

	@Test
	@Order(11)
	void TheDocksSellSuppliesAndBuildAWonDesign() throws Exception {
		Enter("brdock");
		assertEquals(1, Where());
		int money = PlayerData.PlayerMoney(), timber = PlayerData.Player.Timber;
		Tap(Dock.rTimber);
		// Max then Accept leaves timber as it was; 100 then Accept buys 100 timber at COST_TIMBER
		// each.
		Tap(Dock.rMax);
		Tap(Dock.rAccept);
		assertEquals(timber, PlayerData.Player.Timber);
		Tap(Dock.r100);
		Tap(Dock.rAccept);
		assertEquals(timber + 100, PlayerData.Player.Timber);
		assertEquals(money - 100 * Dock.COST_TIMBER, PlayerData.PlayerMoney());
		Close();

		Run(() -> {
			Dock.UpgradeShip = new ShipUpgrading(PlayerData.SHIP_RED_CORSAIR);
			// Money is set to the design's cost plus 1000, so exactly 1000 is left once it is
			// built.
			PlayerData.PlayerMoney(Dock.UpgradeShip.Cost + 1000);
		});
		Enter("brdock");
		Tap(Dock.rShipUpgrade);
		Tap(Dock.rAccept);
		assertEquals(PlayerData.SHIP_RED_CORSAIR, PlayerData.CurrentShip);
		// The built ship takes the Red Corsair's life of 450, and the pending design is used up.
		assertEquals(450, PlayerData.Player.Rank.ShipLife);
		assertEquals(1000, PlayerData.PlayerMoney());
		assertNull(Dock.UpgradeShip);
		Close();
	}

	@Test
	@Order(12)
	void TheTownHallStartsTheChosenMission() throws Exception {
		Enter("brtownhall");
		assertEquals(2, Where());
		Tap(MissionList.rectMission[1]);
		assertEquals(1, Port.MissionToView);
		Tap(MissionList.rrejectmission);
		assertEquals(-1, Port.MissionToView);
		Tap(MissionList.rectMission[1]);
		Tap(MissionList.racceptmission);
		// Accepting shows state 4 before the sea (201) is ready.
		assertEquals(4, State());
		WaitForState(201);
		assertSame(MissionList.Missions[PlayerData.LastPort][1], Port.ActiveMission);
		assertEquals(1, PlayerData.CurrentMission);

		// Giving up asks to give up the mission and, on Yes, returns to the island.
		GiveUp();
		assertEquals("Give up this mission?", GameStateCollection.Instance().Message);
		assertEquals(102, State());
	}

	@Test
	@Order(13)
	void TravelOpensThePickerWhichClosesOrSails() throws Exception {
		Enter("brworld");
		assertEquals(203, State());
		// The picker's close box returns to the island without sailing.
		Tap(ToolBox.rclose);
		assertEquals(102, State());
		Voyage(2);
		// A voyage carries no mission, and its destination is the island picked.
		assertNull(Port.ActiveMission);
		assertEquals(2, ToolBox.Destination);
	}
}
