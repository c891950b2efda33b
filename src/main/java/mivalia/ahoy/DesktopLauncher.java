/*
 * Builds a desktop window configuration at the game's virtual size, puts the desktop store and the
 * build's version on GxGame, then starts the game. Configuration and Launch are separate so a
 * caller can change the configuration before launching.
 */
package mivalia.ahoy;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import java.io.InputStream;
import java.util.Properties;

/**
 * Starts the game in a 480x800 desktop window.
 */
public class DesktopLauncher {

	public static void main(String[] args) {
		Launch(Configuration());
	}

	public static LwjglApplicationConfiguration Configuration() {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Ahoy";
		config.width = GxGame.VIRTUAL_WIDTH;
		config.height = GxGame.VIRTUAL_HEIGHT;
		return config;
	}

	public static LwjglApplication Launch(LwjglApplicationConfiguration config) {
		// These statics are set before the application is created, so they are in place before the
		// game runs.
		GxGame.StoreManager = new DesktopStore();
		GxGame.GameVersion = Version();
		return new LwjglApplication(new GxGame(), config);
	}

	/**
	 * The project's version, which the build writes into ahoy.properties.
	 */
	static String Version() {
		Properties properties = new Properties();
		try (InputStream stream = DesktopLauncher.class.getResourceAsStream("/ahoy.properties")) {
			properties.load(stream);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A missing or unreadable resource is printed and the version falls back to an empty
		// default.
		return properties.getProperty("version", "");
	}
}
