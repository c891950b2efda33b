/*
 * Plays random background tracks. PrepareSFX queues seven mp3 files with the asset manager, and
 * LoadSFX opens them as Music directly from the internal files. Repertorio, called each frame,
 * starts a random track whenever a random wait has elapsed, and LevelStartUp restarts that wait.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class BGsfx {
	
	public static Music[] SFX;
	private static float BackBG=2;
	public static float Volume=1;
	/**
	 * The timer starts equal to BackBG and the check below is strictly greater-than, so the first
	 * Repertorio call with a positive delta plays a track unless LevelStartUp ran first.
	 */
	private static float PassedBack=BackBG;
	
	public static void PrepareSFX(){
		GxGame.ActiveInstance().Manager.load("sfx/bg/a.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/bg/b.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/bg/c.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/bg/d.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/bg/e.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/bg/f.mp3", Music.class);
		GxGame.ActiveInstance().Manager.load("sfx/bg/g.mp3", Music.class);
	}
	
	public static void LoadSFX(){
		SFX=new Music[7];
        
		SFX[0]= Gdx.audio.newMusic(Gdx.files.internal("sfx/bg/a.mp3"));
		SFX[1]= Gdx.audio.newMusic(Gdx.files.internal("sfx/bg/b.mp3"));
		SFX[2]= Gdx.audio.newMusic(Gdx.files.internal("sfx/bg/c.mp3"));
		SFX[3]= Gdx.audio.newMusic(Gdx.files.internal("sfx/bg/d.mp3"));
		SFX[4]= Gdx.audio.newMusic(Gdx.files.internal("sfx/bg/e.mp3"));
		SFX[5]= Gdx.audio.newMusic(Gdx.files.internal("sfx/bg/f.mp3"));
		SFX[6]= Gdx.audio.newMusic(Gdx.files.internal("sfx/bg/g.mp3"));
	}
	
	public static void LevelStartUp(){
		// Gives the level a random initial wait from NextRandom(2,12) before its first track.
		BackBG=RandomGenerator.NextRandom(2,12);
		PassedBack=0;
	}
	
	public static void Repertorio(){
		PassedBack += Gdx.graphics.getDeltaTime();
		// SFX is null until LoadSFX runs. Calling stop before play restarts the chosen track from
		// its beginning.
		if (PassedBack > BackBG) {
			int play=RandomGenerator.NextRandom(0, 7);
			SFX[play].stop();
            // Volume is applied only when this method starts a track, so RaiseVolume and
            // LowerVolume take effect on the next track.
            SFX[play].setVolume(Volume);
            SFX[play].play();
            PassedBack=0;
            BackBG = RandomGenerator.NextRandom(3, 7);
         }
	}
	
	/**
	 * Raises by 0.05, clamped so that repeated calls stop at 1.
	 */
	public static void RaiseVolume(){
		Volume+=0.05f;
		if(Volume>1){
			Volume=1;
		}
	}
	
	/**
	 * Lowers by 0.05, clamped so that repeated calls stop at 0.
	 */
	public static void LowerVolume(){
		Volume-=0.05f;
		if(Volume<0){
			Volume=0;
		}
	}
}
