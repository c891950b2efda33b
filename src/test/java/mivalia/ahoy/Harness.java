package mivalia.ahoy;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Rectangle;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Starts the game once per test JVM through the launcher and runs test code on the game's thread.
 * Surefire gives each test class its own JVM, with its working directory and user.home under
 * target/, so saves never touch the checkout or a real home.
 */
public class Harness {
	static LwjglApplication app;

	/**
	 * Starts the game, if this JVM has not yet, and waits until loading has finished. LWJGL 2 has
	 * natives for x86 only, so elsewhere the calling test is skipped.
	 */
	public static synchronized void Start() throws Exception {
		String arch = System.getProperty("os.arch");
		assumeTrue(arch.matches("x86.*|amd64|i[3-6]86"), "LWJGL 2 has no natives for " + arch);
		if (app == null) {
			new File(SaveData.SavedGame).delete();
			new File(System.getProperty("user.home"), ".ahoy/SavedGame").delete();
			LwjglApplicationConfiguration config = DesktopLauncher.Configuration();
			// Gdx.app.exit must end the game, not the test JVM.
			config.forceExit = false;
			app = DesktopLauncher.Launch(config);
		}
		WaitFor(() -> GxGame.ActiveInstance() != null && GxGame.ActiveInstance().prepared == GxGame.LOAD_DONE
				&& GxGame.ActiveInstance().Game() != null, 60);
	}

	/**
	 * Runs code on the game's thread between two frames and returns its result.
	 */
	public static <T> T OnGame(Callable<T> code) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(code.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(30, TimeUnit.SECONDS);
	}

	public static void Run(Runnable code) throws Exception {
		OnGame(() -> {
			code.run();
			return null;
		});
	}

	/**
	 * Polls a condition on the game's thread, once a frame, until it holds.
	 */
	public static void WaitFor(Callable<Boolean> condition, int seconds) throws Exception {
		long end = System.currentTimeMillis() + seconds * 1000L;
		while (!(Gdx.app != null && OnGame(condition))) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the game");
			Thread.sleep(10);
		}
	}

	public static int State() throws Exception {
		return OnGame(() -> GameStateCollection.Instance().CurrentState().Id());
	}

	/**
	 * Taps the centre of a layout rectangle: touch-down and touch-up in two frames, sent through
	 * the registered InputProcessor at screen coordinates, as a player's tap arrives.
	 */
	public static void Tap(Rectangle r) throws Exception {
		Tap(r.x + r.width / 2, r.y + r.height / 2);
	}

	/**
	 * Taps a point in the game's coordinates, whose y runs up from the bottom of the screen.
	 */
	public static void Tap(float x, float y) throws Exception {
		Run(() -> Input().touchDown((int) x, Gdx.graphics.getHeight() - (int) y, 0, 0));
		Run(() -> Input().touchUp((int) x, Gdx.graphics.getHeight() - (int) y, 0, 0));
	}

	/**
	 * Taps the point nearest the target's centre that the game's own hit test takes for the target
	 * and for none of the others: the tavern's crew counts and ranks sit 25 apart, within one touch
	 * radius of each other.
	 */
	public static void TapClear(Rectangle target, Rectangle... others) throws Exception {
		float cx = target.x + target.width / 2, cy = target.y + target.height / 2;
		int[] best = null;
		for (int x = (int) target.x - 40; x <= target.x + target.width + 40; x++) {
			for (int y = (int) target.y - 40; y <= target.y + target.height + 40; y++) {
				boolean clear = Metric.RectPressed(target, x, y);
				for (Rectangle other : others)
					clear &= other == target || !Metric.RectPressed(other, x, y);
				if (clear && (best == null || Math.hypot(x - cx, y - cy) < Math.hypot(best[0] - cx, best[1] - cy)))
					best = new int[] {x, y};
			}
		}
		if (best == null) throw new AssertionError("no point of " + target + " is clear of the others");
		Tap(best[0], best[1]);
	}

	public static void Swipe(float fromx, float tox, float y) throws Exception {
		int sy = Gdx.graphics.getHeight() - (int) y;
		Run(() -> Input().touchDown((int) fromx, sy, 0, 0));
		Run(() -> Input().touchDragged((int) tox, sy, 0));
		Run(() -> Input().touchUp((int) tox, sy, 0, 0));
	}

	/**
	 * The back key, which is Escape on the desktop.
	 */
	public static void Back() throws Exception {
		Run(() -> {
			Input().keyDown(Keys.ESCAPE);
			Input().keyUp(Keys.ESCAPE);
		});
	}

	static InputProcessor Input() {
		return Gdx.input.getInputProcessor();
	}

	/**
	 * Reads a static field, most often a private layout rectangle.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T Static(Class<?> owner, String name) throws Exception {
		Field field = owner.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(null);
	}

	public static void WaitForState(int state) throws Exception {
		WaitFor(() -> GameStateCollection.Instance().CurrentState().Id() == state, 30);
	}

	/**
	 * From the main menu, taps the label until the island shows, turning the wheel back to Start
	 * first if it shows Credits.
	 */
	public static void Island() throws Exception {
		if (OnGame(() -> MainMenu.Instance().coption) != MainMenu.IntroStart) {
			Swipe(440, 40, 100);
		}
		Tap(OnGame(() -> MainMenu.Instance().interaction));
		WaitForState(102);
	}

	/**
	 * From the island, opens the menu, then Travel, and sails for another island; returns once the
	 * sea shows.
	 */
	public static void Voyage(int island) throws Exception {
		Enter("brworld");
		WaitForState(203);
		Tap(ToolBox.rIsle[island]);
		WaitForState(201);
	}

	/**
	 * Opens the island menu, if it is not open, and taps one of its buildings.
	 */
	public static void Enter(String building) throws Exception {
		if (!OnGame(() -> (Boolean) Static(Port.class, "OpenMenu"))) Tap(Static(Port.class, "ropenmenu"));
		Tap(Static(Port.class, building));
	}

	/**
	 * At sea, gives up through the in-game menu's Exit and its confirmation, back to the island.
	 */
	public static void GiveUp() throws Exception {
		Back();
		Tap(GxGame.ActiveInstance().Game().gamemenu.moptions[GameMenu.GameExit]);
		Tap(Confirmation.ryes);
	}
}
