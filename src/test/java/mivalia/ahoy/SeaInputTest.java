package mivalia.ahoy;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SeaInputTest {

	@Test
	void BackAtSeaOpensTheMenuAndResumeReturns() throws Exception {
		Harness.Start();
		Harness.Island();
		Harness.Voyage(1);
		Harness.Back();
		assertEquals(301, Harness.State());
		Harness.Tap(GxGame.ActiveInstance().Game().gamemenu.moptions[GameMenu.GameResume]);
		assertEquals(201, Harness.State());
	}

	@Test
	void AResultScreenIgnoresTapsForItsFirstSecond() throws Exception {
		Harness.Start();
		if (Harness.State() == 100) {
			Harness.Island();
			Harness.Voyage(1);
		}
		Harness.Run(() -> GxGame.ActiveInstance().Game().Failed());
		Harness.Tap(240, 400);
		assertEquals(202, Harness.State());
		Harness.WaitFor(() -> GxGame.ActiveInstance().Game().GameOvered > 1, 10);
		Harness.Tap(240, 400);
		assertEquals(100, Harness.State());
	}
}
