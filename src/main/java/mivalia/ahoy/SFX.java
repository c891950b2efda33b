/*
 * Holds the game's ten action sound effects as libGDX Music objects, with one shared volume for
 * all of them. PrepareSFX queues the ten mp3 paths on the active game's asset Manager. LoadSFX
 * builds its own Music instances straight from the same internal files and assigns them to the
 * static fields, which stay null until it runs. PlaySFX applies the current Volume just before
 * each play, so RaiseVolume and LowerVolume take effect on the next sound played.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class SFX
{
	/**
	 * Shared by every effect and kept within 0.0 to 1.0 by RaiseVolume and LowerVolume; SaveData
	 * stores it as a whole percentage.
	 */
	public static float Volume = 1.0f;
	public static Music SFXCannon, SFXExplosion, SFXFire, SFXFiredUp;
	public static Music SFXImpact, SFXWaterBlast, SFXMultiCannon;
	public static Music SFXSplooch, SFXTidal, SFXWaterGun;
	public static void PrepareSFX()
	{
		GxGame.ActiveInstance().Manager.load("sfx/action/cannon.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/action/explosion.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/action/multicannon.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/action/splouch.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/action/watergun.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/action/fire.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/action/tidal.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/action/impact.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/action/waterblast.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/action/firedup.mp3", Music.class);
	}
	public static void LoadSFX()
	{
		SFXCannon = Gdx.audio.newMusic(Gdx.files.internal("sfx/action/cannon.mp3"));
		SFXExplosion = Gdx.audio.newMusic(Gdx.files.internal("sfx/action/explosion.mp3"));
		SFXMultiCannon = Gdx.audio.newMusic(Gdx.files.internal("sfx/action/multicannon.mp3"));

		SFXSplooch = Gdx.audio.newMusic(Gdx.files.internal("sfx/action/splouch.mp3"));
		SFXWaterGun = Gdx.audio.newMusic(Gdx.files.internal("sfx/action/watergun.mp3"));
		SFXTidal = Gdx.audio.newMusic(Gdx.files.internal("sfx/action/tidal.mp3"));
		SFXImpact = Gdx.audio.newMusic(Gdx.files.internal("sfx/action/impact.mp3"));

		SFXFire = Gdx.audio.newMusic(Gdx.files.internal("sfx/action/fire.mp3"));
		SFXWaterBlast = Gdx.audio.newMusic(Gdx.files.internal("sfx/action/waterblast.mp3"));
		SFXFiredUp = Gdx.audio.newMusic(Gdx.files.internal("sfx/action/firedup.mp3"));
	}
	public static void PlaySFX(Music sound)
	{
		// A null field means LoadSFX has not assigned it yet; the call then plays nothing and
		// leaves Volume untouched.
		if(sound == null) return;
		sound.setVolume(Volume);
		sound.play();
	}
	public static void RaiseVolume()
	{
		Volume += 0.05f;
		// Steps are 0.05, so 0.98 raised becomes 1.03 and is clamped back to 1.0; this clamp also
		// absorbs float rounding that overshoots.
		if(Volume > 1.0f) Volume = 1.0f;
	}
	public static void LowerVolume()
	{
		Volume -= 0.05f;
		if(Volume < 0.00f) Volume = 0.00f;
	}
}
