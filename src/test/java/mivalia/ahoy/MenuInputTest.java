/*
 * Drives the main menu through the input processor: a swipe from left to right turns the wheel to
 * Credits, one from right to left back to Start, and a tap on the label opens the shown screen.
 * Back on the island asks first, and only Yes saves and returns to the menu. The tests run in
 * order, the second using the game the first left on the island.
 */
package mivalia.ahoy;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MenuInputTest {

	@Test
	@Order(1)
	void ASwipeTurnsTheWheelAndATapOnTheLabelOpensIt() throws Exception {
		Harness.Start();
		Harness.Swipe(40, 440, 100);
		assertEquals("Credits", Harness.OnGame(() -> MainMenu.Instance().MenuOptions[MainMenu.Instance().coption]));
		Harness.Tap(Harness.OnGame(() -> MainMenu.Instance().interaction));
		assertEquals(104, Harness.State());
		Harness.Back();
		assertEquals(100, Harness.State());

		Harness.Swipe(440, 40, 100);
		assertEquals("Start", Harness.OnGame(() -> MainMenu.Instance().MenuOptions[MainMenu.Instance().coption]));
		Harness.Tap(Harness.OnGame(() -> MainMenu.Instance().interaction));
		assertEquals(102, Harness.State());
	}

	@Test
	@Order(2)
	void BackOnTheIslandAsksAndYesSavesAndLeaves() throws Exception {
		Harness.Start();
		if (Harness.State() == 100) Harness.Island();
		// The save is deleted first, so its presence afterwards shows the Yes tap wrote it and the
		// No tap did not.
		new File(SaveData.SavedGame).delete();

		Harness.Back();
		assertTrue(Harness.OnGame(() -> GameStateCollection.Instance().InConfirmation()));
		assertEquals("Return to main menu?", GameStateCollection.Instance().Message);
		Harness.Tap(Confirmation.rno);
		assertEquals(102, Harness.State());
		assertFalse(new File(SaveData.SavedGame).exists());

		Harness.Back();
		Harness.Tap(Confirmation.ryes);
		assertEquals(100, Harness.State());
		assertTrue(new File(SaveData.SavedGame).exists());
	}
}
