/*
 * Starts the game through Harness, checks that it reaches state 100, then inside Harness.Run
 * checks the player data, menus, three fonts, tool icons and island graphs it set up.
 */
package mivalia.ahoy;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.assets.AssetManager;
import org.junit.jupiter.api.Test;

class StartTest {

	@Test
	void TheGameStartsAtTheMainMenuWithEverythingSetUp() throws Exception {
		Harness.Start();
		assertEquals(100, Harness.State());
		Harness.Run(() -> {
			assertNotNull(PlayerData.Player);
			assertNotNull(Confirmation.ryes);
			assertNotNull(ToolBox.rlocator);
			assertNotNull(GxGame.ActiveInstance().Game().gamemenu);
			assertFalse(GxGame.GameVersion.isEmpty());
			AssetManager manager = GxGame.ActiveInstance().Manager;
			for (String font : new String[] {"fonts/Big.fnt", "fonts/Normal.fnt", "fonts/Quadranta.fnt"})
				assertTrue(manager.isLoaded(font), font);
			// The bound is inclusive, so ShopIcon is checked too, and each icon must be a texture
			// other than TextureGenerator.Zero().
			for (int tool = 0; tool <= Animator.ShopIcon; tool++) {
				assertNotNull(Animator.ToolItem(tool), "tool " + tool);
				assertNotSame(TextureGenerator.Zero(), Animator.ToolItem(tool), "tool " + tool);
			}
			for (int isle = 0; isle < 3; isle++)
				assertNotNull(Animator.IslandGraphs[isle], "isle " + isle);
		});
	}
}
