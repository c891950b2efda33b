/*
 * Loads three bitmap fonts through the game's asset manager, then draws and measures text with
 * them under seventeen integer style codes. LoadFonts queues the files and PrepareFonts fetches
 * them once they are loaded; the drawing and measuring methods can only run after that. Each style
 * code maps to one of the three shared fonts, a scale factor relative to Metric.scale and a preset
 * color. Because the fonts are shared, every draw or measure call first re-applies its code's
 * scale (Scaling) and, when drawing, its color (Coloring). Most exceptions are printed and
 * swallowed, but Height and TextHeight let failures from the fonts reach the caller.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Every member is static, so the three fonts and their current scale and color are global. A call
 * for one style code leaves the shared font set up for that code until the next call changes it.
 */
public class FontManager {

    /**
     * Codes 0 to 16 each pick a font, a scale and a preset color. FontBig, FontLarge,
     * FontMisionLarge, FontMisionDisabled, FontDisplay and FontInvalid use bfBoldDelish.
     * FontNormal, FontSmall, FontMisionNormal and FontMisionNormalDisabled use bfDelish. The seven
     * bonus, score and damage codes use bfScore. Every switch below keeps this mapping, so a new
     * code has to be added to each of them.
     */
    public static final int FontBig = 0;
    public static final int FontLarge = 1;
    public static final int FontNormal = 2;
    public static final int FontSmall = 3;
    public static final int FontMisionNormal = 4;
    public static final int FontMisionLarge = 5;
    public static final int FontMisionDisabled = 6;
    public static final int FontBonus = 7;
    public static final int FontDisplay = 8;
    public static final int FontInvalid = 9;
    public static final int FontBonusSmall = 10;
    public static final int FontScore = 11;
    public static final int FontDamage = 12;
    public static final int FontCriticalDamage = 13;
    public static final int FontEnemyDamage = 14;
    public static final int FontEnemyCriticalDamage = 15;
    /**
     * Code 16 comes after FontScore in number, but it is styled like FontMisionNormal: it shares
     * that code's font and scale and differs only by its gray preset color.
     */
    public static final int FontMisionNormalDisabled = 16;
    /**
     * Assigned from fonts/Big.fnt by PrepareFonts and null before that. The six bold codes share
     * it and differ only in scale (1.0, 0.7 or 0.6 times Metric.scale) and color.
     */
    private static BitmapFont bfBoldDelish;
    /**
     * Assigned from fonts/Normal.fnt. Its four codes scale it by 1.3 (FontNormal), 1.0 (FontSmall)
     * or 1.1 (both mission codes) times Metric.scale.
     */
    private static BitmapFont bfDelish;
    /**
     * Assigned from fonts/Quadranta.fnt. PrepareFonts leaves its color as loaded, so it first gets
     * a color from Coloring. Its codes scale it by 1.0, 0.9, 1.2 or 1.8 times Metric.scale.
     */
    private static BitmapFont bfScore;

    /**
     * Only queues the three font files on the active game instance's asset manager. Nothing can be
     * drawn until the files are loaded and PrepareFonts has fetched them. The paths here must stay
     * identical to the ones PrepareFonts asks for.
     */
    public static void LoadFonts() {
        GxGame.ActiveInstance().Manager.load("fonts/Big.fnt", BitmapFont.class);
        GxGame.ActiveInstance().Manager.load("fonts/Normal.fnt", BitmapFont.class);
        GxGame.ActiveInstance().Manager.load("fonts/Quadranta.fnt", BitmapFont.class);
    }

