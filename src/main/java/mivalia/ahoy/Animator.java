/*
 * Builds and serves the game's texture tables. PrepareLoad and MainLoad register asset paths with
 * TextureGenerator.LoadTexture, and PrepareLoading and LoadFrames then fetch those paths with
 * OpenTexture into static lists. The tools list is addressed by the int constants below, so the
 * order of its appends must match them. frames holds animation images, and animations holds int
 * arrays of indices into frames. PrepareLoading must run before LoadFrames, because it creates the
 * lists and the IslandGraphs array that LoadFrames fills. The draw helpers turn an index into a
 * texture, fall back to TextureGenerator.Zero() for out-of-range lookups, and draw centred paper
 * labels, tinted rectangles and circles.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

public class Animator {

	// Preload
	public static final int Background = 0, Blank = 1, ToolRepair = 3;

	/**
	 * Wheel and Treasure index the animations list: the wheel loop from PrepareLoading is 0 and
	 * the box loop from LoadFrames is 1. Circle, PlayerIcon, MissionPaper, Compass and
	 * SeaTextureStart index tools, and the four sea textures sit at 7 through 10.
	 */
	public static final int Wheel = 0, Treasure = 1, Circle = 2, CREATED_ISLES = 3,
			PlayerIcon = 4, MissionPaper = 5, Compass = 6, SeaTextureStart = 7;

	// BaseLoad
	public static final int SeaTextureEnd = 10, IslandPanel = 11, Header = 12, IconShip = 13,
			IconDock = 14, IconCrown = 15, IconTavern = 16, IconMarket = 17,
			IconWorld = 18, IconClose = 19, Easy = 20, Normal = 21,
			Hard = 22;

	/**
	 * Each value is the position at which LoadFrames appends that texture. Inserting, removing or
	 * reordering an OpenTexture call there shifts every later index, so these numbers must be
	 * edited in step; for example, ShopIcon is 49 because icon/shop is the 50th entry.
	 */
	public static final int IconArmor = 23, IconGunPowder = 24, IconTimber = 25,
			IconShipUpgrade = 26, ToolAttackBoost = 27, ToolArmorBoost = 28, ToolAttackBoostOn = 29,
			ToolArmorBoostOn = 30, ToolRepairOn = 31, ToolLeft = 32, ToolRight = 33,
			ToolPickArmor = 34, ToolPickSaltpeter = 35, ToolPickTimber = 36, ToolPickMoney = 37,
			ToolPickPearl = 38, ToolPickBlackPearl = 39, ToolPickGoldPearl = 40, ToolPickRepair = 41,
			IconConfig = 42, IconHelp = 43, libgdxlogo = 44, IconAchievement =45,
			OpenMenu = 46, ReefsTexture = 47, CompassArrow = 48, ShopIcon =49;
	
	
	/**
	 * Images used by the animations. Entries 0 and 1 are the wheel frames from PrepareLoading, and
	 * LoadFrames appends the four box frames after them.
	 */
	private static ArrayList<Texture> frames;
	/**
	 * Static textures addressed by the constants above and read through ToolItem.
	 */
	private static ArrayList<Texture> tools;
	/**
	 * Each array lists frames indices in playback order, so one image can appear several times in
	 * an animation.
	 */
	private static ArrayList<int[]> animations;
	/**
	 * Each array lists animations indices. GetSequenceFrame and SequenceFrames resolve a sequence
	 * step to an animation before picking a frame.
	 */
	private static ArrayList<int[]> sequences;

    /**
     * Horizontal paper texture drawn behind DrawLabel and the percent labels; PrepareLoading sets
     * it.
     */
    public static Texture label;
    /**
     * Vertical paper texture used by the DrawVerticalLabel overloads.
     */
    public static Texture vlabel;
    
    /**
     * Three island images: PrepareLoading allocates the array and IsleLoad fills it from
     * background/isle1 to isle3.
     */
    public static Texture IslandGraphs[];

	/**
	 * Registers the fonts and the textures the loading screen needs. PrepareLoading opens these
	 * same paths, so any texture added here must also be opened there.
	 */
	public static void PrepareLoad() {

		// Fonts
		FontManager.LoadFonts();
		
		// Background
		TextureGenerator.LoadTexture("background/sea");

		// Wheel Animation
		TextureGenerator.LoadTexture("animation/wheel0");
		TextureGenerator.LoadTexture("animation/wheel1");

		// Textual PaperLabel
		TextureGenerator.LoadTexture("background/paper");
		TextureGenerator.LoadTexture("background/vpaper");
		
		// TextureBlank
		TextureGenerator.LoadTexture("background/blank");
		
		// Circle
		TextureGenerator.LoadTexture("background/solidcircle");
	}

	/**
	 * Registers the textures that LoadFrames later opens, registers the three island images
	 * through IslePrepare, then calls PlayerData.Load. The order of registration here does not
	 * affect the tools indices; only the order of the appends in LoadFrames does.
	 */
	public static void MainLoad(){
		// Tools
		TextureGenerator.LoadTexture("icon/repair");
		TextureGenerator.LoadTexture("icon/playericon");
		TextureGenerator.LoadTexture("background/missionpaper");
		TextureGenerator.LoadTexture("icon/compass");
		
		// Sea
		TextureGenerator.LoadTexture("background/sea0");
		TextureGenerator.LoadTexture("background/sea1");
		TextureGenerator.LoadTexture("background/sea2");
		TextureGenerator.LoadTexture("background/sea3");

		// Arrow
		TextureGenerator.LoadTexture("animation/arrow");

		// Box
		TextureGenerator.LoadTexture("animation/box0");
		TextureGenerator.LoadTexture("animation/box1");
		TextureGenerator.LoadTexture("animation/box2");
		TextureGenerator.LoadTexture("animation/box3");
		
		// IslandPanel
		TextureGenerator.LoadTexture("background/island");
		
		// Main Icons
		TextureGenerator.LoadTexture("icon/dock");
		TextureGenerator.LoadTexture("icon/government");
		TextureGenerator.LoadTexture("icon/tavern");
		TextureGenerator.LoadTexture("icon/market");
		TextureGenerator.LoadTexture("icon/world");
		
		// Window
		TextureGenerator.LoadTexture("background/panel");
		TextureGenerator.LoadTexture("background/header");
		TextureGenerator.LoadTexture("icon/shipbutton");
		TextureGenerator.LoadTexture("icon/close");

		// Leveldificulty
		TextureGenerator.LoadTexture("icon/gameeasy");
		TextureGenerator.LoadTexture("icon/gamenormal");
		TextureGenerator.LoadTexture("icon/gamehard");

		// Actions
		TextureGenerator.LoadTexture("icon/armor");
		TextureGenerator.LoadTexture("icon/potasa");
		TextureGenerator.LoadTexture("icon/timber");
		TextureGenerator.LoadTexture("icon/shipicon");
		
		// Tools
		TextureGenerator.LoadTexture("icon/attack");
		TextureGenerator.LoadTexture("icon/shield");
		TextureGenerator.LoadTexture("icon/attackon");
		TextureGenerator.LoadTexture("icon/shieldon");
		TextureGenerator.LoadTexture("icon/repairon");
		
		//ToolSlider
		TextureGenerator.LoadTexture("icon/left");
		TextureGenerator.LoadTexture("icon/right");
		
		//Icon Rewards
		TextureGenerator.LoadTexture("icon/pickedarmor");
		TextureGenerator.LoadTexture("icon/pickedpotasa");
		TextureGenerator.LoadTexture("icon/pickedtimber");
		TextureGenerator.LoadTexture("icon/pickedmoney");
		TextureGenerator.LoadTexture("icon/pickedpearl");
		TextureGenerator.LoadTexture("icon/pickedblackpearl");
		TextureGenerator.LoadTexture("icon/pickedgoldpearl");
		TextureGenerator.LoadTexture("icon/pickedrepair");
		
		//Config and Help
		TextureGenerator.LoadTexture("icon/config");
		TextureGenerator.LoadTexture("icon/help");
		
		//LibGdx Symbol
		TextureGenerator.LoadTexture("icon/libgdxlogo");
		
		//Achievements
		TextureGenerator.LoadTexture("icon/achievement");
		
		//Options
		TextureGenerator.LoadTexture("background/optionmenu");
		
		//Reefs
		TextureGenerator.LoadTexture("background/reefs");
		
		TextureGenerator.LoadTexture("icon/shop");

		// Island Graph
		IslePrepare();
		
		PlayerData.Load();
	}
	
	/**
	 * Discards the previous tables and rebuilds them with the loading-screen textures. Afterwards
	 * tools holds sea at 0, blank at 1 and circle at 2, and frames holds wheel0 at 0 and wheel1 at
	 * 1.
	 */
	public static void PrepareLoading() {
		
		frames = null;
		label = null;
		vlabel = null;

		tools = new ArrayList<Texture>();
		frames = new ArrayList<Texture>();
		sequences = new ArrayList<int[]>();
		animations = new ArrayList<int[]>();
		
		IslandGraphs = new Texture[3];
				
		tools.add(TextureGenerator.OpenTexture("background/sea"));
		tools.add(TextureGenerator.OpenTexture("background/blank"));
		tools.add(TextureGenerator.OpenTexture("background/solidcircle"));
		
		frames.add(TextureGenerator.OpenTexture("animation/wheel0"));
		frames.add(TextureGenerator.OpenTexture("animation/wheel1"));

		// Animation 0 (Wheel) alternates the two wheel images over 16 steps: even steps show
		// wheel0 and odd steps show wheel1.
		int ainit[] = {0,1,0,1,0,1,0,1,0,1,0,1,0,1,0,1 };
		animations.add(ainit);

		label = TextureGenerator.OpenTexture("background/paper");
		vlabel = TextureGenerator.OpenTexture("background/vpaper");
	}

	/**
	 * The i+1 makes the file names run from 1 to 3, while IslandGraphs stays 0-based.
	 */
	public static void IslePrepare(){
		for(int i=0;i<3;i++){
			TextureGenerator.LoadTexture("background/isle"+(i+1));
		}
	}
	
	/**
	 * Needs IslandGraphs to have been allocated by PrepareLoading; slot i receives isle(i+1).
	 */
	public static void IsleLoad(){
		for(int i=0;i<3;i++){
			IslandGraphs[i]=TextureGenerator.OpenTexture("background/isle"+(i+1));
		}
	}
	
	/**
	 * Calling this twice without PrepareLoading in between appends duplicates, and the constants
	 * keep pointing at the first copies.
	 */
	public static void LoadFrames() {
		
		AnimationTemporary.SetUp();
		
		//Playerdata
		PlayerData.LoadImages();
		
		// Islands
		IsleLoad();
		
		// Tools
		tools.add(TextureGenerator.OpenTexture("icon/repair"));
		tools.add(TextureGenerator.OpenTexture("icon/playericon"));
		tools.add(TextureGenerator.OpenTexture("background/missionpaper"));
		tools.add(TextureGenerator.OpenTexture("icon/compass"));
		
		// Sea
		tools.add(TextureGenerator.OpenTexture("background/sea0"));
		tools.add(TextureGenerator.OpenTexture("background/sea1"));
		tools.add(TextureGenerator.OpenTexture("background/sea2"));
		tools.add(TextureGenerator.OpenTexture("background/sea3"));
		
		// IslandPanel
		tools.add(TextureGenerator.OpenTexture("background/panel"));
		
		// Topbar
		tools.add(TextureGenerator.OpenTexture("background/header"));
		
		// Shipbutton
		tools.add(TextureGenerator.OpenTexture("icon/shipbutton"));
		
		// Tavern, Dock, Market, Government, World
		tools.add(TextureGenerator.OpenTexture("icon/dock"));
		tools.add(TextureGenerator.OpenTexture("icon/government"));
		tools.add(TextureGenerator.OpenTexture("icon/tavern"));
		tools.add(TextureGenerator.OpenTexture("icon/market"));
		tools.add(TextureGenerator.OpenTexture("icon/world"));
		
		//Close
		tools.add(TextureGenerator.OpenTexture("icon/close"));
		
		// Difficulty
		tools.add(TextureGenerator.OpenTexture("icon/gameeasy"));
		tools.add(TextureGenerator.OpenTexture("icon/gamenormal"));
		tools.add(TextureGenerator.OpenTexture("icon/gamehard"));
		
		// Icons
		tools.add(TextureGenerator.OpenTexture("icon/armor"));
		tools.add(TextureGenerator.OpenTexture("icon/potasa"));
		tools.add(TextureGenerator.OpenTexture("icon/timber"));
		tools.add(TextureGenerator.OpenTexture("icon/shipicon"));
		
		// Tool
		tools.add(TextureGenerator.OpenTexture("icon/attack"));
		tools.add(TextureGenerator.OpenTexture("icon/shield"));
		tools.add(TextureGenerator.OpenTexture("icon/attackon"));
		tools.add(TextureGenerator.OpenTexture("icon/shieldon"));
		tools.add(TextureGenerator.OpenTexture("icon/repairon"));
		
		tools.add(TextureGenerator.OpenTexture("icon/left"));
		tools.add(TextureGenerator.OpenTexture("icon/right"));
		
		tools.add(TextureGenerator.OpenTexture("icon/pickedarmor"));
		tools.add(TextureGenerator.OpenTexture("icon/pickedpotasa"));
		tools.add(TextureGenerator.OpenTexture("icon/pickedtimber"));
		tools.add(TextureGenerator.OpenTexture("icon/pickedmoney"));
		tools.add(TextureGenerator.OpenTexture("icon/pickedpearl"));
		tools.add(TextureGenerator.OpenTexture("icon/pickedblackpearl"));
		tools.add(TextureGenerator.OpenTexture("icon/pickedgoldpearl"));
		tools.add(TextureGenerator.OpenTexture("icon/pickedrepair"));
		
		tools.add(TextureGenerator.OpenTexture("icon/config"));
		tools.add(TextureGenerator.OpenTexture("icon/help"));
		tools.add(TextureGenerator.OpenTexture("icon/libgdxlogo"));
		tools.add(TextureGenerator.OpenTexture("icon/achievement"));
		
		//Options
		tools.add(TextureGenerator.OpenTexture("background/optionmenu"));
		
		//Reefs and compass arrow
		tools.add(TextureGenerator.OpenTexture("background/reefs"));
		tools.add(TextureGenerator.OpenTexture("animation/arrow"));
		
		tools.add(TextureGenerator.OpenTexture("icon/shop"));
		
		// Animation
				
		int f=frames.size();

		for(int i = 0; i < 4; i++){
			frames.add(TextureGenerator.OpenTexture("animation/box"+i));
		}
		
		// Ping-pong loop: with f = 2 the array is {2,3,4,5,4,3}, which plays box0 through box3 and
		// back without repeating the end images. It becomes animation 1 (Treasure).
		int a[] = {f,f+1,f+2,f+3,f+2,f+1};
		animations.add(a);
	}
	
	/**
	 * Maps an animation index and a step within it to a texture, first through animations and then
	 * through frames. An animation outside the list, or a step at or past the animation's length,
	 * yields Zero(). Example: GetFrame(1, 4) reads {2,3,4,5,4,3}[4] = 4 and returns box2.
	 */
	public static Texture GetFrame(int animation,int frame){
		if(animation<0||animation>=animations.size()){
			return TextureGenerator.Zero();
		}
		
		if(animations.get(animation).length<=frame){
			return TextureGenerator.Zero();
		}
		
		return frames.get(animations.get(animation)[frame]);
	}
	
	/**
	 * Step count of an animation, or -1 for an invalid index; for example, 16 for Wheel and 6 for
	 * Treasure.
	 */
	public static int Frames(int animation){
		if(animation<0||animation>=animations.size())return -1;
		return animations.get(animation).length;
	}
	
	/**
	 * Two-level lookup: the sequence entry picks an animation index, then GetFrame picks the
	 * image. Every out-of-range case, including a negative step, returns Zero().
	 */
	public static Texture GetSequenceFrame(int sequence,int animation,int frame){
		
		if(sequence<0||sequence>=sequences.size()){
			return TextureGenerator.Zero();
		}
		
		if(sequences.get(sequence).length<=animation){
			return TextureGenerator.Zero();
		}
		
		if(animation<0)return TextureGenerator.Zero();
		
		int sanimation=sequences.get(sequence)[animation];
		return GetFrame(sanimation,frame);
				
	}
	
	/**
	 * Number of animations in a sequence, or -1 when the sequence index is invalid.
	 */
	public static int SequenceAnimations(int sequence){
		if(sequence<0||sequence>=sequences.size())return -1;
		return sequences.get(sequence).length;
	}
	
	/**
	 * Frame count of the animation at the given sequence step, or -1 when the sequence or step
	 * index is invalid.
	 */
	public static int SequenceFrames(int sequence,int animation){
		if(sequence<0||sequence>=sequences.size()){
			return -1;
		}
		
		if(sequences.get(sequence).length<=animation){
			return -1;
		}
		
		if(animation<0)return -1;
		
		int sanimation=sequences.get(sequence)[animation];
		return animations.get(sanimation).length;
	}
	
	/**
	 * frame here is a tools index resolved through ToolItem, not an animation step.
	 */
	public static void DrawRotatedFrame(int frame,float rotation,Rectangle r){
		Texture image=ToolItem(frame);
		TextureGenerator.DrawRotated(image, r, rotation);
	}
	
	/**
	 * Draws the resolved frame in a dim-by-dim square with its corner at (x, y), rotated by
	 * rotation.
	 */
	public static void DrawRotated(int sequence,int animation,int frame,float rotation,float x,float y,float dim){
		Texture image=GetSequenceFrame(sequence,animation,frame);
		TextureGenerator.DrawRotated(image, new Rectangle(x,y,dim,dim), rotation);
	}
	
	/**
	 * frame selects the animation and nframe the step within it; an invalid pair draws Zero().
	 */
	public static void DrawFrame(int frame,int nframe,Rectangle r){
		Texture texture=GetFrame(frame,nframe);
		TextureGenerator.Draw(texture,r);
	}
	
	public static void DrawFrame(int frame,int nframe,float x,float y,float dim){
		Texture texture=GetFrame(frame,nframe);
		TextureGenerator.Draw(texture,new Rectangle(x,y,dim,dim));
	}
	
	/**
	 * Bounds-checked read of tools. An index outside 0..size-1 draws Zero() instead of throwing.
	 */
	public static Texture ToolItem(int t){
		if(t>=tools.size()||t<0){
			return TextureGenerator.Zero();
		}
		
		return tools.get(t);
	}

	/**
	 * Centres the label using its size scaled by Metric.scale. Example: a 400-wide texture at
	 * scale 1.5 on an 800-wide screen gives x = (800 - 600) / 2 = 100.
	 */
	public static void DrawLabel() {
	    float x = (GxGame.ActiveInstance().getWidth() - label.getWidth() * Metric.scale) / 2;
        float y = (GxGame.ActiveInstance().getHeight() - label.getHeight() * Metric.scale) / 2;
        TextureGenerator.Draw(label, x, y);
	}
	
	/**
	 * The box uses the caller's width and the scaled texture height, centred on the screen. It
	 * holds a red bar driven by the asset manager's progress and centred text, and the method
	 * returns the drawn rectangle.
	 */
	public static Rectangle DrawPercentLabel(String text,float width) {
        float x = (GxGame.ActiveInstance().getWidth() - width) / 2;
        float y = (GxGame.ActiveInstance().getHeight() - label.getHeight() * Metric.scale) / 2;
        
        float height=(label.getHeight() * Metric.scale);
        
        BitmapFont.TextBounds bounds= FontManager.BoundsOfText(text, FontManager.FontBig);
        
        // The horizontal slack is split evenly to centre the text, and ty places the text its own
        // height above the label's midline.
        float extxe=(width-bounds.width)/2;
        float extye=(height)/2;
        
        float border=0.1f;
        
        float tx=x+extxe;
        float ty=y+extye+bounds.height;
        
        // The bar spans the inner 80% of the width (a 10% border on each side) scaled by progress.
        // Example: width 500 at progress 0.5 gives 0.5 * (500 - 100) = 200.
        float drawin=GxGame.ActiveInstance().Manager.getProgress()*(width-(width*border)*2);
        
        Rectangle r=new Rectangle(x,y,width,height);
        // The paper is drawn first so the bar and the text paint over it.
        TextureGenerator.Draw(label,r);
        
        // The bar starts at the left border, 20% up from the label's bottom, and is 10% of the
        // label's height tall.
        DrawRectangle(new Rectangle(r.x+(r.width*border),r.y+(r.height*0.2f),drawin,r.height*0.1f), Color.RED);
        FontManager.DrawCustomText(FontManager.FontBig, text, tx, ty);
        
        return r;
	}
	
	/**
	 * Same layout as DrawPercentLabel, without the progress bar.
	 */
	public static Rectangle DrawZeroPercentLabel(String text,float width) {
        float x = (GxGame.ActiveInstance().getWidth() - width) / 2;
        float y = (GxGame.ActiveInstance().getHeight() - label.getHeight() * Metric.scale) / 2;
        
        float height=(label.getHeight() * Metric.scale);
        
        BitmapFont.TextBounds bounds= FontManager.BoundsOfText(text, FontManager.FontBig);
        
        float extxe=(width-bounds.width)/2;
        float extye=(height)/2;
        
        float tx=x+extxe;
        float ty=y+extye+bounds.height;
        
        Rectangle r=new Rectangle(x,y,width,height);
        TextureGenerator.Draw(label,r);
        
        FontManager.DrawCustomText(FontManager.FontBig, text, tx, ty);
        
        return r;
	}
	
    /**
     * Width and height both come from the scaled label texture, and the rectangle is returned so
     * callers have its screen bounds.
     */
    public static Rectangle DrawLabel(String text){
        
        float x = (GxGame.ActiveInstance().getWidth() - label.getWidth() * Metric.scale) / 2;
        float y = (GxGame.ActiveInstance().getHeight() - label.getHeight() * Metric.scale) / 2;
        
        float width = label.getWidth() * Metric.scale;
        float height=(label.getHeight() * Metric.scale);
        
        BitmapFont.TextBounds bounds= FontManager.BoundsOfText(text, FontManager.FontBig);
        
        float extxe=(width-bounds.width)/2;
        float extye=(height)/2;
        
        float tx=x+extxe;
        float ty=y+extye+bounds.height;
        
        Rectangle r=new Rectangle(x,y,width,height);
        TextureGenerator.Draw(label,r);
        FontManager.DrawCustomText(FontManager.FontBig, text, tx, ty);
        
        return r;
    }
	
    /**
     * Fills the full screen width, so x is 0, and 60% of the height, centred vertically. The text
     * wraps within the middle 80% of the width and starts 95% of the way up.
     */
    public static void DrawLabel(String text,int size){
        
        float width=GxGame.ActiveInstance().getWidth();
        float height=0.6f*GxGame.ActiveInstance().getHeight();
        
        float x = (GxGame.ActiveInstance().getWidth() - width) / 2;
        float y = (GxGame.ActiveInstance().getHeight() - height) / 2;
                
        Rectangle r=new Rectangle(x,y,width,height);
        
        TextureGenerator.Draw(label,r);
        
        float offx=0.1f*width;
        float offy=y+0.95f*height;
        FontManager.DrawWrap(size,text, x+offx, offy, 0.8f*width);
    }
    
    /**
     * Same as the two-argument version, but with a caller-chosen height and the text starting 80%
     * of the way up.
     */
    public static void DrawLabel(String text,int size,float height){
        
        float width=GxGame.ActiveInstance().getWidth();
        
        float x = (GxGame.ActiveInstance().getWidth() - width) / 2;
        float y = (GxGame.ActiveInstance().getHeight() - height) / 2;
                
        Rectangle r=new Rectangle(x,y,width,height);
        
        TextureGenerator.Draw(label,r);
        
        float offx=0.1f*width;
        float offy=y+0.8f*height;
        FontManager.DrawWrap(size,text, x+offx, offy, 0.8f*width);
    }
    
    /**
     * Draws the vertical paper at 90% by 70% of the screen, centred.
     */
    public static void DrawVerticalLabel(String text,int size){
        
        float width=0.9f*GxGame.ActiveInstance().getWidth();
        float height=0.7f*GxGame.ActiveInstance().getHeight();
        
        float x = (GxGame.ActiveInstance().getWidth() - width) / 2;
        float y = (GxGame.ActiveInstance().getHeight() - height) / 2;
                
        Rectangle r=new Rectangle(x,y,width,height);
        
        TextureGenerator.Draw(vlabel,r);
    }
    
    /**
     * Centres the vertical paper at the given size and returns its rectangle.
     */
    public static Rectangle DrawVerticalLabel(float width,float height){
        
        float x = (GxGame.ActiveInstance().getWidth() - width) / 2;
        float y = (GxGame.ActiveInstance().getHeight() - height) / 2;
                
        Rectangle r=new Rectangle(x,y,width,height);
        
        TextureGenerator.Draw(vlabel,r);
        
        return r;
    }
    
    public static void DrawVerticalLabel(Rectangle r){
        TextureGenerator.Draw(vlabel,r);
    }

	public static void DrawTool(int tool, float x, float y) {
		TextureGenerator.Draw(ToolItem(tool), x, y);
	}

	public static void DrawTool(int tool, Rectangle drawin) {
		Texture texture = ToolItem(tool);
		TextureGenerator.Draw(texture, drawin);
	}

	/**
	 * isle must be 0 to 2 because IslandGraphs holds three textures. Any other value throws
	 * ArrayIndexOutOfBoundsException, and the slots stay null until IsleLoad runs.
	 */
	public static void DrawIsland(int isle, Rectangle drawin) {
		Texture texture = IslandGraphs[isle];
		TextureGenerator.Draw(texture, drawin);
	}
	
	public static void DrawIsland(int isle,float x,float y,float dim){
		Rectangle drawin=new Rectangle(x,y,dim,dim);
		Texture texture = IslandGraphs[isle];
		TextureGenerator.Draw(texture, drawin);
	}
	
	/**
	 * Tints the shared batch with c and stretches the blank texture over r. It then restores white
	 * so later draws are not tinted.
	 */
	public static void DrawRectangle(Rectangle r,Color c){
		TextureGenerator.spritebatch.setColor(c.r, c.g, c.b, c.a);
		TextureGenerator.Draw(ToolItem(Blank),r);
		TextureGenerator.spritebatch.setColor(Color.WHITE);
	}
	
	/**
	 * Centres the solid-circle texture on (x, y) in a square with side 2 * radius. Example: radius
	 * 10 at (50, 50) covers 40 to 60 on each axis.
	 */
	public static void DrawCircle(float x,float y,float radius,Color c){
		TextureGenerator.spritebatch.setColor(c.r, c.g, c.b, c.a);
		TextureGenerator.Draw(ToolItem(Circle), x-radius, y-radius, radius*2, radius*2,false);
		TextureGenerator.spritebatch.setColor(Color.WHITE);
	}
}
