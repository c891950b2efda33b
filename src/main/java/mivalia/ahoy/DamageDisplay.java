/*
 * Represents one floating damage number for a ship. It is shown in one of four fonts, chosen by
 * whether the ship is the player's and whether the hit was critical, and it expires once a second
 * of frame time has built up.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public class DamageDisplay {
	boolean critical;
	Ship owner;
	int damage;
	float spawned;
	
	public DamageDisplay(int damage, Ship owner, boolean critical) {
		this.critical = critical;
		this.owner = owner;
		this.damage = damage;
		this.spawned = 0;
	}
	
	public boolean Expire() {
		// Adds the current frame delta on each call, so calling it once per frame ends the display
		// after about one second.
		spawned += Gdx.graphics.getDeltaTime();
		
		return spawned > 1f;
	}
	
	public int Height() {
		return FontManager.TextHeight(this.FontType());
	}
	
	public void Draw(float x, float y) {
		String print = "" + this.damage;
		int fnt = this.FontType();

		BitmapFont.TextBounds b = FontManager.BoundsOfText(print, fnt);
		
		// Shifts left by half the text width so x marks the centre of the number.
		float dx = x - b.width / 2;
		
		FontManager.DrawCustomText(fnt, print, dx, y);
	}
	
	// Font depends on whose ship took the damage and whether it was a critical hit
	private int FontType() {
		if(this.owner != PlayerData.Player) {
			return this.critical ? FontManager.FontEnemyCriticalDamage : FontManager.FontEnemyDamage;
		} else {
			return this.critical ? FontManager.FontCriticalDamage : FontManager.FontDamage;
		}
	}
}