    /**
     * Copies the loaded fonts into the static fields and sets the two text fonts to opaque black.
     * It must run after LoadFonts and after the asset manager has finished loading, because get
     * asks for an asset that is already loaded.
     */
    public static void PrepareFonts() {
        try {
            bfBoldDelish = GxGame.ActiveInstance().Manager.get("fonts/Big.fnt", BitmapFont.class);
            bfBoldDelish.setColor(0, 0, 0, 1);
            bfDelish = GxGame.ActiveInstance().Manager.get("fonts/Normal.fnt", BitmapFont.class);
            bfDelish.setColor(0, 0, 0, 1);
            bfScore = GxGame.ActiveInstance().Manager.get("fonts/Quadranta.fnt", BitmapFont.class);
        } catch (Exception exc) {
            // A failed get ends the sequence and is only printed. For example, if Normal.fnt is
            // not ready, bfBoldDelish is assigned but bfDelish and bfScore are not, and later
            // calls that reach those fonts throw.
            exc.printStackTrace();
        }
    }

    /**
     * Sets the scale of the font behind a style code to Metric.scale times a per-code factor.
     * Every draw and measure method calls it first because fonts are shared: drawing FontLarge
     * right after FontBig would otherwise reuse bfBoldDelish at factor 1.0 instead of 0.7.
     * Metric.scale is read on every call, so a change to it takes effect on the next draw.
     */
    private static void Scaling(int size) {
        try {
            switch (size) {
                case FontBig: {
                    bfBoldDelish.setScale(Metric.scale, Metric.scale);
                    break;
                }
                case FontLarge: {
                    // Example: with Metric.scale at 2, FontLarge sets bfBoldDelish to 1.4 on both
                    // axes, while FontBig sets it to 2.
                    bfBoldDelish.setScale(Metric.scale * 0.7f, Metric.scale * 0.7f);
                    break;
                }
                // FontNormal shares its branch with default, so any code outside 0 to 16, such as
                // 17 or -1, scales bfDelish to 1.3 times Metric.scale. The other switches have no
                // default, so such a code gets no color change, draws nothing, measures as empty
                // and has a height of 0.
                case FontNormal:
                default: {
                    bfDelish.setScale(Metric.scale * 1.3f, Metric.scale * 1.3f);
                    break;
                }
                case FontSmall: {
                    bfDelish.setScale(Metric.scale, Metric.scale);
                    break;
                }
                // The enabled and disabled mission codes share this scale, so they measure the
                // same and differ only in color.
                case FontMisionNormal:
                case FontMisionNormalDisabled: {
                    bfDelish.setScale(Metric.scale * 1.1f, Metric.scale * 1.1f);
                    break;
                }
                case FontMisionLarge: {
                    bfBoldDelish.setScale(Metric.scale * 0.6f, Metric.scale * 0.6f);
                    break;
                }
                // FontMisionDisabled scales bold text at 0.6, the same as FontMisionLarge,
                // FontDisplay and FontInvalid.
                case FontMisionDisabled: {
                    bfBoldDelish.setScale(Metric.scale * 0.6f, Metric.scale * 0.6f);
                    break;
                }
                case FontBonus: {
                    bfScore.setScale(Metric.scale, Metric.scale);
                    break;
                }
                case FontDisplay: {
                    bfBoldDelish.setScale(Metric.scale * 0.6f, Metric.scale * 0.6f);
                    break;
                }
                case FontInvalid: {
                    bfBoldDelish.setScale(Metric.scale * 0.6f, Metric.scale * 0.6f);
                    break;
                }
                case FontBonusSmall: {
                    bfScore.setScale(Metric.scale * 0.9f, Metric.scale * 0.9f);
                    break;
                }
                // The two damage pairs use identical scales, 1.2 for plain and 1.8 for critical.
                // Coloring tells them apart: red for the plain damage codes and orange for the
                // enemy ones.
                case FontCriticalDamage: {
                    bfScore.setScale(Metric.scale * 1.8f, Metric.scale * 1.8f);
                    break;
                }
                case FontDamage: {
                    bfScore.setScale(Metric.scale * 1.2f, Metric.scale * 1.2f);
                    break;
                }
                case FontEnemyCriticalDamage: {
                    bfScore.setScale(Metric.scale * 1.8f, Metric.scale * 1.8f);
                    break;
                }
                case FontEnemyDamage: {
                    bfScore.setScale(Metric.scale * 1.2f, Metric.scale * 1.2f);
                    break;
                }
                case FontScore: {
                    bfScore.setScale(Metric.scale, Metric.scale);
                    break;
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Applies the code's scale and then its preset color, which gives the full style used by the
     * three wrapped draw methods and by DrawCustomText when its color is null. The presets are
     * black, except gray for FontMisionNormalDisabled and FontInvalid, yellow for the two bonus
     * codes, red for the damage codes and orange for the enemy damage codes.
     */
    private static void Coloring(int size) {
        try {
            // Scaling runs first, so one call here sets both scale and color.
            Scaling(size);
            switch (size) {
                case FontBig: {
                    bfBoldDelish.setColor(Color.BLACK);
                    break;
                }
                case FontLarge: {
                    bfBoldDelish.setColor(Color.BLACK);
                    break;
                }
                case FontNormal: {
                    bfDelish.setColor(Color.BLACK);
                    break;
                }
                case FontSmall: {
                    bfDelish.setColor(Color.BLACK);
                    break;
                }
                case FontMisionNormal: {
                    bfDelish.setColor(Color.BLACK);
                    break;
                }
                // Unlike the other switches, this one gives FontMisionNormal and
                // FontMisionNormalDisabled separate branches, because their colors differ.
                case FontMisionNormalDisabled: {
                    bfDelish.setColor(Color.GRAY);
                    break;
                }
                case FontMisionLarge: {
                    bfBoldDelish.setColor(Color.BLACK);
                    break;
                }
                case FontMisionDisabled: {
                    bfBoldDelish.setColor(Color.BLACK);
                    break;
                }
                case FontBonus: {
                    bfScore.setColor(Color.YELLOW);
                    break;
                }
                case FontDisplay: {
                    bfBoldDelish.setColor(Color.BLACK);
                    break;
                }
                case FontInvalid: {
                    bfBoldDelish.setColor(Color.GRAY);
                    break;
                }
                case FontBonusSmall: {
                    bfScore.setColor(Color.YELLOW);
                    break;
                }
                case FontCriticalDamage: {
                    bfScore.setColor(Color.RED);
                    break;
                }
                case FontDamage: {
                    bfScore.setColor(Color.RED);
                    break;
                }
                case FontEnemyCriticalDamage: {
                    bfScore.setColor(Color.ORANGE);
                    break;
                }
                case FontEnemyDamage: {
                    bfScore.setColor(Color.ORANGE);
                    break;
                }
                case FontScore: {
                    bfScore.setColor(Color.BLACK);
                    break;
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Works like Coloring(int), but uses the caller's color in place of the preset; the scale
     * still comes from the code. DrawCustomText is the only caller, and it calls this only when
     * its color argument is not null.
     */
    private static void Coloring(int size, Color c) {
        try {
            Scaling(size);
            switch (size) {
                case FontBig: {
                    bfBoldDelish.setColor(c);
                    break;
                }
                case FontLarge: {
                    bfBoldDelish.setColor(c);
                    break;
                }
                case FontNormal: {
                    bfDelish.setColor(c);
                    break;
                }
                case FontSmall: {
                    bfDelish.setColor(c);
                    break;
                }
                case FontMisionNormal:
                case FontMisionNormalDisabled: {
                    bfDelish.setColor(c);
                    break;
                }
                case FontMisionLarge: {
                    bfBoldDelish.setColor(c);
                    break;
                }
                case FontMisionDisabled: {
                    bfBoldDelish.setColor(c);
                    break;
                }
                case FontBonus: {
                    bfScore.setColor(c);
                    break;
                }
                case FontDisplay: {
                    bfBoldDelish.setColor(c);
                    break;
                }
                case FontInvalid: {
                    bfBoldDelish.setColor(c);
                    break;
                }
                case FontBonusSmall: {
                    bfScore.setColor(c);
                    break;
                }
                case FontCriticalDamage: {
                    bfScore.setColor(c);
                    break;
                }
                case FontDamage: {
                    bfScore.setColor(c);
                    break;
                }
                case FontEnemyCriticalDamage: {
                    bfScore.setColor(c);
                    break;
                }
                case FontEnemyDamage: {
                    bfScore.setColor(c);
                    break;
                }
                case FontScore: {
                    bfScore.setColor(c);
                    break;
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Draws s at x, y in the full style of size, wrapping lines at width awidth and keeping each
     * line flush left. Coloring resets both scale and color first, so the output does not depend
     * on which code was drawn before.
     */
    public static void DrawLeftAligned(int size, String s, float x, float y, float awidth) {
        try {
            Coloring(size);
            switch (size) {
                case FontBig: {
                    // drawWrapped breaks s into lines no wider than awidth and draws into the
                    // shared TextureGenerator.spritebatch, so these calls belong between that
                    // batch's begin and end.
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontLarge: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontNormal: {
                    bfDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontSmall: {
                    bfDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontMisionNormal:
                case FontMisionNormalDisabled: {
                    bfDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontMisionLarge: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontMisionDisabled: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontBonus: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontDisplay: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontInvalid: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontBonusSmall: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontCriticalDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontEnemyCriticalDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontEnemyDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
                case FontScore: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.LEFT);
                    break;
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Works like DrawLeftAligned, except that each wrapped line is aligned to the right edge of
     * the box that starts at x and is awidth wide.
     */
    public static void DrawRightAligned(int size, String s, float x, float y, float awidth) {
        try {
            Coloring(size);
            switch (size) {
                case FontBig: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontLarge: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontNormal: {
                    bfDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontSmall: {
                    bfDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontMisionNormal:
                case FontMisionNormalDisabled: {
                    bfDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontMisionLarge: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontMisionDisabled: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontBonus: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontDisplay: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontInvalid: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontBonusSmall: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontCriticalDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontEnemyCriticalDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontEnemyDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
                case FontScore: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.RIGHT);
                    break;
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Centers each wrapped line within the box from x to x + awidth. For example, x 100 and awidth
     * 200 center the lines on x 200.
     */
    public static void DrawWrap(int size, String s, float x, float y, float awidth) {
        try {
            Coloring(size);
            switch (size) {
                case FontBig: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontLarge: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontNormal: {
                    bfDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontSmall: {
                    bfDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontMisionNormal:
                case FontMisionNormalDisabled: {
                    bfDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontMisionLarge: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontMisionDisabled: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontBonus: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontDisplay: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontInvalid: {
                    bfBoldDelish.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontBonusSmall: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontCriticalDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontEnemyCriticalDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontEnemyDamage: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
                case FontScore: {
                    bfScore.drawWrapped(TextureGenerator.spritebatch, s, x, y, awidth, BitmapFont.HAlignment.CENTER);
                    break;
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Overload for integer coordinates: they are widened to float, and the preset color of size is
     * used.
     */
    public static void DrawCustomText(int size, String s, int x, int y) {
        DrawCustomText(size, s, (float) x, (float) y, (Color) null);
    }

    /**
     * Integer coordinates with a color override; a null c falls back to the preset color.
     */
    public static void DrawCustomText(int size, String s, int x, int y, Color c) {
        DrawCustomText(size, s, (float) x, (float) y, c);
    }

    /**
     * Float coordinates with the preset color.
     */
    public static void DrawCustomText(int size, String s, float x, float y) {
        DrawCustomText(size, s, x, y, null);
    }

    /**
     * Draws s as given at x, y, with no width limit, in the style of size. A null c keeps the
     * preset color, and a non-null c replaces only the color. For example,
     * DrawCustomText(FontDamage, s, x, y, Color.WHITE) draws bfScore at 1.2 times Metric.scale in
     * white instead of red.
     */
    public static void DrawCustomText(int size, String s, float x, float y, Color c) {
        try {
            if (c == null) {
                Coloring(size);
            } else {
                Coloring(size, c);
            }
            switch (size) {
                case FontBig: {
                    bfBoldDelish.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontLarge: {
                    bfBoldDelish.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontNormal: {
                    bfDelish.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontSmall: {
                    bfDelish.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontMisionNormal:
                case FontMisionNormalDisabled: {
                    bfDelish.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontMisionLarge: {
                    bfBoldDelish.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontMisionDisabled: {
                    bfBoldDelish.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontBonus: {
                    bfScore.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontDisplay: {
                    bfBoldDelish.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontInvalid: {
                    bfBoldDelish.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontBonusSmall: {
                    bfScore.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontCriticalDamage: {
                    bfScore.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontDamage: {
                    bfScore.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontEnemyCriticalDamage: {
                    bfScore.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontEnemyDamage: {
                    bfScore.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
                case FontScore: {
                    bfScore.draw(TextureGenerator.spritebatch, s, x, y);
                    break;
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Measures s as the given style would draw it and returns the bounds from the matching font.
     * Only Scaling runs, because color does not change size. If the code is outside 0 to 16, or an
     * exception occurs, the method returns the fresh TextBounds created at the start, with width
     * and height 0.
     */
    public static BitmapFont.TextBounds BoundsOfText(String s, int size) {
        // Default result, kept when no branch assigns and when a branch throws.
        BitmapFont.TextBounds returned = new BitmapFont.TextBounds();
        try {
            // Bounds depend on the font's current scale. Without this call, a string measured for
            // FontDisplay could come back at the size of whichever code last used bfBoldDelish,
            // for example 1.0 instead of 0.6 times Metric.scale.
            Scaling(size);
            switch (size) {
                case FontBig: {
                    returned = bfBoldDelish.getBounds(s);
                    break;
                }
                case FontLarge: {
                    returned = bfBoldDelish.getBounds(s);
                    break;
                }
                case FontNormal: {
                    returned = bfDelish.getBounds(s);
                    break;
                }
                case FontSmall: {
                    returned = bfDelish.getBounds(s);
                    break;
                }
                case FontMisionNormal:
                case FontMisionNormalDisabled: {
                    returned = bfDelish.getBounds(s);
                    break;
                }
                case FontMisionLarge: {
                    returned = bfBoldDelish.getBounds(s);
                    break;
                }
                case FontMisionDisabled: {
                    returned = bfBoldDelish.getBounds(s);
                    break;
                }
                case FontBonus: {
                    returned = bfScore.getBounds(s);
                    break;
                }
                case FontDisplay: {
                    returned = bfBoldDelish.getBounds(s);
                    break;
                }
                case FontInvalid: {
                    returned = bfBoldDelish.getBounds(s);
                    break;
                }
                case FontBonusSmall: {
                    returned = bfScore.getBounds(s);
                    break;
                }
                case FontCriticalDamage: {
                    returned = bfScore.getBounds(s);
                    break;
                }
                case FontDamage: {
                    returned = bfScore.getBounds(s);
                    break;
                }
                case FontEnemyCriticalDamage: {
                    returned = bfScore.getBounds(s);
                    break;
                }
                case FontEnemyDamage: {
                    returned = bfScore.getBounds(s);
                    break;
                }
                case FontScore: {
                    returned = bfScore.getBounds(s);
                    break;
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
        return returned;
    }

    /**
     * Returns the font's ascent minus its descent at the scale of size, truncated to int. libgdx
     * gives descent as a negative value, so the subtraction adds both parts: ascent 20.6 and
     * descent -5.3 give 25.9, returned as 25. Unknown codes return 0. There is no try block here,
     * so a null font throws to the caller.
     */
    public static int Height(int size) {
        Scaling(size);
        int returned = 0;
        switch (size) {
            case FontBig: {
                returned = (int) (bfBoldDelish.getAscent() - bfBoldDelish.getDescent());
                break;
            }
            case FontLarge: {
                returned = (int) (bfBoldDelish.getAscent() - bfBoldDelish.getDescent());
                break;
            }
            case FontNormal: {
                returned = (int) (bfDelish.getAscent() - bfDelish.getDescent());
                break;
            }
            case FontSmall: {
                returned = (int) (bfDelish.getAscent() - bfDelish.getDescent());
                break;
            }
            case FontMisionNormal:
            case FontMisionNormalDisabled: {
                returned = (int) (bfDelish.getAscent() - bfDelish.getDescent());
                break;
            }
            case FontMisionLarge: {
                returned = (int) (bfBoldDelish.getAscent() - bfBoldDelish.getDescent());
                break;
            }
            case FontMisionDisabled: {
                returned = (int) (bfBoldDelish.getAscent() - bfBoldDelish.getDescent());
                break;
            }
            case FontBonus: {
                returned = (int) (bfScore.getAscent() - bfScore.getDescent());
                break;
            }
            case FontDisplay: {
                returned = (int) (bfBoldDelish.getAscent() - bfBoldDelish.getDescent());
                break;
            }
            case FontInvalid: {
                returned = (int) (bfBoldDelish.getAscent() - bfBoldDelish.getDescent());
                break;
            }
            case FontBonusSmall: {
                returned = (int) (bfScore.getAscent() - bfScore.getDescent());
                break;
            }
            case FontCriticalDamage: {
                returned = (int) (bfScore.getAscent() - bfScore.getDescent());
                break;
            }
            case FontDamage: {
                returned = (int) (bfScore.getAscent() - bfScore.getDescent());
                break;
            }
            case FontEnemyCriticalDamage: {
                returned = (int) (bfScore.getAscent() - bfScore.getDescent());
                break;
            }
            case FontEnemyDamage: {
                returned = (int) (bfScore.getAscent() - bfScore.getDescent());
                break;
            }
            case FontScore: {
                returned = (int) (bfScore.getAscent() - bfScore.getDescent());
                break;
            }
        }
        return returned;
    }

    /**
     * Returns the font's line height, the distance between the baselines of two consecutive lines,
     * at the scale of size and truncated to int; a line height of 31.8 returns 31. Unknown codes
     * return 0, and an exception from a null font reaches the caller. GameMenu.Draw adds half of
     * this value when placing its captions.
     */
    public static int TextHeight(int size) {
        Scaling(size);
        int returned = 0;
        switch (size) {
            case FontBig: {
                returned = (int) bfBoldDelish.getLineHeight();
                break;
            }
            case FontLarge: {
                returned = (int) bfBoldDelish.getLineHeight();
                break;
            }
            case FontNormal: {
                returned = (int) bfDelish.getLineHeight();
                break;
            }
            case FontSmall: {
                returned = (int) bfDelish.getLineHeight();
                break;
            }
            case FontMisionNormal:
            case FontMisionNormalDisabled: {
                returned = (int) bfDelish.getLineHeight();
                break;
            }
            case FontMisionLarge: {
                returned = (int) bfBoldDelish.getLineHeight();
                break;
            }
            case FontMisionDisabled: {
                returned = (int) bfBoldDelish.getLineHeight();
                break;
            }
            case FontBonus: {
                returned = (int) bfScore.getLineHeight();
                break;
            }
            case FontDisplay: {
                returned = (int) bfBoldDelish.getLineHeight();
                break;
            }
            case FontInvalid: {
                returned = (int) bfBoldDelish.getLineHeight();
                break;
            }
            case FontBonusSmall: {
                returned = (int) bfScore.getLineHeight();
                break;
            }
            case FontCriticalDamage: {
                returned = (int) bfScore.getLineHeight();
                break;
            }
            case FontDamage: {
                returned = (int) bfScore.getLineHeight();
                break;
            }
            case FontEnemyCriticalDamage: {
                returned = (int) bfScore.getLineHeight();
                break;
            }
            case FontEnemyDamage: {
                returned = (int) bfScore.getLineHeight();
                break;
            }
            case FontScore: {
                returned = (int) bfScore.getLineHeight();
                break;
            }
        }
        return returned;
    }

}
