/*
 * Implements the libGDX application lifecycle. create sets up the shared sprite batch, camera,
 * asset manager and input routing, and resize sizes the viewport and starts asset loading. render
 * drives a small load-phase machine held in prepared: each frame in which the asset manager has
 * emptied its queue advances one phase, with LOAD_PREPARE queuing data and LOAD_DATA building the
 * Game, after which frames update and draw the game. While assets are still queued, the loading
 * screen is drawn instead. Touch and back-key input reach the game only once prepared is
 * LOAD_DONE.
 */
package mivalia.ahoy;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;

public class GxGame implements ApplicationListener
{				
	public static final int VIRTUAL_WIDTH = 480;
	public static final int VIRTUAL_HEIGHT = 800;
	public static final float ASPECT_RATIO = (float)VIRTUAL_WIDTH/(float)VIRTUAL_HEIGHT;
	public static final int LOAD_PREPARE = 0;
	public static final int LOAD_DATA = 1;
	public static final int LOAD_LEVEL = 2;
	public static final int LOAD_DONE = 3;
	public static final int LOAD_VAST = 4;

	public static Store StoreManager;
	
	public static boolean HASADS = true;
	public static String GameVersion = "";
	
	private static GxGame active = null;
	public static GxGame ActiveInstance() {
		return active;
	}
	
	public Game Game() {
		return gameplay;
	}
	
	/**
	 * Width of the viewport rectangle set in resize, truncated to int.
	 */
	public int getWidth() {
		return (int)TextureGenerator.viewport.width;
	}
	
	public int getHeight() {
		return (int)TextureGenerator.viewport.height;
	}
	
	int constanterrors = 0;
	boolean firstrun = false;
	public int prepared = 0;
	public int SeaMission = -1;
	
	@Override
	public void create() 
	{					
		GxGame.active = this;
		
		if(!firstrun) {
			Manager = new AssetManager();										
			TextureGenerator.spritebatch = new SpriteBatch();			
			TextureGenerator.camera = new OrthographicCamera(VIRTUAL_WIDTH,VIRTUAL_HEIGHT);
		}		
		Gdx.input.setInputProcessor(new InputAdapter() {
			@Override
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				return Touch(screenX, screenY, InputAction.TOUCH_DOWN);
			}
			@Override
			public boolean touchUp(int screenX, int screenY, int pointer, int button) {
				return Touch(screenX, screenY, InputAction.TOUCH_UP);
			}
			@Override
			public boolean touchDragged(int screenX, int screenY, int pointer) {
				return Touch(screenX, screenY, InputAction.TOUCH_MOVE);
			}
			@Override
			public boolean keyDown(int keycode) {
				// Back and Escape map to the state graph's back step. Other keys, or any key
				// before loading ends, are left unhandled.
				if((keycode != Keys.BACK && keycode != Keys.ESCAPE) || prepared != LOAD_DONE) return false;
				GameStateCollection.Instance().ActivatePrevious();
				return true;
			}
		});
		// Stops the Android back key from closing the app so that keyDown can handle it.
		Gdx.input.setCatchBackKey(true);
	}
	
	/**
	 * Input is ignored until loading is done. Screen y runs down, the game's y runs up.
	 */
	private boolean Touch(int screenX, int screenY, int action) {
		if(prepared != LOAD_DONE) return false;
		// Example: with a height of 800, a touch at screenY 100 reaches the game at y 700.
		gameplay.Touch(screenX, getHeight() - screenY, action);
		return true;
	}
  	
	@Override
	public void resize(int width, int height) 
	{
		TextureGenerator.viewport = new Rectangle(0, 0, width, height);
		// Per-axis scale factors against the 480x800 design size; a 960x1600 window gives 2.0 and
		// 2.0.
		Metric.CalculateUnit(width/((float)VIRTUAL_WIDTH),height/((float)VIRTUAL_HEIGHT));
		// This runs on every resize, not just the first.
		Prepare();
	}

	public AssetManager Manager;
	
	public void Prepare() {
		
		Animator.PrepareLoad();	
	}
	
	public void Preparing() {
		// Set first so that the next frame where the asset manager reports done calls Load instead
		// of repeating this step.
		prepared = LOAD_DATA;
		
		MissionList.SetMissions();
		Sea.SetPFContent();
		
		FontManager.PrepareFonts();
		Animator.PrepareLoading();
		Animator.MainLoad();
		
		SFX.PrepareSFX();
		BGsfx.PrepareSFX();			
	}
	
	public void Load()  {
		// From here on, render calls DrawPlay and input reaches the game.
		prepared = LOAD_DONE;		
		gameplay = new Game();		
		gameplay.Init();		
	}
	
	Game gameplay; 
	
	public void Update() {
		try {
			// Errors here are printed and swallowed, so they never count toward the failure limit
			// in DrawPlay.
			gameplay.UpdateWorld();
		} catch(Exception e) {
			e.printStackTrace();
		}		
	}
		
	private void DrawPlay() {
		boolean startbatch = false;
		try
		{
			//Update				
			Update();
			
			//Draw						
			TextureGenerator.camera.update();			
			
			Gdx.gl.glViewport(0, 0, (int)TextureGenerator.viewport.width, (int)TextureGenerator.viewport.height);
			Gdx.gl.glClearColor( 0, 0, 0, 255);			
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);					
						
			TextureGenerator.spritebatch.begin();
			// Tracks whether begin succeeded, so the catch ends the batch only when it is open;
			// ending an unopened batch would throw again.
			startbatch = true;
						
			gameplay.Draw();
			
			TextureGenerator.spritebatch.end();
			
			constanterrors = 0;
			
		} catch(Exception e) {
			constanterrors++;
			if(startbatch) TextureGenerator.spritebatch.end();
			
			e.printStackTrace();
			
			// More than 100 failed frames in a row, with no successful frame between them, ends
			// the application.
			if(constanterrors > 100) Gdx.app.exit();
		}
	}
	
	private void DrawLoad() {
		boolean startbatch = false;
		try
		{
			TextureGenerator.camera.update();			
			Gdx.gl.glViewport(0, 0, (int)TextureGenerator.viewport.width, (int)TextureGenerator.viewport.height);
			Gdx.gl.glClearColor( 0, 0, 0, 255);			
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);					
						
			TextureGenerator.spritebatch.begin();
			startbatch = true;
						
			Loader.Draw();
			
			TextureGenerator.spritebatch.end();
			
			constanterrors = 0;
			
		} catch(Exception e) {
			constanterrors++;
			if(startbatch) TextureGenerator.spritebatch.end();
			e.printStackTrace();
			
			if(constanterrors > 100) Gdx.app.exit();
		}
	}
	
	@Override
	public void render() 
	{
		try
		{	
			// update loads a slice of queued assets and returns true only once the queue is empty,
			// so each phase waits for the assets queued by the one before it.
			if(Manager.update()) {				
				if(prepared == LOAD_PREPARE) {
					Preparing();
				} else if(prepared == LOAD_DATA) {
					Load();
				} else if(prepared == LOAD_VAST) {
					// While prepared is LOAD_VAST, Sea.Start runs on every frame in which the
					// asset queue is empty, and the game is not drawn.
					Sea.Start();		
				} else {					
					DrawPlay();
				}
			}  else if (prepared >= 0){ 
				//Graphical Loader
				DrawLoad();
			}
		}
		catch(Exception e) 
		{		
			e.printStackTrace();
		}		
	}

  @Override
  public void pause(){
  }

  @Override
  public void resume(){
  }	

	@Override
	public void dispose() 
	{
		TextureGenerator.spritebatch.dispose();
		Manager.dispose();
	}
}
