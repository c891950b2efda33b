/*
 * Keeps a temporary, index-based animation registry in four static lists. frames holds loaded
 * textures, animations holds int arrays of indices into frames in playback order, sequences holds
 * int arrays of indices into animations, and map ties a game type to an entry ID. Prepare(type)
 * hands each texture path for a type to TextureGenerator.TempLoadTexture without touching the
 * lists, while Load(type) opens the same paths, appends the textures and builds the index arrays
 * and the map entry. Callers turn a type into an ID with MyAnimationId, then read or draw through
 * the sequence-level or the animation-level accessors, depending on which list that type's ID
 * points into. SetUp must run first, and Clear empties every list, so IDs obtained before it point
 * at nothing or at later loads.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

/**
 * All members are static, so the whole program shares one registry and there is no per-instance
 * state.
 */
public class AnimationTemporary{
    
    /**
     * Textures in load order; every index stored in animations points here, so entries are only
     * appended between clears, never removed or reordered, or stored indices would land on the
     * wrong texture.
     */
    static ArrayList<Texture> frames;
    /**
     * Each array is one playback order of indices into frames; an index may repeat, e.g. {i, i,
     * i+1, ...} shows frame i in two consecutive positions, which holds it on screen longer.
     */
    static ArrayList<int[]> animations;
    /**
     * Each array lists indices into animations for one loaded type: for ships slot 0 is the normal
     * animation and slot 1 the sank animation, while tidal, trident and rocket each have a single
     * slot.
     */
    static ArrayList<int[]> sequences;
    /**
     * One entry per Load call that hits a case; its ID indexes sequences for ships other than ROCK
     * and ROYAL_BASE and for tidal, trident and rocket, and indexes animations for every other
     * type.
     */
    static ArrayList<AnimationMap> map;
    
    /**
     * Letter suffixes for frame numbers, eight in all, so a frame count above eight passed to
     * PrepareItem, LoadItem or LoadItemSank throws ArrayIndexOutOfBoundsException.
     */
    private static String[] FrameCodes = {"a", "b", "c", "d", "e", "f", "g", "h"};
    
    /**
     * Creates the four lists; it must run before Clear, Load or any lookup, since those
     * dereference the lists directly. Calling it again drops the old lists without calling
     * TextureGenerator.CleanTemporary.
     */
    public static void SetUp(){
        
        frames = new ArrayList<Texture>();
        animations = new ArrayList<int[]>();
        sequences = new ArrayList<int[]>();
        map = new ArrayList<AnimationMap>();
        
    }
    
    /**
     * Any exception, including a NullPointerException when SetUp never ran, is caught and printed
     * rather than passed to the caller.
     */
    public static void Clear(){
        try{
            
            // Runs before the list clears; if it throws, the catch skips every clear below,
            // leaving the lists and their IDs as they were.
            TextureGenerator.CleanTemporary();
            
            // After these clears the next Load starts again at frame 0, animation 0 and sequence
            // 0, so an ID kept from before can match a different type.
            frames.clear();
            animations.clear();
            sequences.clear();
            map.clear();
        }catch(Exception e){e.printStackTrace();}
    }
    
    /**
     * Passes frmes normal frame paths and then sankframes sank frame paths to TempLoadTexture; it
     * builds no index data and leaves the lists untouched.
     */
    private static void PrepareItem(String pack, String master, String frame, int frmes, int sankframes){
        int frm = 0;
        
        // Path is temp/pack/master/frame + "0" + letter, e.g. ("ship", "shark", "shark") with frm
        // 0 gives temp/ship/shark/shark0a and frm 4 gives shark0e.
        for (frm = 0; frm < frmes; frm++){TextureGenerator.TempLoadTexture("temp/" + pack + "/" + master + "/" + frame + "0" + FrameCodes[frm]);}
            
        // Sank frames use the ".sank0" infix, e.g. temp/ship/shark/shark.sank0a; LoadItemSank
        // builds the same names.
        for (frm = 0; frm < sankframes; frm++){TextureGenerator.TempLoadTexture("temp/" + pack + "/" + master + "/" + frame + ".sank0" + FrameCodes[frm]);}
    }
    
