package mivalia.ahoy;

/**
 * Static setup helpers. They write gameplay attributes onto the player's ship in PlayerData and
 * onto enemy Ship objects keyed by ship type.
 */
public class Spawner {

    /**
     * Sets only the player's radius and behaviour flags, not resources. It can be reapplied
     * without refilling Timber, Armor or Saltpeter.
     */
    public static void PlayerAttributes() {
        // Dividing by 4f keeps the fraction, so a Dimension of 130 gives 32.5. The quarter matches
        // the isship types in SetShip.
        PlayerData.Player.Radious = PlayerData.Player.Dimension / 4f;
        PlayerData.Player.DoesWhirpool = false;
        PlayerData.Player.isship = true;
        PlayerData.Player.IsMovable = true;
        PlayerData.Player.usestemporaryanimation = false; //player doesnt have temp animations
        PlayerData.Player.usessequence = true; //uses sequences
        PlayerData.Player.CBType = CannonBall.CB_CANNONBALL;
        PlayerData.Player.StaticTargetable = false; //dont use special targeting
        PlayerData.Player.AggroReset = false; //dont reset aggro
        PlayerData.Player.SankObstacle = true; //will create whirpools on sank
    }

    /**
     * Applies the flags first and then the starting resources. Use this rather than
     * PlayerAttributes alone when the resources must be reset as well.
     */
    public static void SpawnPlayerAttributes() {
        PlayerAttributes();

        PlayerData.Player.Timber = 200;//start with full resources
        PlayerData.Player.Armor = 20;
        PlayerData.Player.Saltpeter = 20;
    }

