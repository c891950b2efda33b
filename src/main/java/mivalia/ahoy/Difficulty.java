/*
 * Keeps the game-wide difficulty in one static level that cycles through EASY, NORMAL and HARD. It
 * offers integer scaling helpers that return values unchanged on NORMAL and scale them up or down
 * on the other two levels. DifficultyModifier also multiplies by the player ship's LevelBalance,
 * so PlayerData.Player must be set before it is called.
 */
package mivalia.ahoy;

import com.badlogic.gdx.math.Rectangle;

public class Difficulty {
	public static final int EASY = 1;
	public static final int NORMAL = 2;
	public static final int HARD = 3;
	
	public static int Level = NORMAL;
	
	/**
	 * Wraps from HARD back to EASY, so repeated calls step through all three levels;
	 * LowerDifficulty wraps the other way.
	 */
	public static void RaiseDifficulty() {
		Level++;
		if(Level > HARD) {
			Level = EASY;
		}
	}
	
	public static void LowerDifficulty() {
		Level--;
		if(Level < EASY) {
			Level = HARD;
		}
	}
	
	public static int ReverseScoreDifficultyModifier(int v) {
		if(Level == EASY) {
			// Rounds to the nearest int: on EASY 7 becomes 14, and on HARD 7 becomes
			// Math.round(3.5) = 4.
			v = (int)Math.round((double)v * 2);
		} else if(Level == HARD) {
			v =(int)Math.round((double)v * 0.5);
		}
		
		return v;
	}
	
	public static int ScoreDifficultyModifier(int v) {
		if(Level == EASY) {
			v =(int)Math.round((double)v * 0.5);
		} else if(Level == HARD) {
			v = (int)Math.round((double)v * 2);
		}
		
		return v;
	}	
	
	public static int ScoreDifficultyNerf(int v) {
		if(Level == EASY) {
			v =(int)Math.round((double)v * 3);
		} else if(Level == HARD) {
			v = (int)Math.round((double)v * 0.4);
		}
		
		return v;
	}	
	
	public static int DifficultyNoScaleModifier(int v) {
		if(Level == EASY) {
			v = (int)Math.round((double)v * 0.75);
		} else if(Level == HARD) {
			v = (int)Math.round((double)v * 1.5);
		}
		
		return v;
	}
	
	public static int DifficultyModifier(int v) {
		// On NORMAL the product is truncated by the int cast rather than rounded as on EASY and
		// HARD, so 10 × 1.29 gives 12.
		return Level == EASY ? (int)Math.round((double)v * PlayerData.Player.LevelBalance() * 0.75) 
				: (Level == HARD ? (int)Math.round((double)v * PlayerData.Player.LevelBalance() * 1.25) : (int)(v * PlayerData.Player.LevelBalance()));
	}
	
	public static int ReverseDifficultyModifier(int v) {
		if(Level == EASY) {
			v = (int)Math.round((double)v * 1.25);
		} else if(Level == HARD) {
			v = (int)Math.round((double)v * 0.75);
		}
		
		return v;
	}
	
	public static void DrawDifficultyIcon(Rectangle rdif) {
		if(Level == EASY) {
			Animator.DrawTool(Animator.Easy, rdif);
		} else if(Level == HARD) {
			Animator.DrawTool(Animator.Hard, rdif);
		} else {
			Animator.DrawTool(Animator.Normal, rdif);
		}
	}
}
