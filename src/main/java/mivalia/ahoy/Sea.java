/*
 * Runs the open-sea play session. Static state holds the area grid, spawned ships, cannonballs,
 * treasures, bosses and special events, and Update and Draw advance and render that state each
 * frame. The world is cut into square areas of AreaDim; the player's 3x3 block of areas is kept in
 * neighbors, newly entered areas get ships from SpawnMobs, and MobClearing drops ships that leave
 * the block without aggro. Setup must run in order: SetPFContent fills the island tables, SetUp
 * creates the cannonball and interaction lists, Prepare sizes areas and queues sprites, and Start
 * loads them and places islands, bosses, the event ship and the player. Missions use per-level
 * MapAndAreas tables and are won when every boss is gone; free travel spawns random enemies and
 * pearl carriers and can host one event ship.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

public class Sea {

    /**
     * Unscaled side of one square world area; Prepare multiplies it by Metric.scale into AreaDim.
     */
    private static final float dAreaDim = 1000;
    /**
     * Scaled area side used for every world-to-area conversion: area column = floor(x / AreaDim).
     * With scale 1, x = 12500 gives column 12. It stays at its default of zero until Prepare runs,
     * so Start and DetectArea depend on Prepare running first.
     */
    private static float AreaDim;
    public static final float dIsleDim = 500; //Base Island Size
    public static float IsleDim; //Island Size
    /**
     * Live projectiles, created in SetUp; Update advances them and removes finished ones, and
     * CannonImpact is the collision test they can call.
     */
    private static ArrayList<CannonBall> cannonballs;
    /**
     * Only the width is read, as the base size of the death ring drawn around the current boss.
     */
    public static Rectangle rdeathring;
    
    /**
     * Every spawned ship in the session. During a boss battle it holds only the bosses.
     */
    public static ArrayList<Ship> Mobs = new ArrayList<Ship>();
    public static ArrayList<Treasure> Treasures = new ArrayList<Treasure>();
    public static AttackEffect deathring;
    /**
     * Per-frame subset of Mobs rebuilt by FindInteractionMobs; updates, cannonball hits and touch
     * targeting only look at these ships.
     */
    private static ArrayList<Ship> imobs; //Interactive Monsters
    /**
     * Area the player was in at the last DetectArea call. Start sets it to (-100, -100) so the
     * first frame always counts as an area change.
     */
    public static Point lastarea;
    public static Vector2D minScreen;
    public static Vector2D maxScreen;
    /**
     * Background tile index passed to Animator.ToolItem; Start sets 8 for travel and 7 plus level
     * mod 4 on missions.
     */
    public static int selectedsea = 8;
    /**
     * Heading from the player to the boss in whole degrees, 0 to 359, or -1 after SetUp until
     * BossDirection finds a boss.
     */
    static public int bosslocator;
    public static int MAX_PEARL_CARRRIERS = 3;
    public static int MAX_ENEMIES = 4;
    public static ArrayList<Integer> Enemies;
    public static ArrayList<Integer> PearlCarriers;
    public static ArrayList<Integer> TravelSprites;
    /**
     * Attack sprite kinds preloaded in Prepare and loaded in Start on free travel only.
     */
    public static int[] Attacks = { CannonBall.CB_TRIDENT, CannonBall.CB_SLASH, CannonBall.CB_WATERGUN, CannonBall.CB_BURST, CannonBall.CB_CLAW, CannonBall.CB_FIREBALL, CannonBall.CB_ROCKET, CannonBall.CB_CANNONBALL, CannonBall.CB_TIDAL, CannonBall.CB_SCATTER };
    
    public static int[] Effects = { AttackEffect.EXPLOSION, AttackEffect.IMPACT, AttackEffect.WATERBLAST, AttackEffect.WHIRPOOL };
    
    public static int TotalIslands = 2;
    private static final int MaxMobs = 50;
    /**
     * Current 3x3 area block, in the order of GetNewNeighborArea: index 0 is the player's area and
     * 1 to 8 surround it.
     */
    private static Point[] neighbors = new Point[9];
    public static Point[] Islands = null;
    public static String[] IslandNames = null;
    /**
     * World centres of the islands, filled in Start from Islands and AreaDim; SetPFContent only
     * allocates the array.
     */
    public static PointF[] IslandsLocations = null;
    public static boolean Prepared = false;
    public static final int EVENT_RED_CORSAIR = 1;
    public static final int EVENT_BLACK_RIPPER = 2;
    public static final int EVENT_VETERAN_SMITH = 3;
    public static final int EVENT_WAR_FRIGATE = 4;
    public static final int EVENT_MERMANLORD = 5;
    public static final int EVENT_LEVIATHAN = 6;
    
    public static boolean OnEvent;
    public static int EventType;
    public static Point EventArea;
    public static PointF EventShipLocation;
    public static Ship EventShip;
    public static boolean OnMission = false;
    public static boolean bossbattle = false;
    public static final int MaxBoss = 3;
    /**
     * Boss ships of the current mission. Start sets it to null, so outside missions EnemyBoss() is
     * null, BossEngaged is false and LevelVictory is false.
     */
    public static Ship[] EnemyBoss = new Ship[MaxBoss];
    public static float GameStart;
    /**
     * Seconds since the last level-up. The banner in Draw shows while it is below 1.5, and the
     * starting value of 20 keeps it hidden.
     */
    private static float levelUpTrigger = 20;
    
    /**
     * Restarts the level-up banner timer that Draw advances by the frame time.
     */
    public static void LevelUP() {
    	levelUpTrigger = 0;
    }
    
    /**
     * Fixes the island grid cells and names. It must run before Start, which fills
     * IslandsLocations and indexes all three arrays by TotalIslands.
     */
    public static void SetPFContent() {
    	TotalIslands = 3;
		Islands = new Point[TotalIslands];
		Islands[0] = new Point(12, 11);
		Islands[1] = new Point(16, 12);
		Islands[2] = new Point(9, 8);
		IslandNames = new String[TotalIslands];
		IslandNames[0] = "Libertad";
		IslandNames[1] = "Puerto Vientos";
		IslandNames[2] = "Dog Island";
		IslandsLocations = new PointF[TotalIslands];        
    }
    
    /**
     * Resets boss state and creates the interaction and cannonball lists that ClearData, Update
     * and Draw use, then spawns the player. Any exception is printed and swallowed, so a failure
     * here shows up later as missing lists.
     */
    public static void SetUp() {
        try {
            deathring = null;
            bosslocator = -1;
            imobs = new ArrayList<Ship>();
            Screen = new Vector2();
            cannonballs = new ArrayList<CannonBall>();
            PlayerData.SpawnPlayer();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
    
    /**
     * Visible world rectangle: its origin is the Screen offset and its size is the window size.
     */
    public static Rectangle ScreenRectangle() {
        return new Rectangle(Screen.x, Screen.y, GxGame.ActiveInstance().getWidth(), GxGame.ActiveInstance().getHeight());
    }
    public static Vector2 Screen;
    public static void setScreen(Vector2 value) {
        Screen = value; 
    }
    public static void setScreen(float x, float y) {
        Screen.x = x; Screen.y = y;
    }
    
    /**
     * Returns the heading from BossDirection as a float, or -1 when no boss has been located.
     */
    public static float ArrowRender() {
        return bosslocator;
    }
    
    /**
     * Rebuilds the death ring size and effect. Draw later centres it on the current boss, whatever
     * location is passed here.
     */
    public static void SetDeathRing(Vector2D loc, float diameter) {
        rdeathring = new Rectangle(0, 0, diameter, diameter);
        deathring = AttackEffect.SetAttackEffect(AttackEffect.DEATHRING);
    }
    
    /**
     * Converts the boss offset from the player into a clockwise-free 0 to 359 degree heading from
     * Ship.north. A rotation of -90 degrees becomes 270.
     */
    public static void BossDirection() {
        if (EnemyBoss() != null && PlayerData.Player != null) {
            Vector2D dir = Vector2D.SubVectors(EnemyBoss().Location, PlayerData.Player.Location);
            int angle = (int) Math.toDegrees(Vector2D.RotationAngle(Ship.north, dir));
            if (angle < 0) {
                angle += 360;
            }
            bosslocator = angle;
        }
    }
    
    public static Vector2 ScreenDimensions() {
        return new Vector2(GxGame.ActiveInstance().getWidth(), GxGame.ActiveInstance().getHeight());
    }
    
    /**
     * Toolbox buttons are hit-tested with raw screen coordinates. Only a touch that misses all
     * three buttons is shifted by the Screen offset into world coordinates and passed to the
     * player.
     */
    public static void Touched(int tx, int ty) {
        int wtx = (int) (tx + Screen.x);
        int wty = (int) (ty + Screen.y);
        if (ToolBox.RequestRepair(tx, ty)) {
            PlayerData.Player.Repairing();
        } else if (ToolBox.RequestArmor(tx, ty)) {
            PlayerData.Player.UseArmorBoost();
        } else if (ToolBox.RequestAttack(tx, ty)) {
            PlayerData.Player.UseAttackBoost();
        } else {
            PlayerData.Player.Touch(wtx, wty);
        }
    }
    /**
     * Exposes the per-frame interaction subset, not the full Mobs list.
     */
    public static ArrayList<Ship> Mobs() {
        return imobs;
    }
    
    /**
     * Player-fired balls test only living interaction ships that are movable or StaticTargetable.
     * They damage the first one they overlap and stop there, so one ball never hits two ships.
     * Enemy balls test only the player, and tidal balls report a hit without dealing damage.
     */
    public static boolean CannonImpact(CannonBall ball) {
    	boolean hit = true;
        if (!ball.AgainstPlayer()) {
            for (Ship iShip : imobs) {
                if (iShip.IsMovable || iShip.StaticTargetable) {
                    if (iShip.Status == Ship.ALIVE) {
                        Circle shipCircle = iShip.CollisionCircle();
                        Circle ballCircle = ball.CollisionCircle();
                        if (SimpleCollision.CircleCollision(shipCircle, ballCircle)) {
                            ball.DamageShip(iShip);
                            return hit;
                        }
                    }
                }
            }
        } else {
            Circle shipCircle = PlayerData.Player.CollisionCircle();
            Circle ballCircle = ball.CollisionCircle();
            if (SimpleCollision.CircleCollision(shipCircle, ballCircle)) {
                if(!ball.tidal) { ball.DamageShip(PlayerData.Player); }
                return hit;
            }
        }
        return false;
    }
    
    /**
     * Per-frame step. Victory and arrival are checked first and end the frame; otherwise the boss
     * heading, area spawning and the interaction set are refreshed before any ship moves.
     * Projectiles, treasures and pickups are pruned after that, and MobClearing runs last so
     * removed ships have already had their update.
     */
    public static void Update() {
        if (GxGame.ActiveInstance() != null) {
        	BGsfx.Repertorio();
            if (LevelVictory()) {
                GxGame.ActiveInstance().Game().Victorious();
            } else if (GxGame.ActiveInstance().Game().Arrival()) {
                GxGame.ActiveInstance().Game().ExitToIsland();
            }
            else {
            	BossDirection();
            	DetectArea(PlayerData.Player.Location);
            	AABOX ib = PlayerData.Player.InteractionBox();
            	FindInteractionMobs(ib);
            	PlayerData.Player.Update();
            	for (int i = 0; i < imobs.size(); i++) {
            		imobs.get(i).Update();
            	}
            	// The index advances only when nothing was removed, so the element shifted into
            	// slot i is not skipped. Balls whose status reads 5 or 3 after their update are
            	// dropped.
            	for (int i = 0; i < cannonballs.size(); ) {
            		cannonballs.get(i).Update();
            		if (cannonballs.get(i).getStatus() == 5 || cannonballs.get(i).getStatus() == 3) {
            			cannonballs.remove(i);
            		} else {
            			i++;
            		}
            	}
            	// Expired or picked treasures are removed before their update; the rest are
            	// updated in place.
            	for (int i = 0; i < Treasures.size(); ) {
            		if (Treasures.get(i).Expire() || Treasures.get(i).Picked()) {
            			Treasures.remove(i);
            		} else {
            			Treasures.get(i).Update();
            			i++;
            		}
            	}
            	for (int i = 0; i < PlayerData.Pickups.size(); ) {
            		if (PlayerData.Pickups.get(i).Expire()) {
            			PlayerData.Pickups.remove(i);
            		} else {
            			i++;
            		}
            	}
            	MobClearing();
            }
        }
    }

	/**
	 * Draws back to front: sea tiles, islands, boss death ring, whirlpool, treasures, mobs,
	 * player, cannonballs, then the toolbox, pickup texts and the level-up banner. The level-up
	 * timer advances here by the frame time, so it counts rendered time.
	 */
	public static void Draw() {
		try {
            if (GxGame.ActiveInstance() != null) {
            	levelUpTrigger += Gdx.graphics.getDeltaTime();
                // Must run before DrawIslands, which culls against minScreen and maxScreen.
                UpdateDrawScreen();
                DrawAreas(PlayerData.Player.Location);
                DrawIslands();
                if (deathring != null) {
                    // The ring is drawn 1.12 times its base width and centred on the current boss;
                    // world coordinates become screen coordinates by subtracting Screen.
                    float dim = 1.12f * rdeathring.width;
                    float x = EnemyBoss().Location.x - Screen.x - dim / 2;
                    float y = EnemyBoss().Location.y - Screen.y - dim / 2;
                    Rectangle drawin = new Rectangle(x, y, dim, dim);
                    deathring.Draw(drawin);
                }
                // A whirled player gets the trapping ship's whirlpool effect drawn as a 50-unit
                // square (through Metric.ToPixels) centred on that ship.
                if (PlayerData.Player.Action == Ship.ACTION_WHIRLED){ 
                	if(PlayerData.Player.whirlTrapper != null) { //WhirlPool
	                	float dim = Metric.ToPixels(50);
		            	float x = PlayerData.Player.whirlTrapper.Location.x - Screen.x - dim / 2;
		                float y = PlayerData.Player.whirlTrapper.Location.y - Screen.y - dim / 2;
		                Rectangle drawin = new Rectangle(x, y, dim, dim);
		                PlayerData.Player.whirlTrapper.whirpooltraped.Draw(drawin);
                	}
                }
                for (Treasure t : Treasures) {
                	t.Draw();
                }
                DrawMobs();
                if (PlayerData.Player != null) {
                    PlayerData.Player.Draw();
                }
                for (int i = 0; i < cannonballs.size(); i++) {
                    cannonballs.get(i).Draw();
                }
                ToolBox.Draw();
                // Pickup texts are stacked from one bonus-font line beyond the player's screen Y,
                // newest first, each next one placed one text height lower in value.
                float starty = PlayerData.Player.ScreenY() + FontManager.TextHeight(FontManager.FontBonus);                
                for (int i = PlayerData.Pickups.size() - 1; i >= 0; i--) {
                	PlayerData.Pickups.get(i).Draw(starty);
                	starty -= FontManager.TextHeight(FontManager.FontBonus);
                }
                if(levelUpTrigger < 1.5f){
                	String s = "Level Up "+PlayerData.Level;
                	float width = GxGame.ActiveInstance().getWidth();
                	float height = GxGame.ActiveInstance().getHeight();
                	BitmapFont.TextBounds tb = FontManager.BoundsOfText(s, FontManager.FontBig);
                	// Centres the banner horizontally: an 800-wide screen and 200-wide text give x
                	// = 300. The y value sits one text height past the vertical middle.
                	float sx = (width - tb.width) / 2;
                	float sy = (height /2 ) + tb.height ;
                	FontManager.DrawCustomText(FontManager.FontBig, s, sx, sy, Color.RED);
                }                
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }
		
    /**
     * Player.CenterScreen runs first, and the visible world box is then read from Screen and the
     * window size, so the box matches the camera for this frame.
     */
    private static void UpdateDrawScreen() {
        Vector2 sd = ScreenDimensions();
        PlayerData.Player.CenterScreen();
        minScreen = new Vector2D(Screen.x, Screen.y);
        maxScreen = new Vector2D(minScreen.x + sd.x, minScreen.y + sd.y);
    }
    
    /**
     * Empties the per-session lists. It needs SetUp to have created cannonballs and imobs; the
     * event ship and boss array are left as they are.
     */
    public static void ClearData() {
    	Treasures.clear();
        cannonballs.clear();
        deathring = null;
        imobs.clear();
        Mobs.clear();
    }
    
    /**
     * Touch picking: a 100-unit circle (scaled) around the world point is tested against a circle
     * of the given dimension around each living, targetable interaction ship. The first overlap
     * wins, otherwise null is returned.
     */
    public static Ship FindTarget(int x, int y,float dimension) {
        for (int i = 0; i < imobs.size(); i++) {
            if (imobs.get(i).IsMovable || imobs.get(i).StaticTargetable) {
                if (imobs.get(i).Status == Ship.ALIVE) {
                    Circle target = new Circle(imobs.get(i).Location, dimension / 2);
                    Circle touched = new Circle(new Vector2D(x, y), 100*Metric.scale);
                    if (SimpleCollision.CircleCollision(target, touched)) {
                        return imobs.get(i);
                    }
                }
            }
        }
        return null;
    }
    
    public static void AddCannonBall(CannonBall b) {
        cannonballs.add(b);
    }
    
    /**
     * Rebuilds imobs from Mobs: a ship is included when it is inside the player's interaction box
     * or has aggro, so chasing ships keep acting off-view.
     */
    private static void FindInteractionMobs(AABOX b) {
        try {
            imobs.clear();
            for (Ship cis : Mobs) {
                if (cis.ContainedInView(b) || cis.HasAggro()) {
                    imobs.add(cis);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private static void DrawMobs() {
        try {
            for (Ship mb : Mobs) {
                mb.Draw();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the first boss that is not GONE. When all are gone it still returns the first boss,
     * so LevelVictory can tell victory apart from having no bosses. It returns null when the array
     * is null or empty.
     */
    public static Ship EnemyBoss() {
    	Ship ship = null;
        if (EnemyBoss != null){
        	for (Ship b : EnemyBoss) {
        		if (b.Status != Ship.GONE) {
            	return b;
        		}
        	}
        	if (EnemyBoss.length > 0) { ship = EnemyBoss[0]; }
        	return ship;
        }
        return ship;
    }

    /**
     * Identity check against the boss array; false when no mission bosses exist.
     */
    public static boolean IsEnemyBoss(Ship shp) {
    	boolean found = false;
        if (EnemyBoss != null){
        	for (Ship b : EnemyBoss) {
        		if (b == shp) {
        		return true;
        		}
        	}
        	return found;
        }
        return found;
    }
    
    /**
     * Reports 1 when no boss array exists, otherwise the array length, which can be 0.
     */
    public static int BossesCount() {
    	return EnemyBoss != null ? EnemyBoss.length : 1;
    }   

    /**
     * First setup phase for a sea session: it scales the area and island sizes and queues sprite
     * resources through AnimationTemporary.Prepare. Start later loads the same lists. Free travel
     * also rolls the enemy and pearl-carrier types here, and Start depends on those lists.
     */
    public static void Prepare() {
        GxGame.ActiveInstance().prepared = 4;

        GxGame.ActiveInstance().SeaMission = -1;
       
        AreaDim=dAreaDim*Metric.scale;
        IsleDim= dIsleDim*Metric.scale;
        
        // A mission is active exactly when Port has an ActiveMission; this choice drives every
        // later branch in Prepare, Start and SpawnMobs.
        OnMission = (Port.ActiveMission != null);
        bossbattle = false;
        if (OnMission) {
        	AnimationTemporary.Clear();
            for (int i = 0; i < MapAndAreas.Loader[Port.ActiveMission.Level].length; i++) {
            	AnimationTemporary.Prepare(MapAndAreas.Loader[Port.ActiveMission.Level][i]);
            }
            for (int i = 0; i < MapAndAreas.Effects[Port.ActiveMission.Level].length; i++) {
            	AnimationTemporary.Prepare(MapAndAreas.Effects[Port.ActiveMission.Level][i]);
            }
            PlayerData.LoadChangedPlayerShip();
            GxGame.ActiveInstance().SeaMission = Port.ActiveMission.Level;
        } else {
            // Travel enemy and carrier types are rolled once per session; TravelSprites keeps one
            // entry per sprite synonym, so types sharing art are prepared once.
            Enemies = Grade.GenEnemies(MAX_ENEMIES);
            PearlCarriers = Grade.GenPearlCarriers(MAX_PEARL_CARRRIERS);
            TravelSprites = new ArrayList<Integer>();
            for (int e : Enemies) {
                int t = AnimationTemporary.SeekSynonym(e);
                if(!TravelSprites.contains(t))
                	TravelSprites.add(t);
            }
           
            for (int p : PearlCarriers) {
            	int t = AnimationTemporary.SeekSynonym(p);
                if(!TravelSprites.contains(t))
                	TravelSprites.add(t);
            }
            AnimationTemporary.Clear();
            for (int s : TravelSprites) {
            	AnimationTemporary.Prepare(s);
            }
            for (int i = 0; i < Attacks.length; i++) {
            	AnimationTemporary.Prepare(Attacks[i]);
            }
            for (int i = 0; i < Effects.length; i++) {
            	AnimationTemporary.Prepare(Effects[i]);
            }
            PlayerData.LoadChangedPlayerShip();
            // A pending event from PlayerData picks its area now and queues the event ship's
            // sprite.
            if (PlayerData.CurrentEvent > 0) {
                StartEvent(PlayerData.CurrentEvent);
                AnimationTemporary.Prepare(Sea.EventShipType());
            }
        }
        // Tops the crew up to the rank's crew when it is below it; a full crew is left unchanged.
        if(PlayerData.Player.crew<PlayerData.Player.Rank.Crew){ PlayerData.Player.Recruit(PlayerData.Player.Rank.Crew, 1); }
        PlayerData.Player.Efficiency();                
        PlayerData.Pickups.clear();
        PlayerData.Player.Reset();
        BGsfx.LevelStartUp();
    }
    
    /**
     * Second setup phase. It resets the banner and target, clears session data, computes island
     * centres, loads the prepared sprites, spawns bosses or the event ship, then places the player
     * just off the last port. It also seeds the 3x3 area grid and spawns the surrounding eight
     * areas before unpausing the game.
     */
    public static void Start(){    	
    	levelUpTrigger = 20;
    		PlayerData.Player.target = null;
    		PlayerData.ReApplyImages();
    		EnemyBoss = null;
    	ClearData();
    	for (int i = 0; i < TotalIslands; i++) {
            // Island centres sit in the middle of their area cell: with AreaDim 1000, cell (12,
            // 11) gives (12500, 11500).
            float ox = Islands[i].x * AreaDim;
            ox += AreaDim / 2;
            float oy = Islands[i].y * AreaDim;
            oy += AreaDim / 2;
            IslandsLocations[i] = new PointF(ox, oy);            
        }
    	
    	if(OnMission) {
    		// Mission levels cycle through four background tiles, 7 to 10; level 5 gives 8.
    		selectedsea=(Port.ActiveMission.Level%4)+7;
	        Enemies = new ArrayList<Integer>();
	        for (int e = 0; e < MapAndAreas.Enemies[Port.ActiveMission.Level].length; e++) {
	        	// Any enemy type equal to 2 is moved to the front of the list, since SpawnMobs
	        	// treats Enemies.get(0) as its special first type.
	        	if (MapAndAreas.Enemies[Port.ActiveMission.Level][e] == 2) {
	        		Enemies.add(0, 2);
	        	} else {
	        		Enemies.add(MapAndAreas.Enemies[Port.ActiveMission.Level][e]);
	        	}
	        }
    		for (int i = 0; i < MapAndAreas.Loader[Port.ActiveMission.Level].length; i++) {
            	AnimationTemporary.Load(MapAndAreas.Loader[Port.ActiveMission.Level][i]);
            }
            for (int i = 0; i < MapAndAreas.Effects[Port.ActiveMission.Level].length; i++) {
            	AnimationTemporary.Load(MapAndAreas.Effects[Port.ActiveMission.Level][i]);
            	AttackEffect.SetAttackEffect(MapAndAreas.Effects[Port.ActiveMission.Level][i]);
            }
            ClearData();            
            // At most MaxBoss (3) bosses are created even if the level table lists more.
            int bcnt = MapAndAreas.BossType[Port.ActiveMission.Level].length < MaxBoss ? MapAndAreas.BossType[Port.ActiveMission.Level].length :MaxBoss;
			EnemyBoss = new Ship[bcnt];            
            // Bosses stand 0.6 of an area into the level's boss cell. The integer cast drops any
            // fraction of the table's cell position.
            float lx = 0.6f * AreaDim + (int)(MapAndAreas.BossArea[Port.ActiveMission.Level].x * AreaDim);
            float ly = 0.6f * AreaDim + (int)(MapAndAreas.BossArea[Port.ActiveMission.Level].y * AreaDim);
            for(int i = 0; i < EnemyBoss.length; i++){
            	EnemyBoss[i] = Ship.Spawn(MapAndAreas.BossType[Port.ActiveMission.Level][i], lx, ly);
            	// Boss 0 stays at the anchor, odd bosses move one ship dimension to the left and
            	// even ones one dimension to the right, so three bosses form a row.
            	int i1 = i == 0 ? 0 : i%2 == 0 ? EnemyBoss[i].Dimension : -EnemyBoss[i].Dimension;
            	EnemyBoss[i].Set(i1+lx, ly);
            }
    	} else {
    		selectedsea=8;
    		// Loads the sprites queued by Prepare's travel branch, then empties the list; a second
    		// Start without Prepare would load none.
    		for (Integer s : TravelSprites) {
    			AnimationTemporary.Load(s);
            }
    		for (int i = 0; i < Attacks.length; i++) {
    			AnimationTemporary.Load(Attacks[i]);
            }
    		for (int i = 0; i < Effects.length; i++) {
    			AnimationTemporary.Load(Effects[i]);
                AttackEffect.SetAttackEffect(Effects[i]);
                if(Effects[i] == AttackEffect.WHIRPOOL) {
                	// The player keeps its own whirlpool effect instance, which Draw uses when the
                	// player is trapped.
                	PlayerData.Player.whirpooltraped = AttackEffect.SetAttackEffect(AttackEffect.WHIRPOOL);
                }
            }
    		TravelSprites.clear();
    		if (PlayerData.CurrentEvent > 0) {
                AnimationTemporary.Load(Sea.EventShipType());
                SpawnEventShip();
            }
    	}
    	Vector2D v;
    	
    	if(OnMission) {
    		// On a mission the player starts on the side of the last port that faces the first
    		// boss; on travel the side is a random rotation from north.
    		Vector2D isl = new Vector2D(IslandsLocations[PlayerData.LastPort].x, IslandsLocations[PlayerData.LastPort].y);
    		v = Vector2D.SubVectors(EnemyBoss().Location, isl);
    		v.Normalize();
    	} else {
    		v = new Vector2D(Ship.north);
    		v.Rotate(RandomGenerator.NextRandom(0, 360));
    	}
    	PointF loc = new PointF(IslandsLocations[PlayerData.LastPort].x, IslandsLocations[PlayerData.LastPort].y);
        // The start point is pushed out from the island centre by half an island plus the player's
        // size. With scale 1 that is 250 units plus Dimension, so the player starts beside the
        // island.
        loc.x += v.x * (IsleDim / 2 + PlayerData.Player.Dimension);
        loc.y += v.y * (IsleDim / 2 + PlayerData.Player.Dimension);
        PlayerData.Player.Set(loc.x, loc.y);
        // Points the player relative to the port island.
        PlayerData.Player.ReverseTurnToPoint(IslandsLocations[PlayerData.LastPort].x, IslandsLocations[PlayerData.LastPort].y);
        lastarea = new Point(-100, -100);
        Mobs.clear();
        Treasures.clear();
        // Start seeds neighbors directly, so the first DetectArea sees the same block and spawns
        // nothing twice. The player's own area, index 0, gets no mobs.
        int tcol = (int) Math.floor((double) PlayerData.Player.Location.x / AreaDim);
        int trow = (int) Math.floor((double) PlayerData.Player.Location.y / AreaDim);
        for(int i = 0; i < 9; i++) {
            neighbors[i] = GetNewNeighborArea(i, tcol, trow);
        }
        for (int i = 1; i < 9; i++) {
            SpawnMobs(neighbors[i]);
        }        
        GxGame.ActiveInstance().Game().UnPauseGame();
        GameStateCollection.Instance().SetState(GameStateCollection.STATE_GAME);
        // Resets the arrival grace timer that DetectArea advances and Arrival checks.
        GameStart = 0;
        GxGame.ActiveInstance().prepared = 3;
    }    
    
    /**
     * True only when bosses exist and every boss in the array is GONE; one boss still present, or
     * no bosses at all, gives false.
     */
    public static boolean LevelVictory() {
    	boolean victory = true;
        if (EnemyBoss() != null){
        	int cnt = 0;
        	for (Ship b : EnemyBoss) {
        		cnt += b.Status == Ship.GONE ? 1 : 0;
        	}
        	if (EnemyBoss.length != cnt) {
        		victory = false;
        	}
        }
        else {
        	victory = false;
        }
        return victory;
    }
    
    public static boolean Fail() {
        return PlayerData.Player.Status == Ship.GONE;
    }

    /**
     * Removes ships that are GONE, that have reset their aggro, or that have no aggro and spawned
     * outside the current 3x3 block. The player's target is cleared first so it is never left
     * pointing at a removed ship. After each removal j steps back so the ship shifted into slot j
     * is checked.
     */
    public static void MobClearing() {
        try {
            for (int j = 0; j < Mobs.size(); j++) {
            	Ship c = Mobs.get(j);
                if (c.Status == Ship.GONE) {                   
                    if (PlayerData.Player.Target() == Mobs.get(j)) {
                        PlayerData.Player.ResetTarget();
                    }
                    Mobs.remove(j);
                    j--;
                } else if (c.Action == Ship.ACTION_AGGRORESET) {
                    if (PlayerData.Player.Target() == Mobs.get(j)) {
                        PlayerData.Player.ResetTarget();
                    }
                    Mobs.remove(j);
                    j--;
                } else if (!c.HasAggro()) {
                    boolean trashit = true;
                    for (int i = 0; i < 9; i++) {
                        Point area = neighbors[i];
                        if (Mobs.get(j).SpawnArea().Equals(area.x, area.y)) {
                            trashit = false;
                            break;
                        }
                    }
                    if (trashit) {
                        if (PlayerData.Player.Target() == Mobs.get(j)) {
                            PlayerData.Player.ResetTarget();
                        }
                        Mobs.remove(j);
                        j--;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * Maps 0 to 8 onto the 3x3 block: 0 is the centre, and 1 to 8 go (+1,+1), (0,+1), (-1,+1),
     * (-1,0), (-1,-1), (0,-1), (+1,-1), (+1,0). Any other index also gives the centre.
     */
    private static Point GetNewNeighborArea(int indx, int tcol, int trow) {
    	Point point;
        switch (indx) {            
            case 1:
                point=new Point(tcol + 1, trow + 1);
                break;
            case 2:
                point=new Point(tcol, trow + 1);
                break;
            case 3:
                point=new Point(tcol - 1, trow + 1);
                break;
            case 4:
                point=new Point(tcol - 1, trow);
                break;
            case 5:
                point=new Point(tcol - 1, trow - 1);
                break;
            case 6:
                point=new Point(tcol, trow - 1);
                break;
            case 7:
                point=new Point(tcol + 1, trow - 1);
                break;
            case 8:
                point=new Point(tcol + 1, trow);
                break;
            default:
                point=new Point(tcol, trow);
                break;
        }
        return point;
    }
    
    /**
     * Advances the arrival grace timer and checks for a boss encounter. When the player's area
     * changes, it builds the new 3x3 block and spawns only areas that were not in the old block.
     * Once a boss battle starts, all of this area work stops for the rest of the session.
     */
    public static void DetectArea(Vector2D location) {
        try {
        	GameStart+=Gdx.graphics.getDeltaTime();        	
            if (!bossbattle) {
                bossbattle = BossEngaged();
                if (bossbattle) {
                    PlayerData.Player.ResetTarget();
                    // Ordinary mobs are dropped and only the bosses stay in Mobs, each forced into
                    // aggression.
                    Mobs.clear();
                    for(int i = 0; i < EnemyBoss.length; i++){
                    	EnemyBoss[i].DoAggression();
                    	Mobs.add(EnemyBoss[i]);
                    }
                }
                Point[] nneighbors = new Point[9];
                int tcol = (int) Math.floor(location.x / AreaDim);
                int trow = (int) Math.floor(location.y / AreaDim);
                nneighbors[0] = new Point(tcol, trow);
                // Only an area change rebuilds the block; moving within one area costs just the
                // floor divisions.
                if (lastarea.x != nneighbors[0].x || lastarea.y != nneighbors[0].y) {
                    lastarea.set(nneighbors[0].x, nneighbors[0].y);
                    for (int i = 1; i < 9; i++) {
                        nneighbors[i] = GetNewNeighborArea(i, tcol, trow);
                    }
                    
                    for (int i = 1; i < 9; i++) {
                        boolean spawnit = true;
                        for (int j = 0; j < 9; j++) {
                            // Areas already in the old block are skipped, so crossing one boundary
                            // spawns only the new row or column of three.
                            if (nneighbors[i].Equals(neighbors[j].x, neighbors[j].y)) {
                                spawnit = false;
                                break;
                            }
                        }                        
                        if (spawnit) {
                            SpawnMobs(nneighbors[i]);
                        }
                    }
                    neighbors = nneighbors;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * True as soon as any boss counts the player within its aggression radius; without a boss
     * array it is false.
     */
    private static boolean BossEngaged() {
        if (EnemyBoss != null)
        	for (int i = 0; i < EnemyBoss.length; i++) {
	            if (EnemyBoss[i].AggresionRadius(PlayerData.Player)) {
	                return true;
	            }
        	}
        return false;
    }
    
    /**
     * Checks whether an island sits in the given area cell; SpawnMobs uses this so no ships spawn
     * in island areas.
     */
    public static boolean AreaHasIsland(Point area) {    	
    	boolean found;
        for (int i = 0; i < TotalIslands; i++) {
            if (Islands[i].Equals(area)) {
            	found = true;
                return found;
            }
        }
        found = false;
        return found;
    }
    
    /**
     * Fills one area with ships at up to 15 random local points spaced by 200 units (scaled),
     * offset by the area's world origin. Each loop also stops at the number of points returned and
     * at MaxMobs (50) total ships.
     */
    public static void SpawnMobs(Point ap) {
    	if (!AreaHasIsland(ap)) {
    		int col = ap.x;
    		int row = ap.y;
    		int quantity;
    		if (OnMission) {
    			// Per-level spawner row: [0] is a chance threshold against a 0 to 100 roll, [1]
    			// the extra count, and [2] and [3] the bounds of the normal count.
    			int rr = MapAndAreas.SpawnerInfo[Port.ActiveMission.Level][0];
    			int rc = MapAndAreas.SpawnerInfo[Port.ActiveMission.Level][1];
    			int smn = MapAndAreas.SpawnerInfo[Port.ActiveMission.Level][2];
    			int smx = MapAndAreas.SpawnerInfo[Port.ActiveMission.Level][3];
    			int ox = (int) (col * AreaDim);
    			int oy = (int) (row * AreaDim);
    			ArrayList<Point> rp = RandomGenerator.RandomPoints(15, 0, 0, (int) AreaDim, (int) AreaDim, (int)(200*Metric.scale));
    			int rockchance = RandomGenerator.NextRandom(0, 100);
                boolean generaterocks = false;
                if(rockchance < rr){
                	// When the roll is below the threshold, rc extra ships are added and the first
                	// rc slots use Enemies.get(0); the rest draw indices from 1 upward.
                	quantity = RandomGenerator.NextRandom(smn, smx) + rc;
                    generaterocks = true;
                }
                else {
                	quantity = RandomGenerator.NextRandom(smn, smx);
                }
    			for (int i = 0; i < quantity && i < rp.size() && Mobs.size() < MaxMobs; i++) {
    				int mobtype;
    				if(i < rc && generaterocks){
                        mobtype = Enemies.get(0);
                     } else {
                        mobtype = Enemies.get(RandomGenerator.NextRandom(1, Enemies.size()));
                     }
		    		int sx = rp.get(i).x;
		    		int sy = rp.get(i).y;
		    		Mobs.add(Ship.Spawn(mobtype, sx + ox, sy + oy, ap));
                }
    		} else {
    			// While an event is active, travel spawns nothing except the event ship in the
    			// event's area, where it joins Mobs already aggressive.
    			if (OnEvent) {
    				if (EventArea.Equals(ap)) {
    					Mobs.add(EventShip);
    					EventShip.DoAggression();
    				}
    			} else {
    				int ox = (int) (col * AreaDim);
    				int oy = (int) (row * AreaDim);
    				ArrayList<Point> rp = RandomGenerator.RandomPoints(15, 0, 0, (int) AreaDim, (int) AreaDim, (int)(200*Metric.scale));
    				boolean ispearl;
    				// A pearl carrier appears when a draw from the 0 to 100000 range falls below
    				// 6000; it spawns alone at the first random point, in place of a normal group.
    				ispearl = (RandomGenerator.NextRandom(0, 100000) < 6000 && !OnEvent);		
    					if (ispearl) {
    						int mobtype = PearlCarriers.get(RandomGenerator.NextRandom(0, PearlCarriers.size()));
    			    		int sx = rp.get(0).x;
    			    		int sy = rp.get(0).y;
    			    		Mobs.add(Ship.Spawn(mobtype, sx + ox, sy + oy, ap));
    				} else {
    					quantity = RandomGenerator.NextRandom(4, 7);
                                for (int i = 0; i < quantity && i < rp.size() && Mobs.size() < MaxMobs; i++) {
                                        int sx = rp.get(i).x;
                                        int sy = rp.get(i).y;
                                         int mobtype;
                                        // In a group of more than three, even slots take
                                        // Enemies.get(0) and odd slots a random type from index 1
                                        // on.
                                        if(quantity > 3) {
                                            if(i%2==0){
                                                mobtype = Enemies.get(0);
                                            } else {
                                                mobtype = Enemies.get(RandomGenerator.NextRandom(1, Enemies.size()));
                                            }
                                    } else {
                                        mobtype = Enemies.get(RandomGenerator.NextRandom(1, Enemies.size()));
                                    }
                                    Mobs.add(Ship.Spawn(mobtype, sx + ox, sy + oy, ap));
                            }
    				}
    			}
    		}
    	}
    }
    
    /**
     * Tiles the sea background with squares of the window width, centred on the tile that holds
     * the location, plus its eight neighbours. With width 800 and x = 1000, column 1 starts at 800
     * and its centre is 1200.
     */
    public static void DrawAreas(Vector2D location) {
        int dimension = GxGame.ActiveInstance().getWidth();
        int col = (int) Math.floor(location.x / GxGame.ActiveInstance().getWidth());
        int row = (int) Math.floor(location.y / GxGame.ActiveInstance().getWidth());
        int cx = col * dimension;
        int cy = row * dimension;
        int x = cx + dimension / 2;
        int y = cy + dimension / 2;
        DrawSubArea(x, y, dimension);
        DrawSubArea(x + dimension, y + dimension, dimension);
        DrawSubArea(x - dimension, y + dimension, dimension);
        DrawSubArea(x, y + dimension, dimension);
        DrawSubArea(x + dimension, y, dimension);
        DrawSubArea(x - dimension, y, dimension);
        DrawSubArea(x + dimension, y - dimension, dimension);
        DrawSubArea(x, y - dimension, dimension);
        DrawSubArea(x - dimension, y - dimension, dimension);
    }
    
    /**
     * Converts a tile centre to its top-left corner, shifts it by Screen, and draws it only when
     * the square overlaps the window.
     */
    private static void DrawSubArea(int x, int y, int dimension) {
        Vector2D sloc = new Vector2D(x - dimension / 2, y - dimension / 2);
        float dx = sloc.x - Screen.x;
        float dy = sloc.y - Screen.y;
        if (dimension + dx >= 0 && dimension + dy >= 0 && dx <= GxGame.ActiveInstance().getWidth() && dy <= GxGame.ActiveInstance().getHeight()) {
            Rectangle draw = new Rectangle(dx, dy, dimension, dimension);
            TextureGenerator.Draw(Animator.ToolItem(selectedsea), draw);
        }
    }
    
    /**
     * Tests a 400-unit (scaled) square around each island against the visible world box. Because
     * of the break, at most one island is drawn per frame, the first overlapping one in table
     * order.
     */
    public static void DrawIslands() {
        float dim = 400*Metric.scale;
        for (int i = 0; i < TotalIslands; i++) {
            Vector2D maxVertex = new Vector2D(IslandsLocations[i].x + dim / 2, IslandsLocations[i].y + dim / 2);
            Vector2D minVertex = new Vector2D(IslandsLocations[i].x - dim / 2, IslandsLocations[i].y - dim / 2);
            if (minScreen.x <= maxVertex.x && minScreen.y <= maxVertex.y && maxScreen.x >= minVertex.x && maxScreen.y >= minVertex.y) {
                Vector2D sloc = new Vector2D(IslandsLocations[i].x - dim / 2, IslandsLocations[i].y - dim / 2);
                float dx = sloc.x - Screen.x;
                float dy = sloc.y - Screen.y;
                Animator.DrawIsland(i, dx, dy, dim);
                break;
            }            
        }
    }
        
    /**
     * Chooses an event area at one of the four diagonal corners two cells from the last port's
     * island, picking low or high on each axis from the parity of a random roll. It redraws while
     * the corner holds an island, then sets the event ship's spawn point at that area's centre and
     * clears the toolbox destination.
     */
    public static void StartEvent(int event) {
        int x;
        int y;
        boolean spawnhere = true;
        int lx = Islands[PlayerData.LastPort].x - 2;
        int ly = Islands[PlayerData.LastPort].y - 2;
        int ux = Islands[PlayerData.LastPort].x + 2;
        int uy = Islands[PlayerData.LastPort].y + 2;
        do {
            if ((RandomGenerator.NextRandom(1, 8) % 2) == 0) {
                x = lx;
            } else {
                x = ux;
            }
            if ((RandomGenerator.NextRandom(1, 8) % 2) == 0) {
                y = ly;
            } else {
                y = uy;
            }
            Point area = new Point(x, y);
            spawnhere = true;
            for (int i = 0; i < TotalIslands; i++) {
                if (Islands[i].Equals(area)) {
                    spawnhere = false;
                    break;
                }
            }
        } while (!spawnhere);
        ToolBox.Destination = -1;
        EventType = event;
        EventArea = new Point(x, y);
        EventShipLocation = new PointF(EventArea.x * AreaDim + AreaDim / 2, EventArea.y * AreaDim + AreaDim / 2);
        OnEvent = true;
    }
    
    /**
     * Grants the reward for the current event type and then clears the event so it is not granted
     * twice. Ship events unlock an upgrade at the Dock. The Merman Lord gives 2 or 3 pearls on
     * easy or normal and one black pearl on hard, updating PlayerData and Achievement together.
     */
    public static void GetEventBonus() {
        if (PlayerData.CurrentEvent != 0) {
            switch (EventType) {
                case EVENT_RED_CORSAIR:
                    Dock.UpgradeShip = new ShipUpgrading(EVENT_RED_CORSAIR);
                    OnEvent = false;
                    EventShip = null;
                    PlayerData.CurrentEvent = 0;
                    break;
                case EVENT_BLACK_RIPPER:
                    Dock.UpgradeShip = new ShipUpgrading(EVENT_BLACK_RIPPER);
                    OnEvent = false;
                    EventShip = null;
                    PlayerData.CurrentEvent = 0;
                    break;
                case EVENT_VETERAN_SMITH:
                    Dock.UpgradeShip = new ShipUpgrading(EVENT_VETERAN_SMITH);
                    OnEvent = false;
                    EventShip = null;
                    PlayerData.CurrentEvent = 0;
                    break;                
                case EVENT_MERMANLORD:
                    if (Difficulty.Level == Difficulty.EASY){
                        PlayerData.Pearls += 2;
                        Achievement.Pearls += 2;
                    }
                    else if (Difficulty.Level == Difficulty.NORMAL){
                        PlayerData.Pearls += 3;
                        Achievement.Pearls += 3;
                    }
                    else if (Difficulty.Level == Difficulty.HARD) {
                        PlayerData.BlackPearls += 1;
                        Achievement.BlkPearls += 1;
                    }
                    OnEvent = false;
                    EventShip = null;
                    PlayerData.CurrentEvent = 0;
                    OldCaptain.StoreEventAction(1);
                    break;
            }
        }
    }
    
    /**
     * Builds the victory text for the current event; an event type with no case here yields the
     * empty string.
     */
    public static String GetEventMessage() {
        String s = "";
        switch (EventType) {
            case EVENT_MERMANLORD:{
                String bonus;
                if(Difficulty.Level == Difficulty.HARD){
                	bonus = "a Black Pearl";
                } else {
                	bonus = "some Pearls";
                }
                s = "Congratulations!\n\nYou managed to defeat an Merman Lord." +
                        "This beast was carrying " + bonus + ".";
                break;
            }
            case EVENT_RED_CORSAIR:
                s = "Congratulations!\n\nYou managed to defeat the Infamous Red Corsair, as reward" +
                        " you get the design of this ship and you can construct it at any Dock.";
                break;
            case EVENT_BLACK_RIPPER:
                s = "Congratulations!\n\nYou managed to defeat the Black Terror of the Seas, as reward" +
                        " you get the design of this ship and you can construct it at any Dock.";
                break;
            case EVENT_VETERAN_SMITH:
                s = "Congratulations!\n\nYou managed to defeat the Veteran Smith, as reward" +
                        " you get the design of this ship and you can construct it at any Dock.";
                break;
            }
        return s;
    }
    /**
     * An event counts as complete when its ship's status is SANKED; the event ship must exist,
     * since its status is read directly.
     */
    public static boolean EventComplete() {
    	boolean complete = false;
        switch (EventType) {
            case EVENT_RED_CORSAIR:
            case EVENT_BLACK_RIPPER:
            case EVENT_VETERAN_SMITH:
            case EVENT_WAR_FRIGATE:
            case EVENT_MERMANLORD:
                if (EventShip.Status == Ship.SANKED) {
                    complete = true;
                }
                break;
        }
        return complete;
    }
    
    /**
     * Maps the event type to a ship kind, or -1 for types with no case here.
     */
    public static int EventShipType() {
    	int i;
    	switch (EventType) {
        case EVENT_RED_CORSAIR:
            i = Ship.RACKAM;
            break;
        case EVENT_BLACK_RIPPER:
            i = Ship.THE_RIPPER;
            break;
        case EVENT_VETERAN_SMITH:
            i = Ship.VETERAN;
            break;
        case EVENT_MERMANLORD:
            i = Ship.MERMAN_LORD;
            break;
        default:
            i =-1;
            break;
        }
    	return i;
    }
    
    /**
     * Spawns the event ship at the location from StartEvent only for a positive ship type, so
     * StartEvent must have run first.
     */
    public static void SpawnEventShip() {
        int mobtype = EventShipType();
    	if(mobtype > 0) {
            EventShip = Ship.Spawn(mobtype, EventShipLocation.x, EventShipLocation.y, EventArea);
    	}
    }
    
    /**
     * Returns the index of the island whose 205-unit (scaled) arrival circle the player touches,
     * or -1. For the first 0.7 seconds after Start it always returns -1, so the player placed
     * beside the port island does not dock at once. A hit also ends any active event and sets the
     * toolbox destination.
     */
    public static int Arrival() {
        if (GameStart < 0.7f){
            return -1;
        } else
        {
            float dim = 410*Metric.scale;
            for (int i = 0; i < TotalIslands; i++) {
                Circle arrival = new Circle(new Vector2D(IslandsLocations[i].x, IslandsLocations[i].y), dim / 2);
                if(SimpleCollision.CircleCollision(arrival, PlayerData.Player.CollisionCircle())) {
                    OnEvent = false;
                    ToolBox.Destination = i;
                    return i;
                }
            }
            return -1;
        }
    }

}
