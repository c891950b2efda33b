/*
 * Holds one ship's combat stats and cannon state, turns them into derived values and spawns
 * projectiles into Sea. Base stats come from PlayerSpecs or NpcSpecs, and upgrade levels come from
 * UpgradeShip or Load. EvaluateMixed folds both into range and Damage, which the firing methods
 * read. Update adds frame time to a shared launch timer; Ready compares it with CannonReload, and
 * the firing methods that pass that check reset it to zero. Save and Load write and read the
 * upgradable values as key/value int pairs through ByteConverter.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class ShipRank {
    /**
     * Public stats read by other classes. Damage is derived by EvaluateMixed and overwritten on
     * each call, and CannonReload is in milliseconds.
     */
    public int Crew;
    public int Damage;
    public int CannonAccuracy;
    public int CannonCritical;
    public int ShipSpeed;
    public int ShipLife;
    public int CannonShots;
    public int CannonReload;
    public int CrewRank;

    /** minimum values for the ship stats */
    public static final int MinCarpenter = 1;
    public static final int MinShipSpeed = 10;
    public static final int MinShipDamage = 10;
    public static final int MinShipLife = 250;
    public static final int MinShipRange = 20;
    public static final int MinCannonReload = 2000;
    public static final int MinCannonAccuracy = 75;
    public static final int MinCannonCritical = 5;
    public static final int MinCannonRange = 0;
    /**
     * MinCrewRank also seeds CannonShots in SaveClear and the shots argument of the two-argument
     * NpcSpecs, while MinCarpenter seeds that overload's crew.
     */
    public static final int MinCrewRank = 1;

    /**
     * Save writes a fixed 32 ints, i.e. 16 key/value slots, with key k at index 2k and its value
     * at 2k+1. Key 2 is skipped, so the used slots are at indices 0, 2, 6, 8 up to 16, and indices
     * 4, 5 and 18 to 31 stay zero.
     */
    private static final int SAVDATA            = 32;
    private static final int SAV_CREW           = 0;    // 0 , Crew
    private static final int SAV_CREWRANK       = SAV_CREW + 1; // 1
    private static final int SAV_CANNONCRITICAL = SAV_CREWRANK + 2; // 3
    private static final int SAV_CANNONSHOTS    = SAV_CANNONCRITICAL + 1; // 4
    private static final int SAV_CANNONDAMAGE   = SAV_CANNONSHOTS + 1; // 5
    private static final int SAV_CANNONRELOAD   = SAV_CANNONDAMAGE + 1; // 6
    private static final int SAV_CANNONRANGE    = SAV_CANNONRELOAD + 1; // 7
    private static final int SAV_CANNONACCURACY = SAV_CANNONRANGE + 1; // 8

    /**
     * Cost tables indexed by upgrade level minus one and read only by AffordUpgrade. They start
     * null, and while a table is null AffordUpgrade reports false for that type.
     */
    public static int[] UpgradeCostRange = null;
    public static int[] UpgradeCostReload = null;
    public static int[] UpgradeCostAccuracy = null;
    public static int[] UpgradeCostCannons = null;
    public static int[] UpgradeCostCannonBalls = null;

    /**
     * Per-level steps used by UpgradeShip: level L gives L times the step, added to or taken from
     * the stat's base. UpgradeDamage is a percent bonus and UpgradeReload is in milliseconds.
     */
    private static final int UpgradeRange       = 1;
    private static final int UpgradeReload      = 200;
    private static final int UpgradeAccuracy    = 4;
    private static final int UpgradeDamage      = 10;
    private static final int UpgradeCritical    = 2;
    private static final int UpgradeCrewRank    = 1;

    // ship upgrades
    public static final int CannonDamageImprovement     = 1;
    /**
     * Upgrade type codes shared by UpgradeShip, CanUpgrade and AffordUpgrade; crew rank uses the
     * separate private code 11, for which AffordUpgrade has no cost table.
     */
    public static final int CannonAccuracyImprovement   = 2;
    public static final int CannonRangeImprovement      = 3;
    public static final int CannonReloadImprovement     = 4;
    public static final int CannonCriticalImprovement   = 5;
    
    private static final int CrewRankImprovement        = 11;
    
    // upgrade limits
    private static final int MaxCannonDamage    = 50;
    /**
     * Caps applied by UpgradeShip and tested by CanUpgrade. MaxCannonReload works as a floor,
     * since reload goes down with each level: 1000 ms is the fastest value reachable.
     */
    private static final int MaxCannonAccuracy  = 95;
    private static final int MaxCannonRange     = 5;
    private static final int MaxCannonReload    = 1000;
    private static final int MaxCannonCritical  = 15;
    private static final int MaxCrewRank        = 5;
    
    // these are used to serialize and modify the ship properties
    private int cannondamage;
    /**
     * cannondamage is a percent bonus over shipdamage. rangecannon is the upgrade range added to
     * the hull's rangeship, and range holds that sum after EvaluateMixed, in the unit that
     * Metric.ToPixels converts.
     */
    private int rangecannon;
    private int rangeship;
    private int shipdamage;
    private int range;
    
    /**
     * time accumulated since the last launch
     */
    private float launch;

    /**
     * Writes the slot count followed by all 32 ints. Only crew and the upgradable cannon values
     * are stored; speed, life, hull damage and hull range are left to PlayerSpecs after loading.
     */
    public void Save(FileOutputStream file)
    {
        int[] data = new int[SAVDATA];  // key/value pairs
        int i;
        for (i = 0; i < SAVDATA; i++)
        {
            data[i] = 0;
        }
        // Each slot stores its own key before its value, so Load dispatches on the key rather than
        // on the position.
        data[SAV_CREW * 2]                  = SAV_CREW;
        data[SAV_CREW * 2 + 1]              = Crew;
        data[SAV_CREWRANK * 2]              = SAV_CREWRANK;
        data[SAV_CREWRANK * 2 + 1]          = CrewRank;
        data[SAV_CANNONCRITICAL * 2]        = SAV_CANNONCRITICAL;
        data[SAV_CANNONCRITICAL * 2 + 1]    = CannonCritical;
        data[SAV_CANNONSHOTS * 2]           = SAV_CANNONSHOTS;
        data[SAV_CANNONSHOTS * 2 + 1]       = CannonShots;
        data[SAV_CANNONDAMAGE * 2]          = SAV_CANNONDAMAGE;
        data[SAV_CANNONDAMAGE * 2 + 1]      = cannondamage;
        data[SAV_CANNONRELOAD * 2]          = SAV_CANNONRELOAD;
        data[SAV_CANNONRELOAD * 2 + 1]      = CannonReload;
        data[SAV_CANNONRANGE * 2]           = SAV_CANNONRANGE;
        data[SAV_CANNONRANGE * 2 + 1]       = rangecannon;
        data[SAV_CANNONACCURACY * 2]        = SAV_CANNONACCURACY;
        data[SAV_CANNONACCURACY * 2 + 1]    = CannonAccuracy;

        // The length prefix lets Load size its array from the stream.
        ByteConverter.WriteInteger(file, SAVDATA);
        for (i = 0; i < SAVDATA; i++)
        {
            ByteConverter.WriteInteger(file, data[i]);
        }
    }
    
    /**
     * Puts the five cannon upgrade values back to their level-zero values. CrewRank, range and
     * Damage are not touched, so EvaluateMixed is needed before range drops.
     */
    public void ResetToOne()
    {
        rangecannon     = MinCannonRange;
        CannonReload    = MinCannonReload;
        CannonAccuracy  = MinCannonAccuracy; 
        cannondamage    = 0;
        CannonCritical  = MinCannonCritical;
    }

    /**
     * Reads a block written by Save. SaveClear runs first, so any key missing from the stream
     * keeps its default. range and Damage are not recomputed here and stay 0 until EvaluateMixed
     * runs, for example through PlayerSpecs.
     */
    public void Load(FileInputStream file)
    {
        int datasz      = ByteConverter.ReadInteger(file);
        int[] data      = new int[datasz];

        SaveClear();
        int i;
        for (i = 0; i < datasz; i++)
        {
            data[i] = ByteConverter.ReadInteger(file);
        }

        // Pairs are walked two at a time; keys not in the switch are ignored.
        for (i = 0; i < datasz; i += 2)
        {
            switch (data[i + 0])
            {
                case SAV_CREW:
                    // The zero-filled unused slots also read as key 0 (SAV_CREW), for example the
                    // pair at index 4. The index check stops those from overwriting Crew with 0,
                    // so only the pair at index 0 sets it.
                    if (i == SAV_CREW * 2) Crew = data[i + 1];
                    break;
                case SAV_CREWRANK:
                    CrewRank = data[i + 1];
                    break;
                case SAV_CANNONCRITICAL:
                    CannonCritical = data[i + 1];
                    break;
                case SAV_CANNONSHOTS:
                    CannonShots = data[i + 1];
                    break;
                case SAV_CANNONDAMAGE:
                    cannondamage = data[i + 1];
                    break;
                case SAV_CANNONRELOAD:
                    CannonReload = data[i + 1];
                    break;
                case SAV_CANNONRANGE:
                    rangecannon = data[i + 1];
                    break;
                case SAV_CANNONACCURACY:
                    CannonAccuracy = data[i + 1];
                    break;
            }
        }
    }

    /**
     * resets all the data to the default values
     */
    private void SaveClear()
    {
        // CannonShots starts at MinCrewRank, i.e. one shot, which also keeps the 90 / CannonShots
        // and 360 / CannonShots divisions in the firing methods away from zero.
        Crew = 0;
        range = 0;
        Damage = 0;
        cannondamage = 0;
        rangecannon = MinCannonRange;
        rangeship = MinShipRange;
        CannonShots = MinCrewRank;
        CannonReload = MinCannonReload;
        CannonAccuracy = MinCannonAccuracy; // in %
        shipdamage  = MinShipDamage;
        CannonCritical = MinCannonCritical; // in %
        ShipSpeed = MinShipSpeed;
        ShipLife = MinShipLife;
        launch = 5;
        CrewRank = MinCrewRank;
    }

    /**
     * Squared range in pixels, for comparing with squared distances without a square root.
     */
    public float SquareCannonRange()
    {
        float prange    = Metric.ToPixels(range);
        return prange * prange;
    }

    public int CannonMeterRange()
    {
        return range;
    }

    /**
     * Truncates the pixel range to a whole number but returns it as a float, e.g. 43.7 becomes
     * 43.0.
     */
    public float CannonRange()
    {
        float prange = Metric.ToPixels(range);  // range in cell
        return (int)(prange);
    }

    /**
     * Starts from the SaveClear defaults; range and Damage remain 0 until a specs method or
     * EvaluateMixed runs.
     */
    public ShipRank()
    {
        SaveClear();
    }

    /**
     * true when the time accumulated since the last launch exceeds the reload time
     */
    public boolean Ready()
    {
        // CannonReload is in milliseconds, so 1400 ms needs launch above 1.4 s. Because the
        // comparison is strict, a launch of exactly 1.4 is not yet ready.
        float cd = CannonReload / 1000.0f;
        return launch > cd;
    }
    
    /**
     * time to cool-down
     */
    public float CoolDown()
    {
        return CannonReload / 1000.0f;
    }

    /**
     * sets player specs according to the current ship
     */
    public void PlayerSpecs()
    {
        // Arguments are speed, damage, life, crew and hull range, and an unlisted ship index
        // leaves the previous hull stats in place. Example: ship 2 gives rangeship 26, and with
        // rangecannon 3, range becomes 29.
        switch (PlayerData.CurrentShip)
        {
            case 0:
                PlayerSpecs(10,	20,	250,	20,	22);
                break;
            case 1:
                PlayerSpecs(12,	25,	450,	50,	25);
                break;
            case 2:
                PlayerSpecs(13,	32,	600,	100,26);
                break;
            case 3:
                PlayerSpecs(14,	39,	800,	150,28);
                break;
            case 4:
                PlayerSpecs(15,	46,	900,	250,30);
                break;
        }
        // Recomputes range and Damage so the new hull values reach the firing methods.
        EvaluateMixed();
    }

    public int StatDamage()
    {
        // Hull damage scaled by the percent bonus and truncated. For example, shipdamage 25 with
        // cannondamage 30 gives 25 * 130 / 100 = 32.5, returned as 32.
        return (int)((shipdamage * (cannondamage + 100.0f)) / 100.0f);
    }

    public void EvaluateMixed()
    {
        // Must run after any change to shipdamage, cannondamage, rangeship or rangecannon. Damage
        // is rounded rather than truncated, so the 32.5 case gives Damage 33 while StatDamage
        // gives 32.
        range   = rangecannon + rangeship;
        float d = (shipdamage * (cannondamage + 100.0f)) / 100.0f;
        Damage  = Math.round(d);
    }
    
    public void EvaluateEfficiency(float efficiency)
    {
        // Always restarts from the unscaled value, so repeated calls do not compound; e.g. Damage
        // 33 at efficiency 0.5 becomes 16.
        EvaluateMixed();
        Damage = (int)(Damage * efficiency);
    }

    /**
     * assign ship stats in a meaningful order
     * 
     * @param speed 
     */
    private void PlayerSpecs(int speed, int damage, int life, int crew, int range)
    {
        // Only hull values are set here; cannon upgrades, CannonShots and CrewRank keep what Load
        // or UpgradeShip gave them.
        ShipSpeed = speed;
        shipdamage = damage;
        Crew = crew;
        rangeship = range;
        ShipLife = life;
    }

    /**
     * for non player ships - npc
     * 
     * @param speed
     * @param life 
     */
    public void NpcSpecs(int speed, int life)
    {
        // Fills the rest by position: damage 0, range MinShipRange, reload MinCannonReload,
        // accuracy and critical at their minimums, one shot (MinCrewRank) and one crew
        // (MinCarpenter).
        NpcSpecs(speed, life, 0, MinShipRange, MinCannonReload, MinCannonAccuracy, MinCannonCritical, MinCrewRank, MinCarpenter);
    }

    /**
     * for non player ships - npc
     * 
     * @param speed
     * @param life
     * @param damage
     * @param range
     * @param CannonReload
     * @param shots
     * @param crew 
     */
    public void NpcSpecs(int speed, int life, int damage, int range, int CannonReload, int shots, int crew)
    {
        // Accuracy and critical take their minimums.
        NpcSpecs(speed, life, damage, range, CannonReload, MinCannonAccuracy, MinCannonCritical, shots, crew);
    }

    /**
     * for non player ships - npc
     * 
     * @param speed
     * @param life
     * @param damage
     * @param range
     * @param CannonReload
     * @param CannonAccuracy
     * @param CannonCritical
     * @param shots
     * @param crew 
     */
    public void NpcSpecs(int speed, int life, int damage, int range, int CannonReload, int CannonAccuracy, int CannonCritical, int shots, int crew)
    {
        // Parameter names shadow the fields, hence the this. prefixes. cannondamage and
        // rangecannon are not set here, so on a fresh instance they stay 0, range equals the range
        // argument and Damage equals damage.
        ShipSpeed = speed;
        ShipLife = life;
        rangeship = range;
        shipdamage = damage;
        this.CannonReload = CannonReload;
        this.CannonAccuracy = CannonAccuracy;
        this.CannonCritical = CannonCritical;
        this.Crew = crew;
        // CrewRank is forced to the minimum whatever the arguments are.
        CrewRank = MinCrewRank;
        CannonShots = shots;

        EvaluateMixed();
    }

    public void Update()
    {
        // Adds frame time in seconds; the timer goes back to zero only when a firing method sets
        // launch to 0.
        launch += Gdx.graphics.getDeltaTime();
    }

    public void UpgradeShip(int upgradetype, int ammount)
    {
        // ammount is the absolute level, not an increment: each case recomputes the stat from its
        // base plus level times step, then clamps it. Unknown types change nothing, but
        // EvaluateMixed still runs.
        switch (upgradetype)
        {
            case CannonDamageImprovement:
                // Level 3 gives a 30 percent bonus; level 6 would give 60 and is capped at 50.
                cannondamage = ammount * UpgradeDamage;
                if (cannondamage > MaxCannonDamage)
                {
                    cannondamage = MaxCannonDamage;
                }
                break;
            case CannonAccuracyImprovement:
                // Level 3 gives 75 + 12 = 87, and level 5 reaches the 95 cap exactly.
                CannonAccuracy = (ammount * UpgradeAccuracy) + MinCannonAccuracy;
                if (CannonAccuracy > MaxCannonAccuracy)
                {
                    CannonAccuracy = MaxCannonAccuracy;
                }
                break;
            case CannonRangeImprovement:
                // One unit per level, capped at 5 units added to the hull range.
                rangecannon = (ammount * UpgradeRange);
                if (rangecannon > MaxCannonRange)
                {
                    rangecannon = MaxCannonRange;
                }
                break;
            case CannonReloadImprovement:
                // Reload shrinks by 200 ms per level: level 3 gives 1400 ms, while level 6 would
                // give 800 and is raised to the 1000 floor.
                CannonReload = (MinCannonReload - (ammount * UpgradeReload));
                if (CannonReload < MaxCannonReload)
                {
                    CannonReload = MaxCannonReload;
                }
                break;
            case CannonCriticalImprovement:
                // The base 5 equals MinCannonCritical; level 4 gives 13 and level 5 reaches the 15
                // cap.
                CannonCritical = (ammount * UpgradeCritical) + 5;
                if (CannonCritical > MaxCannonCritical)
                {
                    CannonCritical = MaxCannonCritical;
                }
                break;
            case CrewRankImprovement:
                // Level 2 gives rank 3, and rank is capped at 5.
                CrewRank = (ammount * UpgradeCrewRank) + MinCrewRank;
                if (CrewRank > MaxCrewRank)
                {
                    CrewRank = MaxCrewRank;
                }
                break;
        }
        // Recomputed so that a range or damage upgrade takes effect on the next shot.
        EvaluateMixed();
    }

    /**
     * shoots a cannon ball towards the target
     * 
     * @param h
     * @param attacker
     * @param target 
     */
    public void Launch(boolean h, Ship attacker, Ship target)
    {
        // Player ships get extra range from PlayerData.Range() on top of range, both in the unit
        // InRange converts to pixels.
        float brange = 0;
        if(attacker.ShipType==Ship.PLAYER)
        {
           brange = PlayerData.Range();
        }
        
        // Fires only when reloaded and in range. launch resets only when a shot is fired, so a
        // blocked call leaves the timer running.
        if (Ready() && InRange(attacker.Location, target.Location, range + brange))
        {
            SFX.PlaySFX(SFX.SFXCannon);
            launch = 0;
            // Copies of both locations are used, so the subtraction and normalization work on new
            // vectors.
            Vector2D tl = target.Location;
            Vector2D t  = new Vector2D(tl.x, tl.y);
            Vector2D s  = new Vector2D(attacker.Location.x, attacker.Location.y);
            Vector2D tdir = Vector2D.SubVectors(t, s);
            Vector2D cdir = tdir.Normalize();
            
            // add chance to miss!
            int acc = (int)(attacker.Rank.CannonAccuracy * attacker.Efficiency);
            // Hit chance is the attacker's accuracy scaled by its efficiency and truncated, e.g.
            // 87 at 0.5 gives 43. It reads attacker.Rank, not this instance.
            if(RandomGenerator.Chance(acc)==false)
            {
                // A miss turns the shot by NextRandom(15, 70) degrees. The direction is positive
                // only when the attacker's y is an even whole number, otherwise negative.
                float missed = (attacker.Location.y % 2 == 0 ? 1.0f : -1.0f) * RandomGenerator.NextRandom(15, 70);
                cdir.Rotate(missed);
            }
            
            Sea.AddCannonBall(
                    new CannonBall(h, 
                    attacker, 
                    attacker.Location,
                    cdir, 
                    CannonBall.CB_CANNONBALL, 
                    0.0f, 
                    0, 
                    false));
        }
    }
    
    /**
     * shoots a rocket at the location of target
     * 
     * @param h
     * @param attacker
     * @param target 
     */
    public void Rocket(boolean h, Ship attacker, Ship target)
    {
        // Range is 1.5 times range, with no reload check and no launch reset, so a rocket can fire
        // on every call while the target is in range; e.g. range 29 allows 43.5.
        if (InRange(attacker.Location, target.Location, 1.5f * range))
        {
            SFX.PlaySFX(SFX.SFXCannon);
            Vector2D tl = target.Location;
            Vector2D t  = new Vector2D(tl.x, tl.y);
            Vector2D s  = new Vector2D(attacker.Location.x, attacker.Location.y);
            Vector2D tdir = Vector2D.SubVectors(t, s);
            Vector2D cdir = tdir.Normalize();
            
            // add chance to miss!
            int acc = (int)(attacker.Rank.CannonAccuracy * attacker.Efficiency);
            // Same miss rule as Launch.
            if(RandomGenerator.Chance(acc)==false)
            {
                float missed = (attacker.Location.y % 2 == 0 ? 1.0f : -1.0f) * RandomGenerator.NextRandom(15, 70);
                cdir.Rotate(missed);
            }
            
            Sea.AddCannonBall(new CannonBall(h, attacker, attacker.Location, cdir, CannonBall.CB_ROCKET, 0, 0, false));
        }
    }

    /**
     * for more than 1 shots
     * fires a spread of shots towards the target
     * 
     * @param h
     * @param attacker
     * @param target 
     */
    public void Shoot(boolean h, Ship attacker, Ship target)
    {
        if (Ready() && InRange(attacker.Location, target.Location, range))
        {
            attacker.Action = Ship.ACTION_BOMBING;
            // The sound is skipped only for the slash and trident types.
            if (attacker.CBType != CannonBall.CB_SLASH && attacker.CBType != CannonBall.CB_TRIDENT && attacker.CBType != CannonBall.CB_TRIDENT_HUGE)
            {
                SFX.PlaySFX(SFX.SFXCannon);
            }
            // Random side for the 0 to 30 degree offset applied to the whole spread.
            int sign = 1;
            if (RandomGenerator.NextRandom(0, 100) < 50)
            {
                sign = -1;
            }
            // The aim is snapped to one of eight compass directions before the random offset, so
            // the spread is not aimed exactly at the target.
            Vector2D origin = DirectFire(attacker.Location, target);
            if (origin != null)
            {
                origin.Rotate(RandomGenerator.NextRandom(0, 30) * sign);
                launch = 0;
                // Integer step, which needs CannonShots of at least 1. The first ball goes
                // straight, then balls alternate negative and positive turns at growing multiples:
                // with 4 shots the step is 22, giving offsets 0, -22, +22 and -44.
                int rotated = 90 / CannonShots;
                int rindx   = 1;
                for (int i = 0; i < CannonShots; i++)
                {
                    if (i % 2 == 0)
                    {
                        sign = 1;
                    }
                    else
                    {
                        sign = -1;
                    }
                    // Each ball gets its own copy of origin, so rotating one does not shift the
                    // others.
                    Vector2D cdir = new Vector2D(origin);
                    if (i > 0)
                    {
                        cdir.Rotate(sign * rotated * rindx);
                        if (sign > 0)
                        {
                            // rindx grows only after the positive side, so each negative/positive
                            // pair shares the same multiple.
                            rindx++;
                        }
                    }
                    
                    // the cannon ball starts from the middle of the ship
                    Vector2D originate = new Vector2D(attacker.Location.x, attacker.Location.y);
                    
                    Sea.AddCannonBall(new CannonBall(h, 
                            attacker, 
                            originate, 
                            cdir,
                            attacker.CBType,
                            0,
                            0,
                            false));
                }
            }
        }
    }

    /**
     * fires grapeshots of the given type in all directions once the cannons are reloaded
     * 
     * @param h
     * @param attacker
     * @param target
     * @param cannonBallType
     */
    public boolean TimedGrapes(boolean h, final Ship attacker, final Ship target, int cannonBallType)
    {
        Vector2D start = attacker.Location;
        // Like Shoot, this uses Ready and resets launch, but it fires an even ring in all
        // directions rather than an aimed spread.
        if (Ready() && InRange(start, target.Location, range))
        {
            launch = 0;    
            attacker.Action = Ship.ACTION_BOMBING;
            
            // Even spacing round the circle, e.g. 6 shots gives 60 degrees. The ring starts from
            // north turned by a random 0 to 100 degrees, so the gaps shift between volleys.
            int rotated = 360 / CannonShots;
            Vector2D cdir = new Vector2D(Ship.north);
            int rot = RandomGenerator.NextRandom(0, 100);
            cdir.Rotate(rot);
            for (int i = 0; i < CannonShots; i++)
            {
                if (i > 0)
                {
                    // A fresh copy for each ball, turned one more step from the previous ball.
                    cdir = new Vector2D((cdir));
                    cdir.Rotate(rotated);
                }
                // not jagor ballista multishot
                if (cannonBallType != CannonBall.CB_CLAW)
                {
                    // The multi-cannon sound plays once per ball, except for claw shots.
                    SFX.PlaySFX(SFX.SFXMultiCannon);
                }
               
                Sea.AddCannonBall(new CannonBall(h, 
                        attacker, 
                        start, 
                        cdir, 
                        cannonBallType, 
                        0, 
                        0, 
                        false));
            }
            // true tells the caller that a volley was fired.
            return true;
        }
        return false;
    }

    /**
     * shoots multiple guns
     * 
     * @param h
     * @param attacker
     * @param target
     * @param shots
     * @param isready 
     */
    public boolean Grapes(boolean h, final Ship attacker, final Ship target, int shots, boolean isready)
    {
        // Uses the attacker's own projectile type.
        return Grapes(h, attacker, target, shots, isready, attacker.CBType);
    }

    /**
     * shoots multiple guns
     * 
     * @param h
     * @param attacker
     * @param target
     * @param shots
     * @param isready
     * @param cannonBallType 
     */
    public boolean Grapes(boolean h, final Ship attacker, final Ship target, int shots, boolean isready, int cannonBallType)
    {
        Vector2D start = attacker.Location;
        // Readiness comes from the caller's isready rather than Ready(), and launch is not reset,
        // so the caller controls the timing.
        if (isready && InRange(start, target.Location, range))
        {
            attacker.Action = Ship.ACTION_BOMBING;
            // shots must be at least 1; spacing works as in TimedGrapes, e.g. 8 shots at 45
            // degrees apart.
            int rotated = 360 / shots;
            Vector2D cdir = new Vector2D(Ship.north);
            int rot = RandomGenerator.NextRandom(0, 100);
            cdir.Rotate(rot);
            for (int i = 0; i < shots; i++)
            {
                if (i > 0)
                {
                    cdir = new Vector2D((cdir));
                    cdir.Rotate(rotated);
                }
                // not jagor ballista multishot
                if (cannonBallType != CannonBall.CB_CLAW)
                {
                    SFX.PlaySFX(SFX.SFXMultiCannon);
                }
               
                Sea.AddCannonBall(new CannonBall(h, 
                        attacker, 
                        start, 
                        cdir, 
                        cannonBallType, 
                        0, 
                        0, 
                        false));
            }
            return true;
        }
        return false;
    }

    /**
     * shoots at 360 degrees in all possible ways
     * 
     * @param start 
     * @param attacker 
     */
    public void Scatter(final Vector2D start, final Ship attacker)
    {
        // No range check, no reload check and no launch reset. Pieces spread evenly around start,
        // e.g. ScatterPieces 8 gives 45 degrees, which needs ScatterPieces of at least 1.
        int rotated = 360 / attacker.ScatterPieces;
        Vector2D cdir = new Vector2D(Ship.north);
        int rot = RandomGenerator.NextRandom(0, 100);
        cdir.Rotate(rot);
        for (int i = 0; i < attacker.ScatterPieces; i++)
        {
            if (i > 0)
            {
                cdir = new Vector2D((cdir));
                cdir.Rotate(rotated);
            }
            
            // The explosion sound plays once per piece.
            SFX.PlaySFX(SFX.SFXExplosion);
            
            // The first constructor argument here is not passed in but derived: it is true for any
            // non-player attacker.
            Sea.AddCannonBall(new CannonBall(
                    (attacker.ShipType != Ship.PLAYER), 
                    attacker, 
                    start, 
                    cdir, 
                    CannonBall.CB_SCATTERPIECE, 
                    0, 
                    0, 
                    false));
        }
    }
    
    /**
     * shoots a burst towards the target
     * 
     * @param h
     * @param attacker
     * @param target 
     */
    public void Burst(boolean h, Ship attacker, Ship target)
    {
        // Only range is checked: there is no reload test, no launch reset and no sound, so a burst
        // can go alongside other shots.
        if (InRange(attacker.Location, target.Location, range))
        {
            Vector2D tl = target.Location;
            Vector2D t  = new Vector2D(tl.x, tl.y);
            Vector2D s  = new Vector2D(attacker.Location.x, attacker.Location.y);
            Vector2D tdir = Vector2D.SubVectors(t, s);
            Vector2D cdir = tdir.Normalize();
            Sea.AddCannonBall(new CannonBall(
                    h,
                    attacker,
                    attacker.Location,
                    cdir,
                    CannonBall.CB_BURST,
                    0,
                    0,
                    false));
        }
    }

    /**
     * more than 1 shots
     * shoots lines of water jets
     * 
     * @param h
     * @param attacker
     * @param target 
     */
    public void Waves(boolean h, final Ship attacker, final Ship target)
    {
        if (Ready() && InRange(attacker.Location, target.Location, range))
        {
            SFX.PlaySFX(SFX.SFXWaterGun);
            Vector2D origin = DirectFire(attacker.Location, target);
            if (origin != null)
            {
                launch = 0;
                // The spread step is NextRandom(20, 90) divided by CannonShots (at least 1) with
                // integer division, e.g. 60 over 3 shots gives 20.
                int rotated = RandomGenerator.NextRandom(20, 90) / CannonShots;
                for (int i = 0; i < CannonShots; i++)
                {
                    int sign = 1;
                    if (RandomGenerator.NextRandom(0, 100) < 50)
                    {
                        sign = -1;
                    }
                    // Four balls per line, all sharing the line's direction.
                    for (int j = 0; j < 4; j++)
                    {
                        Vector2D cdir = new Vector2D(origin);
                        if (i > 0)
                        {
                            cdir.Rotate(sign * rotated * i);
                        }
                        // The offset from the ship grows with j squared times (ball size + 2), so
                        // the four balls sit at 0, 1, 4 and 9 such units along the line.
                        Vector2D originate = new Vector2D(
                                attacker.Location.x + (j * cdir.x) * (j * (CannonBall.CannonBallSize(CannonBall.CB_WATERGUN) + 2.0f)), 
                                attacker.Location.y + (j * cdir.y) * (j * (CannonBall.CannonBallSize(CannonBall.CB_WATERGUN) + 2.0f))
                                );
                        Sea.AddCannonBall(new CannonBall(
                                h,
                                attacker,
                                originate,
                                cdir,
                                CannonBall.CB_WATERGUN,
                                0,
                                0,
                                false));
                    }
                }
            }
        }
    }

    /**
     * 1 shots
     * launches a tidal wave towards the target
     * 
     * @param h
     * @param attacker
     * @param target 
     */
    public void Tidal(boolean h, final Ship attacker, final Ship target)
    {
        // There is no range or reload check, but launch is reset, so shots gated by Ready wait a
        // full reload after a tidal wave.
        SFX.PlaySFX(SFX.SFXTidal);
        Vector2D dir = Vector2D.SubVectors(target.Location, attacker.Location);
        dir.Normalize();
        float angle = (float) Math.toDegrees(Vector2D.RotationAngle(Ship.north, dir));
        if(angle < 0)
        {
            angle += 360;
        }
        launch = 0;
        Sea.AddCannonBall(new CannonBall(
                h,
                attacker,
                attacker.Location,
                dir,
                CannonBall.CB_TIDAL,
                0,
                0,
                true));
    }

    /**
     * 1 shots
     * sends a line of n fire blasts towards the target
     * 
     * @param h
     * @param attacker
     * @param target
     * @param ammount 
     */
    public void Fireblast(boolean h, final Ship attacker, final Ship target, int ammount)
    {
        Vector2D dir = Vector2D.SubVectors(target.Location, attacker.Location);
        SFX.PlaySFX(SFX.SFXFire);
        dir.Normalize();
        // The spacing between blasts is 80 percent of a fireball's size in pixels.
        float dimension = 0.8f * Metric.ToPixels(CannonBall.CannonBallSize(CannonBall.CB_FIREBALL));
        
        // ammount balls are placed one spacing apart, the first already one spacing ahead of the
        // ship. The float argument steps by 0.12 per ball: 0, 0.12, 0.24 and so on.
        for(int i = 0; i < ammount; i++)
        {
            Vector2D location = new Vector2D(
                    attacker.Location.x + (dir.x * dimension) * (i + 1), 
                    attacker.Location.y + (dir.y * dimension) * (i + 1));
            
            Sea.AddCannonBall(new CannonBall(
                    h, 
                    attacker, 
                    location, 
                    dir, 
                    CannonBall.CB_FIREBALL, 
                    (0.12f) * i, 
                    0, 
                    false));
        }
    }

    /**
     * launches n water blasts with the given damage
     * 
     * @param h
     * @param attacker
     * @param target
     * @param damage
     * @param ammount 
     */
    public void Waterblast(boolean h, final Ship attacker, final Ship target, int ammount, int damage)
    {
        Vector2D dir = Vector2D.SubVectors(target.Location, attacker.Location);
        dir.Normalize();
        CannonBall blast;
        SFX.PlaySFX(SFX.SFXWaterBlast);
        for(int i = 0; i < ammount; i++)
        {
            // Each blast starts at (0, 0) and receives its index i along with the 0.12 step; its
            // damage field is then overwritten with the given damage.
            blast = new CannonBall(
                    h, 
                    attacker, 
                    new Vector2D(0, 0), 
                    dir, 
                    CannonBall.CB_WATERBLAST, 
                    (0.12f) * i,
                    i,
                    false);
            blast.damage = damage;
            Sea.AddCannonBall(blast);
        }
    }

    /**
     * check crew can fire at target
     * 
     * @param attacker
     * @param target
     */
    public boolean TargetInRange(Ship attacker, Ship target)
    {
        // Same range test the firing methods use, without the reload check or the player range
        // bonus.
        return InRange(attacker.Location, target.Location, range);
    }

    /**
     * returns true if destination is within range of the start point
     * 
     * @param start
     * @param destination
     * @param range
     */
    private boolean InRange(Vector2D start, Vector2D destination, float range)
    {
        float prange = Metric.ToPixels(range);
        // range here is the parameter, not the field. It is converted to pixels and compared
        // squared with the squared distance, and a target exactly on the edge counts as in range.
        return (prange * prange) >= Vector2D.SquaredDistance(start, destination);
    }

    /**
     * returns the closest of the 8 compass directions towards the target
     * 
     * @param start
     * @param target
     */
    private Vector2D DirectFire(Vector2D start, Ship target)
    {
        Vector2D dir    = Vector2D.SubVectors(target.Location, start);
        float angle     = (float) Math.toDegrees(Vector2D.RotationAngle(Ship.north, dir));
        if(angle < 0)
        {
            angle += 360;
        }
        // angles close to 360 wrap around to north
        int indx = Math.round(angle / 45.0f) % 8;
        // The index steps by 45 degrees: 100 degrees gives 2.22, rounded to 2, east; 350 gives
        // 7.78, rounded to 8 and wrapped to 0, north. Each result is a new copy, so callers can
        // rotate it freely.
        return indx == 0 ? new Vector2D(Ship.north)
                : indx == 1 ? new Vector2D(Ship.northeast)
                : indx == 2 ? new Vector2D(Ship.east)
                : indx == 3 ? new Vector2D(Ship.southeast)
                : indx == 4 ? new Vector2D(Ship.south)
                : indx == 5 ? new Vector2D(Ship.southwest)
                : indx == 6 ? new Vector2D(Ship.west)
                : indx == 7 ? new Vector2D(Ship.northwest)
                : null;
    }

    public boolean CanUpgrade(int type)
    {
        // Mirrors the caps in UpgradeShip: true while the stat is below its cap, or for reload
        // while it is still above the 1000 ms floor. Unknown types give false.
        switch(type)
        {
            case CannonDamageImprovement: return cannondamage < MaxCannonDamage;
            case CannonAccuracyImprovement: return CannonAccuracy < MaxCannonAccuracy;
            case CannonRangeImprovement: return rangecannon < MaxCannonRange;
            case CannonReloadImprovement: return CannonReload > MaxCannonReload;
            case CannonCriticalImprovement: return CannonCritical < MaxCannonCritical;
            case CrewRankImprovement: return CrewRank < MaxCrewRank;
        } 
        return false;
    }

    /**
     * use this method to see if the player can afford the upgrade
     * 
     * @param upgradetype
     * @param level
     */
    public static boolean AffordUpgrade(int upgradetype, int level)
    {
        // level is 1-based, so level 1 reads index 0. Critical is priced from
        // UpgradeCostCannonBalls and damage from UpgradeCostCannons. A null table or a level
        // outside the table throws, which is caught and printed, and false is returned; crew rank
        // and unknown types also give false.
        try
        {
            switch (upgradetype)
            {
                case CannonDamageImprovement:
                    return (PlayerData.PlayerMoney() >= UpgradeCostCannons[level -1]);
                case CannonAccuracyImprovement:
                    return (PlayerData.PlayerMoney() >= UpgradeCostAccuracy[level -1]);
                case CannonRangeImprovement:
                    return (PlayerData.PlayerMoney() >= UpgradeCostRange[level -1]);
                case CannonReloadImprovement:
                    return (PlayerData.PlayerMoney() >= UpgradeCostReload[level -1]);
                case CannonCriticalImprovement:
                    return (PlayerData.PlayerMoney() >= UpgradeCostCannonBalls[level -1]);
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return false;
    }
}