    /**
     * Each case passes TempLoadTexture the same path set that the matching case in Load opens;
     * exceptions are caught and printed, so a failure partway leaves the earlier paths already
     * handed over.
     */
    public static void Prepare(int type){
        try{
            
            // Ship, CannonBall and AttackEffect constants share one switch, so Java requires their
            // values to be distinct. A type with no case does nothing, and synonyms from
            // SeekSynonym are not resolved here.
            switch(type){
                // ROCK has two frames with no sank frames and no letter suffix.
                case Ship.ROCK:TextureGenerator.TempLoadTexture("temp/ship/rock/rock1");
                       TextureGenerator.TempLoadTexture("temp/ship/rock/rock2");
                       break;
                case Ship.SHARK:PrepareItem("ship", "shark", "shark", 5, 5);
                       break;
                case Ship.PIRATES:PrepareItem("ship", "pirates", "pship", 5, 5);
                       break;
                // Kraken has only three normal frames (0a to 0c) but the usual five sank frames,
                // matching the counts Load uses.
                case Ship.KRAKEN:PrepareItem("ship", "kraken", "kraken", 3, 5);
                       break;
                case Ship.HOOK:PrepareItem("ship", "hook", "hook", 4, 5);
                       break;
                case Ship.MOBY:PrepareItem("ship", "moby", "moby", 3, 5);
                       break;
                case Ship.RAIDER:PrepareItem("ship", "raider", "raider", 5, 5);
                       break;  
                // The fort uses numbered names from 1 rather than letter codes.
                case Ship.ROYAL_BASE:TextureGenerator.TempLoadTexture("temp/ship/fort/fort1");
                       TextureGenerator.TempLoadTexture("temp/ship/fort/fort2");
                       // f runs 1 to 10, giving fort.sank1 to fort.sank10; Load opens the same ten
                       // names.
                       for (int f = 1; f < 11; f++){TextureGenerator.TempLoadTexture("temp/ship/fort/fort.sank" + f);}
                       break;
                case Ship.RACKAM:PrepareItem("ship", "redcorsair", "redcorsair", 5, 5);
                        break;
                case Ship.MERMAN:PrepareItem("ship", "merman", "merman", 3, 5);
                        break;
                case Ship.ROYAL_BRIG:PrepareItem("ship", "royalbrig", "royalbrig", 5, 5);
                        break;
                case Ship.ROYAL_CAPTAIN:PrepareItem("ship", "royalcaptain", "royalcaptain", 5, 5);
                        break;
                case Ship.CHIN_FON:PrepareItem("ship", "dragonfon", "dragonfon", 5, 5);
                        break;
                case Ship.DEVOURER_1:PrepareItem("ship", "devourerI", "devoureri", 5, 5);
                        break;
                case Ship.SEABEAST:PrepareItem("ship", "seabeast", "seabeast", 3, 5);
                        break;
                case Ship.SEA_DRAGON:PrepareItem("ship", "seadragon", "seadragon", 4, 5);
                        break;
                case Ship.SCYLLA:PrepareItem("ship", "skyla", "skyla", 3, 5);
                        break;
                case Ship.NINGEN:PrepareItem("ship", "ningen", "ningen", 3, 5);
                        break;
                case Ship.ROYAL_SHIP:PrepareItem("ship", "royalship", "royalship", 5, 5);
                        break;
                case Ship.THE_RIPPER:PrepareItem("ship", "bripper", "bripper", 5, 5);
                        break;      
                case Ship.MERMAN_LORD:PrepareItem("ship", "mermanlord", "mermanlord", 3, 5);
                        break; 
                case Ship.GREYBEARD:PrepareItem("ship", "greybeard", "greybeard", 5, 5);
                        break;
                case Ship.CAPTAIN_GEORGE:PrepareItem("ship", "captaingeorge", "captaingeorge", 5, 5);
                        break;
                case Ship.MEGALODON:PrepareItem("ship", "megalodon", "megalodon", 5, 5);
                        break;
                case Ship.ELITE_RAIDER:PrepareItem("ship", "eraider", "eraider", 5, 5);
                        break;
                case Ship.TROGLODYTE:PrepareItem("ship", "troglodyte", "troglodyte", 5, 5);
                        break;
                case Ship.ROCKETBOAT:PrepareItem("ship", "rocketboat", "rocketboat", 5, 5);
                        break;
                case Ship.VETERAN:PrepareItem("ship", "veteransmith", "veteransmith", 5, 5);
                        break;
                      
                // Attack frames are numbered from 0 with no letter, e.g. cannonball0 to
                // cannonball11.
                case CannonBall.CB_CANNONBALL:for (int f = 0; f < 12; f++){TextureGenerator.TempLoadTexture("temp/attack/cannonball/cannonball" + f);}
                          break;
                case CannonBall.CB_CLAW:for (int f = 0; f < 8; f++){TextureGenerator.TempLoadTexture("temp/attack/claws/claws" + f);}
                          break;
                case CannonBall.CB_WATERGUN:for (int f = 0; f < 3; f++){TextureGenerator.TempLoadTexture("temp/attack/watergun/watergun" + f);}
                          break;
                // The tidal frames use the letters a to d written out rather than FrameCodes.
                case CannonBall.CB_TIDAL:TextureGenerator.TempLoadTexture("temp/attack/tidal/wavea");
                          TextureGenerator.TempLoadTexture("temp/attack/tidal/waveb");
                          TextureGenerator.TempLoadTexture("temp/attack/tidal/wavec");
                          TextureGenerator.TempLoadTexture("temp/attack/tidal/waved");
                          break;
                case CannonBall.CB_TRIDENT:for (int f = 0; f < 5; f++){TextureGenerator.TempLoadTexture("temp/attack/trident/trident" + f);}
                          break;
                case CannonBall.CB_FIREBALL:for (int f = 0; f < 3; f++){TextureGenerator.TempLoadTexture("temp/attack/fireball/fireball" + f);}
                          break;
                case CannonBall.CB_ROCKET:for (int f = 0; f < 5; f++){TextureGenerator.TempLoadTexture("temp/attack/rocket/rocket" + f);}
                          break;
                case CannonBall.CB_SLASH:for (int f = 0; f < 4; f++){TextureGenerator.TempLoadTexture("temp/attack/slash/slash" + f);}
                          break;
                case CannonBall.CB_BURST:for (int f = 0; f < 3; f++){TextureGenerator.TempLoadTexture("temp/attack/burst/burst" + f);}
                          break;
                case CannonBall.CB_SCATTER:for (int f = 0; f < 12; f++){TextureGenerator.TempLoadTexture("temp/attack/scattershot/scattershot" + f);}
                          break;
                          
                case AttackEffect.WHIRPOOL:for (int f = 0; f < 8; f++){TextureGenerator.TempLoadTexture("temp/effe/whirlpool/whirlpool" + f);}
                           break;
                case AttackEffect.DEATHRING:TextureGenerator.TempLoadTexture("temp/effe/minering/minering");
                           break;
                // Impact frames are numbered 1 to 14, not from 0.
                case AttackEffect.IMPACT:for (int f = 1; f <= 14; f++){TextureGenerator.TempLoadTexture("temp/effe/impact/impact" + f);}
                           break;    
                case AttackEffect.EXPLOSION:for (int f = 0; f < 16; f++){TextureGenerator.TempLoadTexture("temp/effe/explosion/explosion" + f);}
                           break;      
                // Names run wblast01 to wblast07, the "0" being a literal prefix before a single
                // digit.
                case AttackEffect.WATERBLAST:for (int f = 1; f <= 7; f++){TextureGenerator.TempLoadTexture("temp/effe/waterblast/wblast0" + f);}
                           break;            
            }
            
        }catch(Exception e){e.printStackTrace();}
    }
    