    /**
     * Reconfigures an existing Ship in place from its ShipType. Any field a case leaves unassigned
     * keeps whatever the ship held before. ImpactDamage, the Scatter fields, IsTower and
     * PearlCarrier are each skipped by some cases, and the default case skips even more.
     */
    public static void SetShip(Ship mob) { //overrides an existing ship's attributes instead of instantiating a new ship at each spawn
        // Every case ends in break. Without one, the next type's block would run too, overwrite
        // this type's values and append that type's timed events as well.
        switch (mob.ShipType) {
            // The stationary types (2, 9 and 26) all pair ACTION_STATIC with IsMovable false and
            // usessequence false, and each passes 0 as the first NpcSpecs argument. Keep these
            // together when adding another stationary type.
            case Ship.ROCK:
                mob.Action = Ship.ACTION_STATIC; //stay still always
                // The scaled size is cast to int and truncated. With Metric.scale at 1.33, 40
                // becomes 53.2 and is stored as 53, and the half-size Radious below is then 26.5.
                mob.Dimension = (int) (40 * Metric.scale);
                // Only this case uses the two-argument NpcSpecs; the other types pass seven or
                // nine arguments.
                mob.Rank.NpcSpecs(0, 1);
                // Life and Recruit read Rank.ShipLife and Rank.Crew, so in every case they come
                // after Rank.NpcSpecs. Placed above it, they would read whatever Rank held before
                // this type's numbers were set.
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery 
                mob.Efficiency();

                // Radious is derived from Dimension, so it must stay below the Dimension
                // assignment. Types with isship false use half the Dimension; types with isship
                // true, and the player, use a quarter. A Dimension of 60 gives 30 here but 15 for
                // an isship type.
                mob.Radious = mob.Dimension / 2f;
                // Every type here starts with Timber, Armor and Saltpeter at 0. Only the player
                // spawns with resources.
                mob.Timber = 0;
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = false;
                // All types in SetShip set usestemporaryanimation true. Only the player and the
                // default case leave it false.
                mob.usestemporaryanimation = true; //uses cannon shot sprite for shooting
                mob.usessequence = false;
                mob.CBType = CannonBall.CB_CANNONBALL;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; // change aggro any time
                mob.SankObstacle = true; //create whirpool
                mob.PearlCarrier = false; // doesnt respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with
                break;

            case Ship.SHARK:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                // With Metric.scale at 1.5 this gives 120, and the half-size Radious below gives
                // 60.
                mob.Dimension = (int) (80f * Metric.scale);
                mob.Rank.NpcSpecs(8, Difficulty.DifficultyModifier(15)); //HP and combat 
                mob.Life(mob.Rank.ShipLife);
                // ImpactDamage is assigned only in cases 3, 5, 7, 15, 16, 17, 18, 19, 23, 28 and
                // 30. The other cases leave the ship's earlier value in place.
                mob.ImpactDamage = Difficulty.DifficultyModifier(10);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_WATERGUN;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; // change aggro any time
                mob.SankObstacle = false; // wont generate whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with


                // Nothing in this method empties mob.timed; every case only appends to it. If the
                // same ship is reconfigured again and the list is not cleared first, its earlier
                // events stay alongside the new ones.
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CHASE, 0));
                break;
            case Ship.PIRATES:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (120f * Metric.scale);
                mob.Rank.NpcSpecs(10, Difficulty.DifficultyModifier(25), Difficulty.DifficultyModifier(10), 30, 3000, 1, 50); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                // isship is true for this type, so Radious is a quarter of Dimension. With
                // Metric.scale at 1.5, 120 becomes 180 and the radius is 45.
                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_CANNONBALL;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; //change aggro regularly (fully survivalist AI)
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with


                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));
                break;
            case Ship.KRAKEN:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (200f * Metric.scale);
                mob.Rank.NpcSpecs(9, Difficulty.DifficultyModifier(220), Difficulty.DifficultyModifier(20), 40, 3000, 100, 0, 6, 1); //HP, HP per level, base combat, combat per level, type of animation
                mob.ImpactDamage = Difficulty.DifficultyModifier(20);
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = true;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_CLAW;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = false; //wont create whirpool
                // Every type with PearlCarrier true (5, 7, 17, 18, 19, 23 and 28) also sets
                // AggroReset false and SankObstacle false, and none of them sets Scatter values.
                mob.PearlCarrier = true; //from this on, those ships respect seige rules


                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CHASE, 0));

                break;
            case Ship.HOOK:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (200f * Metric.scale);
                mob.Rank.NpcSpecs(12, Difficulty.DifficultyModifier(180), Difficulty.DifficultyModifier(18), 40, 3000, 100, 0, 6, Difficulty.DifficultyModifier(1000)); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_HUGE;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; // fully survivalist AI
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));

                break;
            case Ship.MOBY:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                // Some types scale their size by Metric.vunit and others by Metric.scale, and the
                // choice does not follow size. Keep the factor a type already uses when changing
                // its Dimension.
                mob.Dimension = (int) (200f * Metric.vunit);
                mob.Rank.NpcSpecs(10, Difficulty.DifficultyModifier(240), Difficulty.DifficultyModifier(4), 40, 3000, 100, 0, 2, 1); //HP, HP per level, base combat, combat per level, type of animation
                mob.ImpactDamage = Difficulty.DifficultyModifier(25);
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_WATERGUN;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = false; // wont create whirpool
                mob.PearlCarrier = true; //from this on, those ships respect seige rules


                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_WATERS1, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_TIDAL, 5));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));
                break;
            case Ship.RAIDER:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (120f * Metric.scale);
                mob.Rank.NpcSpecs(12, Difficulty.DifficultyModifier(25), Difficulty.DifficultyModifier(15), 35, 4000, 1, Difficulty.DifficultyNoScaleModifier(20)); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_CANNONBALL;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; //change aggro regularly (fully survivalist AI)
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_RAID, 0));
                break;
            case Ship.ROYAL_BASE:
                mob.Action = Ship.ACTION_STATIC; //stay still always
                mob.Dimension = (int) (250f * Metric.scale);
                mob.Rank.NpcSpecs(0, Difficulty.DifficultyModifier(280), Difficulty.DifficultyModifier(20), //final boss not vulnerable to DC
                        120, 3500, 100, 0, 6, 1000); //HP, HP per level, base combat, combat per level, type of animation
                mob.Life(mob.Rank.ShipLife);
                // The second Recruit argument is 5 for types 9, 20, 24, 26, 27 and 32. It depends
                // on difficulty for 29 and is 1 for every other type.
                mob.Recruit(mob.Rank.Crew, 5); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage... 
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = false;
                mob.usestemporaryanimation = true;
                mob.usessequence = false;
                mob.CBType = CannonBall.CB_HUGE;
                mob.StaticTargetable = true; //use special targeting
                mob.AggroReset = false; //keep aggro
                mob.SankObstacle = true; //create whirpool
                mob.PearlCarrier = false; // doesnt respect seige rules
                // Only this case and case 26 set IsTower, and both set it true. No case here sets
                // it back to false, so a reused ship keeps the flag.
                mob.IsTower = true; //boss


                // Case 26 adds the same ATTACK_DEATHRING, 0, 50 event, so both tower types share it.
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_DEATHRING, 0, 50));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_FIRERAY, 12, 7));
                break;
            case Ship.RACKAM:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (170f * Metric.vunit);
                mob.Rank.NpcSpecs(12, Difficulty.DifficultyModifier(260), Difficulty.DifficultyModifier(15), 40, 4000, 100, 0, 3, Difficulty.DifficultyModifier(20)); //HP, HP per level, base combat, combat per level, type of animation
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_HUGE;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = true;  // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, 10, 8));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));
                break;
            case Ship.MERMAN:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (80f * Metric.scale);
                mob.Rank.NpcSpecs(10, Difficulty.DifficultyModifier(25), Difficulty.DifficultyModifier(3), 30, 3000, 3, 3); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_TRIDENT;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; //change aggro regularly (fully survivalist AI)
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_TRIDENT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));

                break;
            case Ship.ROYAL_BRIG:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (130f * Metric.scale);
                mob.Rank.NpcSpecs(12, Difficulty.DifficultyModifier(35), Difficulty.DifficultyModifier(10), 30, 2000, 2, Difficulty.DifficultyModifier(20)); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_CANNONBALL;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; //change aggro regularly (fully survivalist AI)
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));
                break;
            case Ship.ROYAL_CAPTAIN:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (240f * Metric.vunit);
                mob.Rank.NpcSpecs(14, Difficulty.DifficultyModifier(320), Difficulty.DifficultyModifier(18), 40, 4000, 100, 0, 3, Difficulty.DifficultyNoScaleModifier(80)); //HP, HP per level, base combat, combat per level, type of animation
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_HUGE;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, 11, 10));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_FIRERAY, 22, 5));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));

                break;
            case Ship.CHIN_FON:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (240f * Metric.vunit);
                mob.Rank.NpcSpecs(12, Difficulty.DifficultyModifier(350), Difficulty.DifficultyModifier(18), 40, 4000, 80, 0, 3, Difficulty.DifficultyNoScaleModifier(80)); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_HUGE;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules


                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_ROCKET, 15));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));

                break;
            case Ship.DEVOURER_1:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (110f * Metric.scale);
                mob.Rank.NpcSpecs(11, Difficulty.DifficultyModifier(20), Difficulty.DifficultyModifier(5), 30, 3000, 1, 1); //HP, HP per level, base combat, combat per level
                mob.Life(mob.Rank.ShipLife);
                mob.ImpactDamage = Difficulty.DifficultyModifier(15);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_WATERGUN;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; //change aggro regularly (fully survivalist AI)
                mob.SankObstacle = false; // wont create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_WATERS1, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CHASE, 0));

                break;
            case Ship.SEABEAST:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (130f * Metric.scale);
                mob.Rank.NpcSpecs(12, Difficulty.DifficultyModifier(45), Difficulty.DifficultyModifier(15), 30, 3000, 1, 1); //HP, HP per level, base combat, combat per level, type of animation Shipclass_Type9
                mob.Life(mob.Rank.ShipLife);
                mob.ImpactDamage = Difficulty.DifficultyModifier(15);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_SLASH;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; //change aggro regularly (fully survivalist AI)
                mob.SankObstacle = false; // wont create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CHASE, 0));

                break;
            case Ship.SEA_DRAGON:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (260f * Metric.vunit);
                mob.Rank.NpcSpecs(11, Difficulty.DifficultyModifier(400), Difficulty.DifficultyModifier(5), 40, 4500, 100, 0, 3, 1); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.ImpactDamage = Difficulty.DifficultyModifier(20);
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = true;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_SLASH;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; // fully survivalist AI
                mob.SankObstacle = false; // wont create a whirpool
                mob.PearlCarrier = true; //from this on, those ships respect seige rules


                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_WATERS1, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_WATERBLAST, 11, 7));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));

                break;
            case Ship.SCYLLA:
                mob.Action = Ship.ACTION_IDDLE; //fight and follow
                mob.Dimension = (int) (250f * Metric.vunit);
                mob.Rank.NpcSpecs(7, Difficulty.DifficultyModifier(350), Difficulty.DifficultyModifier(8), 40, 5000, 100, 0, 3, 1); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.ImpactDamage = Difficulty.DifficultyModifier(10);
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_WATERGUN;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = false; // wont create a whirpool
                mob.PearlCarrier = true; //from this on, those ships respect seige rules

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_WATERS1, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_SPEED, 20, 4));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));

                break;
            case Ship.NINGEN:
                mob.Action = Ship.ACTION_IDDLE; //fight and follow
                mob.Dimension = (int) (250f * Metric.vunit);
                mob.Rank.NpcSpecs(11, Difficulty.DifficultyModifier(400), Difficulty.DifficultyModifier(15), 45, 3000, 100, 0, 2, 1); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.ImpactDamage = Difficulty.DifficultyModifier(20);
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_SLASH;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = false; // wont create a whirpool
                mob.PearlCarrier = true; //from this on, those ships respect seige rules

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_BURST, 10, 1));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CHASE, 0));

                break;
            case Ship.ROYAL_ARMADA:
                mob.Action = Ship.ACTION_IDDLE; //fight and follow
                mob.Dimension = (int) (180f * Metric.vunit);
                mob.Rank.NpcSpecs(14, Difficulty.DifficultyModifier(220), Difficulty.DifficultyModifier(15), 40, 2700, 100, 0, 2, 150); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 5); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_HUGE;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, 10, 5));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_FIRERAY, 12, 7));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_ROCKET, 17));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));

                break;
            case Ship.ROYAL_SHIP:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (150f * Metric.scale);
                mob.Rank.NpcSpecs(12, Difficulty.DifficultyModifier(70), Difficulty.DifficultyModifier(15), 35, 3000, 2, Difficulty.DifficultyNoScaleModifier(30)); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_CANNONBALL;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; //change aggro regularly (fully survivalist AI)
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_RAID, 0));
                break;
            case Ship.THE_RIPPER:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (180f * Metric.vunit);
                mob.Rank.NpcSpecs(14, Difficulty.DifficultyModifier(350), Difficulty.DifficultyModifier(15), 40, 2200, 100, 0, 2, 150); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_HUGE;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, 8, 6));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_ROCKET, 15));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));
                break;
            case Ship.MERMAN_LORD:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (250f * Metric.vunit);
                mob.Rank.NpcSpecs(12, Difficulty.DifficultyModifier(430), Difficulty.DifficultyModifier(15), 60, 3100, 100, 0, 2, 1); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.ImpactDamage = Difficulty.DifficultyModifier(15);
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_TRIDENT_HUGE;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = false; // wont create a whirpool
                mob.PearlCarrier = true; //from this on, those ships respect seige rules

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_TRIDENT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_BURST, 15, 1));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_TIDAL, 10));
                // This is the only TimedEvent here built with a fifth argument, and that argument
                // comes from Difficulty.
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_WATERBLAST, 12, 8, Difficulty.DifficultyModifier(6)));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CHASE, 0));

                break;
            case Ship.GREYBEARD:
                mob.Action = Ship.ACTION_IDDLE; //move and fight
                mob.Dimension = (int) (180f * Metric.vunit);
                mob.Rank.NpcSpecs(14, Difficulty.DifficultyModifier(350), Difficulty.DifficultyModifier(10), 40, 2500, 100, 0, 3, Difficulty.DifficultyModifier(50)); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 5); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_SCATTER;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                // Types that split into 2 pieces use a fixed ScatterPower of 2. Types with 3 or 5
                // pieces (24, 25, 26, 27, 31 and 32) take ScatterPower from Difficulty instead.
                mob.ScatterPieces = 5; //splits into 5 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = Difficulty.DifficultyModifier(6); //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, 15, 5));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_FIRERAY, 10, 7));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_RAID, 0));
                break;
            case Ship.CAPTAIN_GEORGE:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (180f * Metric.vunit);
                mob.Rank.NpcSpecs(14, Difficulty.DifficultyModifier(400), Difficulty.DifficultyModifier(15), 40, 2700, 100, 0, 4, 150); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;

                mob.CBType = CannonBall.CB_HUGE;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; // fully survivalist AI
                mob.SankObstacle = true;// will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 5; //splits into 5 parts...
                mob.ScatterTrigger = 1.1f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = Difficulty.DifficultyModifier(6); //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISCATTER, 10, 10));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_ROCKET, 20));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));
                break;
            case Ship.STRONGHOLD:
                mob.Action = Ship.ACTION_STATIC; //stay still always
                mob.Dimension = (int) (280f * Metric.scale);
                mob.Rank.NpcSpecs(0, Difficulty.DifficultyModifier(420), Difficulty.DifficultyModifier(20), 150, 3000, 100, 0, 8, 5000);
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 5); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = false;
                mob.usestemporaryanimation = true;
                mob.usessequence = false;
                mob.CBType = CannonBall.CB_SCATTER;
                mob.StaticTargetable = true; //use special targeting
                mob.AggroReset = false; // keep aggro
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules
                mob.IsTower = true;

                mob.ScatterPieces = 5; //splits into 5 parts...
                mob.ScatterTrigger = 1.1f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = Difficulty.DifficultyModifier(8); //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_DEATHRING, 0, 50));
                // The second argument comes from Difficulty.ReverseDifficultyModifier rather than
                // a constant, so this event's numbers change with difficulty. The same holds for
                // the other ReverseDifficultyModifier events.
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, Difficulty.ReverseDifficultyModifier(4), 7));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_ROCKET, Difficulty.ReverseDifficultyModifier(30)));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_FIRERAY, Difficulty.ReverseDifficultyModifier(14), 7));
                break;
            case Ship.ROYAL_DESTROYER:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (150f * Metric.vunit);
                mob.Rank.NpcSpecs(14, Difficulty.DifficultyModifier(130), Difficulty.DifficultyModifier(11), 40, 3200, 100, 0, 3, Difficulty.DifficultyModifier(150)); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 5); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_SCATTER;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; // fully survivalist AI
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 5; //splits into 5 parts...
                mob.ScatterTrigger = 1.8f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = Difficulty.DifficultyModifier(4); //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, Difficulty.ReverseDifficultyModifier(10), 5));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_ROCKET, Difficulty.ReverseDifficultyModifier(20)));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));
                break;
            case Ship.MEGALODON:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (280f * Metric.vunit);
                mob.Rank.NpcSpecs(13, Difficulty.DifficultyModifier(800), Difficulty.DifficultyModifier(6), Difficulty.DifficultyModifier(40), 3000, 100, 20, 4, 1); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.ImpactDamage = Difficulty.DifficultyModifier(23);
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_WATERGUN;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = false; // wont create a whirpool
                mob.PearlCarrier = true; //from this on, those ships respect seige rules


                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_WATERS1, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_TIDAL, 10));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_FRENZY, Difficulty.ReverseDifficultyModifier(18), 30));

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CHASE, 0));
                break;
            case Ship.ELITE_RAIDER:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (160f * Metric.scale);
                mob.Rank.NpcSpecs(14, Difficulty.DifficultyModifier(80), Difficulty.DifficultyModifier(15), 40, 3000, 3, Difficulty.DifficultyNoScaleModifier(45)); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                // This is the only type whose second Recruit argument depends on difficulty rather
                // than being a fixed 1 or 5.
                mob.Recruit(mob.Rank.Crew, Difficulty.DifficultyNoScaleModifier(2)); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_CANNONBALL;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; //change aggro regularly (fully survivalist AI)
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_RAID, 0));

                break;
            case Ship.TROGLODYTE:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (80f * Metric.scale);
                mob.Rank.NpcSpecs(14, Difficulty.DifficultyModifier(50), Difficulty.DifficultyModifier(10), 35, 2500, 3, 1); //HP, HP per level, base combat, combat per level, type of animation
                mob.Life(mob.Rank.ShipLife);
                mob.ImpactDamage = Difficulty.DifficultyModifier(20);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_SLASH;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; //change aggro regularly
                mob.SankObstacle = false; // wont create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 2; //splits into 2 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = 2; //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_IMPACT, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CHASE, 0));

                break;

            case Ship.ROCKETBOAT:
                mob.Action = Ship.ACTION_IDDLE; //follow and fight
                mob.Dimension = (int) (160f * Metric.scale);
                mob.Rank.NpcSpecs(14, Difficulty.DifficultyModifier(80), Difficulty.DifficultyModifier(7), 40, 4000, 1, Difficulty.DifficultyNoScaleModifier(45)); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 1); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_SCATTER;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = true; //change aggro regularly (fully survivalist AI)
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 3; //splits into 3 parts...
                mob.ScatterTrigger = 2.0f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = Difficulty.DifficultyModifier(3); //how much HP they start with


                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_ROCKET, 7));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));

                break;
            case Ship.VETERAN:
                mob.Action = Ship.ACTION_IDDLE; //fight and follow
                mob.Dimension = (int) (180f * Metric.vunit);
                mob.Rank.NpcSpecs(14, Difficulty.DifficultyModifier(320), Difficulty.DifficultyModifier(20), 40, 3500, 100, 0, 3, Difficulty.DifficultyModifier(500)); //HP, HP per level, base combat, combat per level, type of animation comprlex enough for 4 directions
                mob.Life(mob.Rank.ShipLife);
                mob.Recruit(mob.Rank.Crew, 5); //set initial crew and artillery
                mob.Efficiency();

                mob.Radious = mob.Dimension / 4f;
                mob.Timber = 0; //in the case of mobile ships timber is loot to pilage...
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = true;
                mob.IsMovable = true;
                mob.usestemporaryanimation = true;
                mob.usessequence = true;
                mob.CBType = CannonBall.CB_SCATTER;
                mob.StaticTargetable = false; //dont use special targeting
                mob.AggroReset = false; //fully survivalist AI
                mob.SankObstacle = true; // will create a whirpool
                mob.PearlCarrier = false; //from this on, those ships respect seige rules

                mob.ScatterPieces = 5; //splits into 5 parts...
                mob.ScatterTrigger = 1.2f; //when resources times this value exceeds damage taken. 
                mob.ScatterPower = Difficulty.DifficultyModifier(6); //how much HP they start with

                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_CANNON, 0));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_MULTISHOT, 15, 5));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_ROCKET, Difficulty.ReverseDifficultyModifier(25)));
                mob.timed.add(new TimedEvent(mob, Ship.ATTACK_EVADE, 0));
                break;
            // This branch sets no Action, Dimension, CBType, PearlCarrier, IsTower, ImpactDamage
            // or Scatter value. It calls no NpcSpecs, Life, Recruit or Efficiency and adds no
            // timed events, so all of those keep what the ship already had.
            default: //unknown types get generic static attributes
                // Dimension is not assigned in this branch, so the radius comes from the ship's
                // existing Dimension. A Dimension of 0 gives a Radious of 0.
                mob.Radious = mob.Dimension / 2f;
                mob.Timber = 0;
                mob.Armor = 0;
                mob.Saltpeter = 0;
                mob.DoesWhirpool = false;
                mob.isship = false;
                mob.IsMovable = false;
                mob.usestemporaryanimation = false;
                mob.usessequence = false;
                mob.StaticTargetable = false;
                mob.AggroReset = true;
                mob.SankObstacle = false;
                break;
        }
    }

}
