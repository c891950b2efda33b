package mivalia.ahoy;

import static org.junit.jupiter.api.Assumptions.assumeTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import java.io.File;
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
}