    /**
     * Appends sankframes textures to frames in letter order, so they occupy consecutive indices
     * starting at the frames size before the call.
     */
    private static void LoadItemSank(String pack, String master, String frame, int sankframes){
        for (int frm = 0; frm < sankframes; frm++){
            // Opens the same ".sank0" + letter names that PrepareItem passes to TempLoadTexture.
            frames.add(TextureGenerator.OpenTexture("temp/" + pack + "/" + master + "/" + frame + ".sank0" + FrameCodes[frm]));
        }
    }
    
    /**
     * Appends frmes normal textures in letter order at consecutive indices; callers compute their
     * animation indices from the frames size taken before this call.
     */
    private static void LoadItem(String pack, String master, String frame, int frmes){
        for (int frm = 0; frm < frmes; frm++){frames.add(TextureGenerator.OpenTexture("temp/" + pack + "/" + master + "/" + frame + "0" + FrameCodes[frm]));}
    }
    
    // Sank animations fill the sequence slots following the regular ones, starting at sindx
    private static void LoadSankSequence(int startframe, int sindx, int[] sequence){
        // Steps five indices at a time from startframe to the end of frames; with the five sank
        // frames just appended it runs once, e.g. startframe 5 and size 10 write sequence[1] and
        // add {5,5,6,6,7,7,8,8,9,9}. Each frame is doubled, so the sank animation has ten
        // positions.
        for(int i = startframe, f = sindx; i < frames.size(); i+=5){
            // size() is the index the animation added on the next line will receive, so it is read
            // before the add.
            sequence[f++] = animations.size();
            animations.add(new int[] {i, i, i+1, i+1, i+2, i+2, i+3, i+3, i+4, i+4});
        }
    }
    
