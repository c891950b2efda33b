/*
 * Confirms Exit from the main menu, then checks that the game's loop thread ends within twenty
 * seconds and that a save exists in the home's .ahoy folder, where none was before.
 */
package mivalia.ahoy;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import java.io.File;
import java.lang.reflect.Field;
import org.junit.jupiter.api.Test;

/**
 * Stops the game, so it runs in a JVM of its own.
 */
class ExitTest {

	@Test
	void ExitingFromTheMainMenuSavesOutsideAndStopsTheGame() throws Exception {
		Harness.Start();
		File external = new File(System.getProperty("user.home"), ".ahoy/SavedGame");
		assertFalse(external.exists());
		Harness.Back();
		assertEquals("Exit the Game?", GameStateCollection.Instance().Message);
		Harness.Tap(Confirmation.ryes);
		// The loop thread is a private field, so reflection reads it.
		Field field = LwjglApplication.class.getDeclaredField("mainLoopThread");
		field.setAccessible(true);
		Thread loop = (Thread) field.get(Harness.app);
		loop.join(20000);
		assertFalse(loop.isAlive());
		assertTrue(external.exists());
	}
}