    /**
     * Appends textures for one type, builds its animations or sequence, and adds one map entry;
     * the index arrays hold absolute positions, so they stay valid only while the lists are only
     * appended to. Loading the same type twice adds a second copy and a second entry, and lookups
     * return the first.
     */
    public static void Load(int type){
        
        try{
            // Index that the first texture appended by this call will get; every index array built
            // below is an offset from it.
            int startframe = frames.size();
            int f;
            int sindx;
            int sequence[];
            
             // Exceptions from any case are caught and printed, so a failed texture open can leave
             // frames appended with no animation or map entry for them.
             switch(type){
                 // ROCK gets a plain two-frame animation with no sequence, so its map ID indexes
                 // animations.
                 case Ship.ROCK:frames.add(TextureGenerator.OpenTexture("temp/ship/rock/rock1"));
                        frames.add(TextureGenerator.OpenTexture("temp/ship/rock/rock2"));
                        animations.add(new int[] {startframe, startframe+1});
                        map.add(new AnimationMap(animations.size()-1, type));   
                        break;
                 // Worked example with empty lists: normal frames 0 to 4 give animation 0 =
                 // {0,0,1,2,1,3,4,3}, sank frames 5 to 9 give animation 1, sequence 0 = {0,1}, and
                 // the map ID is 0.
                 case Ship.SHARK:LoadItem("ship", "shark", "shark", 5);
                        // Two slots: 0 for the normal animation written below, 1 for the sank
                        // animation written by LoadSankSequence.
                        sequence = new int[2];
                        sindx = 0;
                        // Runs once because LoadItem appended exactly five frames and i steps by
                        // five; sindx ends at 1, the slot LoadSankSequence fills next.
                        for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i, i+1, i+2, i+1, i+3, i+4, i+3});
                        }
                        // Moves startframe to the first sank frame so LoadSankSequence indexes
                        // only the frames appended by LoadItemSank.
                        startframe = frames.size();
                        LoadItemSank("ship", "shark", "shark", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        // After this add the sequence's index is sequences.size()-1, which becomes
                        // the map ID.
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                 case Ship.PIRATES:LoadItem("ship", "pirates", "pship", 5);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            // Plays frames 0 to 4 and back through 3 and 2, seven positions;
                            // wrapping to the start supplies frame 0 again.
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "pirates", "pship", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                 // Kraken has three normal frames and five sank frames; the step of 3 matches the
                 // normal count, so the loop runs once.
                 case Ship.KRAKEN:LoadItem("ship", "kraken", "kraken", 3);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=3){
                            sequence[sindx++] = animations.size();
                            // Holds the first frame twice, e.g. startframe 10 gives
                            // {10,10,11,12,11}.
                            animations.add(new int[] {i, i, i+1, i+2, i+1});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "kraken", "kraken", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                 // Hook has four normal frames, so the loop steps by 4 and its animation goes 0 to
                 // 3 and back to 2.
                 case Ship.HOOK:LoadItem("ship", "hook", "hook", 4);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=4){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+2});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "hook", "hook", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                 case Ship.MOBY:LoadItem("ship", "moby", "moby", 3);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=3){
                            sequence[sindx++] = animations.size();
                            // Three-frame bob 0,1,2,1, e.g. startframe 20 gives {20,21,22,21}.
                            animations.add(new int[] {i, i+1, i+2, i+1});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "moby", "moby", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                 case Ship.RAIDER:LoadItem("ship", "raider", "raider", 5);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "raider", "raider", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                 // The fort builds no sequence: its map ID indexes the two-frame animation and
                 // SankID the ten-frame sank animation, both in animations.
                 case Ship.ROYAL_BASE:frames.add(TextureGenerator.OpenTexture("temp/ship/fort/fort1"));
                        frames.add(TextureGenerator.OpenTexture("temp/ship/fort/fort2"));
                        animations.add(new int[] {startframe, startframe+1});
                        // Moves startframe to the first sank frame so the ten-entry sank animation
                        // below starts after fort1 and fort2.
                        startframe = frames.size();
                        for (int f1 = 1; f1 < 11; f1++){frames.add(TextureGenerator.OpenTexture("temp/ship/fort/fort.sank" + f1));}
                        // The entry is created while animations.size()-1 still points at the
                        // normal fort animation; SankID can only be set after the sank animation
                        // is added below.
                        AnimationMap mp = new AnimationMap(animations.size()-1, type);
                        map.add(mp);
                        animations.add(new int[]{startframe, startframe+1, startframe+2, startframe+3,
                                                 startframe+4, startframe+5, startframe+6, startframe+7,
                                                 startframe+8, startframe+9});
                        // The sank animation is now the last entry; only this case sets SankID in
                        // the code here.
                        mp.SankID = animations.size()-1;
                        break;
                 case Ship.RACKAM:LoadItem("ship", "redcorsair", "redcorsair", 5);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=5){
                             sequence[sindx++] = animations.size();
                             animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                         }
                         startframe = frames.size();
                         LoadItemSank("ship", "redcorsair", "redcorsair", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                 case Ship.MERMAN:LoadItem("ship", "merman", "merman", 3);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=3){
                            sequence[sindx++] = animations.size();
                            // Returns to the first frame between the others, e.g. startframe 30
                            // gives {30,31,30,32,30}.
                            animations.add(new int[] {i, i+1, i, i+2, i});
                        }
                         startframe = frames.size();
                         LoadItemSank("ship", "merman", "merman", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                 case Ship.ROYAL_BRIG:LoadItem("ship", "royalbrig", "royalbrig", 5);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                         startframe = frames.size();
                         LoadItemSank("ship", "royalbrig", "royalbrig", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                 case Ship.ROYAL_CAPTAIN:LoadItem("ship", "royalcaptain", "royalcaptain", 5);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                         startframe = frames.size();
                         LoadItemSank("ship", "royalcaptain", "royalcaptain", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                 case Ship.CHIN_FON:LoadItem("ship", "dragonfon", "dragonfon", 5);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                         startframe = frames.size();
                         LoadItemSank("ship", "dragonfon", "dragonfon", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                 case Ship.DEVOURER_1:LoadItem("ship", "devourerI", "devoureri", 5);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            // Same pattern as the shark: first frame doubled, then two small
                            // back-and-forth runs, eight positions.
                            animations.add(new int[] {i, i, i+1, i+2, i+1, i+3, i+4, i+3});
                        }
                         startframe = frames.size();
                         LoadItemSank("ship", "devourerI", "devoureri", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                 case Ship.SEABEAST:LoadItem("ship", "seabeast", "seabeast", 3);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=3){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+1});
                        }
                         startframe = frames.size();
                         LoadItemSank("ship", "seabeast", "seabeast", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                 case Ship.SEA_DRAGON:LoadItem("ship", "seadragon", "seadragon", 4);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=4){
                            sequence[sindx++] = animations.size();
                            // Four frames played forward and back to 1, six positions, so a wrap
                            // continues smoothly from frame 0.
                            animations.add(new int[] {i, i+1, i+2, i+3, i+2, i+1});
                        }
                         startframe = frames.size();
                         LoadItemSank("ship", "seadragon", "seadragon", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                  case Ship.SCYLLA:LoadItem("ship", "skyla", "skyla", 3);
                          sequence = new int[2];
                          sindx = 0;
                          for(int i = startframe; i < frames.size(); i+=3){
                              sequence[sindx++] = animations.size();
                              animations.add(new int[] {i, i+1, i+2, i+1});
                          }
                          startframe = frames.size();
                          LoadItemSank("ship", "skyla", "skyla", 5);
                          LoadSankSequence(startframe, sindx, sequence);
                          sequences.add(sequence);
                          map.add(new AnimationMap(sequences.size()-1, type));   
                          break;
                 case Ship.NINGEN:LoadItem("ship", "ningen", "ningen", 3);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=3){
                             sequence[sindx++] = animations.size();
                             animations.add(new int[] {i, i+1, i+2, i+1});
                         }
                         startframe = frames.size();
                         LoadItemSank("ship", "ningen", "ningen", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                 case Ship.ROYAL_SHIP:LoadItem("ship", "royalship", "royalship", 5);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                         startframe = frames.size();
                         LoadItemSank("ship", "royalship", "royalship", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                 case Ship.THE_RIPPER:LoadItem("ship", "bripper", "bripper", 5);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                         startframe = frames.size();
                         LoadItemSank("ship", "bripper", "bripper", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                 case Ship.MERMAN_LORD:LoadItem("ship", "mermanlord", "mermanlord", 3);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=3){
                             sequence[sindx++] = animations.size();
                             animations.add(new int[] {i, i+1, i, i+2, i});
                         }
                         startframe = frames.size();
                         LoadItemSank("ship", "mermanlord", "mermanlord", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;                    
                case Ship.GREYBEARD:LoadItem("ship", "greybeard", "greybeard", 5);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "greybeard", "greybeard", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                case Ship.CAPTAIN_GEORGE:LoadItem("ship", "captaingeorge", "captaingeorge", 5);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "captaingeorge", "captaingeorge", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                case Ship.MEGALODON:LoadItem("ship", "megalodon", "megalodon", 5);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            // Full ping-pong over five frames, 0 to 4 and back to 1, eight
                            // positions.
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2, i+1});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "megalodon", "megalodon", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                case Ship.ELITE_RAIDER:LoadItem("ship", "eraider", "eraider", 5);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "eraider", "eraider", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                case Ship.TROGLODYTE:LoadItem("ship", "troglodyte", "troglodyte", 5);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            // Like the megalodon pattern but with the first frame doubled, nine
                            // positions.
                            animations.add(new int[] {i, i, i+1, i+2, i+3, i+4, i+3, i+2, i+1});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "troglodyte", "troglodyte", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                case Ship.ROCKETBOAT:LoadItem("ship", "rocketboat", "rocketboat", 5);
                        sequence = new int[2];
                        sindx = 0;
                        for(int i = startframe; i < frames.size(); i+=5){
                            sequence[sindx++] = animations.size();
                            animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                        }
                        startframe = frames.size();
                        LoadItemSank("ship", "rocketboat", "rocketboat", 5);
                        LoadSankSequence(startframe, sindx, sequence);
                        sequences.add(sequence);
                        map.add(new AnimationMap(sequences.size()-1, type));   
                        break;
                 case Ship.VETERAN:LoadItem("ship", "veteransmith", "veteransmith", 5);
                         sequence = new int[2];
                         sindx = 0;
                         for(int i = startframe; i < frames.size(); i+=5){
                             sequence[sindx++] = animations.size();
                             animations.add(new int[] {i, i+1, i+2, i+3, i+4, i+3, i+2});
                         }
                         startframe = frames.size();
                         LoadItemSank("ship", "veteransmith", "veteransmith", 5);
                         LoadSankSequence(startframe, sindx, sequence);
                         sequences.add(sequence);
                         map.add(new AnimationMap(sequences.size()-1, type));   
                         break;
                        
                 // The sequence array itself becomes the animation, holding startframe to
                 // startframe+11 in order, so the map ID indexes animations, not sequences.
                 case CannonBall.CB_CANNONBALL:sequence = new int[12];
                           for (int f1 = 0; f1 < 12; f1++){
                               frames.add(TextureGenerator.OpenTexture("temp/attack/cannonball/cannonball" + f1));
                               sequence[f1] = startframe + f1;
                           }
                           animations.add(sequence);
                           map.add(new AnimationMap(animations.size()-1, type));
                           break;
                 case CannonBall.CB_CLAW:sequence = new int[8];
                           for (int f1 = 0; f1 < 8; f1++){
                               frames.add(TextureGenerator.OpenTexture("temp/attack/claws/claws" + f1));
                               sequence[f1] = startframe + f1;
                           }
                           animations.add(sequence);
                           map.add(new AnimationMap(animations.size()-1, type));
                           break;
                  case CannonBall.CB_WATERGUN:sequence = new int[3];
                            for (int f1 = 0; f1 < 3; f1++){
                                frames.add(TextureGenerator.OpenTexture("temp/attack/watergun/watergun" + f1));
                                sequence[f1] = startframe + f1;
                            }
                            animations.add(sequence);
                            map.add(new AnimationMap(animations.size()-1, type));
                            break;
                  case CannonBall.CB_TIDAL:frames.add(TextureGenerator.OpenTexture("temp/attack/tidal/wavea"));
                            frames.add(TextureGenerator.OpenTexture("temp/attack/tidal/waveb"));
                            frames.add(TextureGenerator.OpenTexture("temp/attack/tidal/wavec"));
                            frames.add(TextureGenerator.OpenTexture("temp/attack/tidal/waved"));
                            // Tidal wraps its single animation in a one-slot sequence, so its ID
                            // indexes sequences and is read with GetSequenceFrame, unlike most
                            // projectiles.
                            sequence = new int[1];
                            sequence[0] = animations.size();
                            // Four frames forward then back, e.g. startframe 20 gives
                            // {20,21,22,23,23,22,21}, the last frame doubled at the turn.
                            animations.add(new int[]{startframe, startframe+1, startframe+2, startframe+3,
                                                     startframe+3, startframe+2, startframe+1});
                            sequences.add(sequence);
                            map.add(new AnimationMap(sequences.size()-1, type));
                            break;
                   // Uses the method-level f as its counter; the loops below declare their own.
                   case CannonBall.CB_TRIDENT:for (f = 0; f < 5; f++){frames.add(TextureGenerator.OpenTexture("temp/attack/trident/trident" + f));}
                             sequence = new int[1];
                             // Runs once because five frames were appended and frm steps by five,
                             // so f1 stays within the one-slot array.
                             for (int f1 = 0, frm = startframe; frm < frames.size(); f1++, frm += 5){
                                 sequence[f1] = animations.size();
                                 // Nine positions, e.g. startframe 40 gives
                                 // {40,41,42,41,43,44,43,42,41}.
                                 animations.add(new int[] {frm, frm+1, frm+2, frm+1, frm+3, frm+4, frm+3, frm+2, frm+1});
                             }
                             sequences.add(sequence);
                             map.add(new AnimationMap(sequences.size()-1, type));
                             break;
                   case CannonBall.CB_FIREBALL:sequence = new int[3];
                             for (int f1 = 0; f1 < 3; f1++){
                                 frames.add(TextureGenerator.OpenTexture("temp/attack/fireball/fireball" + f1));
                                 sequence[f1] = startframe + f1;
                             }
                             animations.add(sequence);
                             map.add(new AnimationMap(animations.size()-1, type));
                             break;
                   // Rocket, like tidal and trident, goes through a one-slot sequence, so its ID
                   // indexes sequences.
                   case CannonBall.CB_ROCKET:for (int frm = 0; frm < 5; frm++){frames.add(TextureGenerator.OpenTexture("temp/attack/rocket/rocket" + frm));}
                             sequence = new int[1];
                             for (int f1 = 0, frm = startframe; frm < frames.size(); f1++, frm += 5){
                                 sequence[f1] = animations.size();
                                 // Forward through five frames and back to 2, seven positions,
                                 // e.g. startframe 0 gives {0,1,2,3,4,3,2}.
                                 animations.add(new int[]{frm, frm+1, frm+2, frm+3, frm+4, frm+3, frm+2});
                             }
                             sequences.add(sequence);
                             map.add(new AnimationMap(sequences.size()-1, type));
                             break;
                   case CannonBall.CB_SLASH:sequence = new int[4];
                             for (int f1 = 0; f1 < 4; f1++){
                                 frames.add(TextureGenerator.OpenTexture("temp/attack/slash/slash" + f1));
                                 sequence[f1] = startframe + f1;
                             }
                             animations.add(sequence);
                             map.add(new AnimationMap(animations.size()-1, type));
                             break;
                   case CannonBall.CB_BURST:sequence = new int[3];
                             for (int f1 = 0; f1 < 3; f1++){
                                 frames.add(TextureGenerator.OpenTexture("temp/attack/burst/burst" + f1));
                                 sequence[f1] = startframe + f1;
                             }
                             animations.add(sequence);
                             map.add(new AnimationMap(animations.size()-1, type));
                             break;
                   case CannonBall.CB_SCATTER:sequence = new int[12];
                             for (int f1 = 0; f1 < 12; f1++){
                                 frames.add(TextureGenerator.OpenTexture("temp/attack/scattershot/scattershot"+f1));
                                 sequence[f1] = startframe + f1;
                             }
                             animations.add(sequence);
                             map.add(new AnimationMap(animations.size()-1, type));
                             break;
                             
                   case AttackEffect.WHIRPOOL:sequence = new int[8];
                              for(int f1 = 0; f1 < 8; f1++){
                                  frames.add(TextureGenerator.OpenTexture("temp/effe/whirlpool/whirlpool"+f1));
                                  sequence[f1] = startframe + f1;
                              }
                              animations.add(sequence);
                              map.add(new AnimationMap(animations.size()-1, type));
                              break;
                   // A single-frame animation; its one entry is startframe.
                   case AttackEffect.DEATHRING:frames.add(TextureGenerator.OpenTexture("temp/effe/minering/minering"));
                              sequence = new int[1];
                              sequence[0] = startframe;
                              animations.add(sequence);
                              map.add(new AnimationMap(animations.size()-1, type));
                              break;    
                   case AttackEffect.IMPACT:sequence = new int[14];
                              for(int f1 = 0; f1 < 14; f1++){
                                  // File numbers run 1 to 14 while the stored offsets run 0 to 13.
                                  frames.add(TextureGenerator.OpenTexture("temp/effe/impact/impact"+(f1+1)));
                                  sequence[f1] = startframe + f1;
                              }
                              animations.add(sequence);
                              map.add(new AnimationMap(animations.size()-1, type));
                              break;
                   case AttackEffect.EXPLOSION:sequence = new int[16];
                              for(int f1 = 0; f1 < 16; f1++){
                                  frames.add(TextureGenerator.OpenTexture("temp/effe/explosion/explosion"+f1));
                                  sequence[f1] = startframe + f1;
                              }
                              animations.add(sequence);
                              map.add(new AnimationMap(animations.size()-1, type)); 
                              break;
                   case AttackEffect.WATERBLAST:sequence = new int[7];
                              for(int f1 = 0; f1 < 7; f1++){
                                  // As with impact, file names count from 1 while offsets count
                                  // from 0.
                                  frames.add(TextureGenerator.OpenTexture("temp/effe/waterblast/wblast0"+(f1+1)));
                                  sequence[f1] = startframe + f1;
                              }
                              animations.add(sequence);
                              map.add(new AnimationMap(animations.size()-1, type));
                              break;
               
             }
             
        }catch(Exception e){e.printStackTrace();}
        
    }
    
    /**
     * Returns the ID of the first map entry for the type after synonym mapping; the caller must
     * know whether that type's ID indexes sequences or animations.
     */
    public static int MyAnimationId(int type){
        type = SeekSynonym(type);
        // A linear scan where the first match wins, so a repeat Load of a type never changes the
        // result; when nothing matches, 0 is returned, the same value a real first entry has.
        for (int i = 0; i < map.size(); i++){if (map.get(i).Type == type){return map.get(i).ID;}}
        return 0;
    }
    
    /**
     * Same lookup as MyAnimationId but returns SankID, which only the ROYAL_BASE case sets in the
     * code here.
     */
    public static int MySankAnimationId(int type){
        type = SeekSynonym(type);
        for (int i = 0; i < map.size(); i++){if (map.get(i).Type == type){return map.get(i).SankID;}}
        return 0;
    }
    
    /**
     * Maps types that reuse another type's textures onto that type, e.g. STRONGHOLD onto
     * ROYAL_BASE; any other value is returned unchanged.
     */
    public static int SeekSynonym(int type){
        // Prepare and Load never call this, so textures for a synonym must be loaded under its
        // target type.
        switch (type){
            case Ship.STRONGHOLD: type = Ship.ROYAL_BASE; break;
            case Ship.ROYAL_DESTROYER: type = Ship.CAPTAIN_GEORGE; break;
            case CannonBall.CB_HUGE: type = CannonBall.CB_CANNONBALL; break;
            case CannonBall.CB_TRIDENT_HUGE: type = CannonBall.CB_TRIDENT; break;
            case CannonBall.CB_WATERBLAST: type = CannonBall.CB_WATERGUN; break;
            case Ship.ROYAL_ARMADA: type = Ship.ROYAL_CAPTAIN; break;
            case CannonBall.CB_SCATTERPIECE: type = CannonBall.CB_SCATTER; break;
        }
        return type;
    }
    
    /**
     * Resolves a sequence slot to an animation index, then defers to GetFrame;
     * TextureGenerator.Zero() comes back for an invalid sequence or slot.
     */
    public static Texture GetSequenceFrame(int sequence, int animation, int frame){
        
        // Checks sequence and slot against both bounds, but frame is checked only later and only
        // against the animation's length.
        if (sequence >= 0 && sequence < sequences.size() && sequences.get(sequence).length > animation && animation >= 0){
           int sanimation = sequences.get(sequence)[animation];
           // Example: after the shark example in Load, (0, 1, 3) reads sequences[0][1] = 1, then
           // animations[1][3] = 6, the second sank frame.
           return GetFrame(sanimation, frame);
        }else{return TextureGenerator.Zero();}
        
    }
    
    /**
     * Returns how many animations a sequence holds, 2 for ships and 1 for tidal, trident and
     * rocket, or -1 for an invalid index.
     */
    public static int SequenceAnimations(int sequence){
        
        if (sequence >= 0 && sequence < sequences.size()){return sequences.get(sequence).length;}
        else{return -1;}
        
    }
    
    /**
     * Draws a dim by dim square at x, y turned by rotation; invalid indices draw whatever
     * TextureGenerator.Zero() returns.
     */
    public static void DrawRotated(int sequence, int animation, int frame, float rotation, float x, float y, float dim){
        
        Texture texture = GetSequenceFrame(sequence, animation, frame);
        TextureGenerator.DrawRotated(texture, new Rectangle(x,y,dim,dim), rotation);
        
    }
    
    /**
     * Indexes frames directly with no bounds check, so frame must lie within 0 to frames.size()-1
     * or List.get throws IndexOutOfBoundsException.
     */
    public static void DrawSingleFrame(int frame, float x, float y, float dim){
        Texture texture = frames.get(frame);
        TextureGenerator.Draw(texture, new Rectangle(x,y,dim,dim));
    }
    
    /**
     * The sequence argument indexes animations, not sequences; this is the drawing path for types
     * whose map ID indexes animations.
     */
    public static void DrawFrame(int sequence, int frame, float x, float y, float dim){
        Texture texture = GetFrame(sequence, frame);
        TextureGenerator.Draw(texture, new Rectangle(x,y,dim,dim));
    }
    
    /**
     * Passes only a position, so the size used is left to TextureGenerator.Draw.
     */
    public static void DrawFrame(int sequence, int frame, float x, float y){
        Texture texture = GetFrame(sequence, frame);
        TextureGenerator.Draw(texture, x, y);
    }
    
    /**
     * Draws into the given rectangle instead of building a square.
     */
    public static void DrawFrame(int sequence, int frame, Rectangle r){
        Texture texture = GetFrame(sequence, frame);
        TextureGenerator.Draw(texture, r);
    }
    
    /**
     * Here sequence is an index into animations; the stored entry at position frame is used as an
     * index into frames.
     */
    public static Texture GetFrame(int sequence, int frame){
        if (sequence >= 0 && sequence < animations.size()){
            // Only the upper bound of frame is checked, so a negative frame throws
            // ArrayIndexOutOfBoundsException rather than falling back to Zero(); callers wrap
            // frame using Frames or SequenceFrames.
            if (animations.get(sequence).length > frame){return frames.get(animations.get(sequence)[frame]);}
        }
        return TextureGenerator.Zero();  
    
    }
    
    /**
     * Returns the number of positions in the animation a sequence slot points to, e.g. 8 for slot
     * 0 and 10 for slot 1 of the shark, or -1 for an invalid sequence or slot.
     */
    public static int SequenceFrames(int sequence, int animation){
        
        if (sequence >= 0 && sequence < sequences.size() && sequences.get(sequence).length > animation && animation >= 0){
           int sanimation = sequences.get(sequence)[animation];
           return animations.get(sanimation).length;
        }else{return -1;}
        
    }
    
    public static int Frames(int sequence){
        
        // Returns the number of positions in an animation, e.g. 12 for the cannonball, or -1 for
        // an index outside animations.
        if (sequence >= 0 && sequence < animations.size()){return animations.get(sequence).length;}
        else{return -1;}
        
    }

}
