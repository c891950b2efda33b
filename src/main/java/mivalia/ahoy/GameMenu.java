/*
 * Lays out and handles the in-game pause menu: the captions Resume, Config and Exit stacked inside
 * a centered frame that is 90% of the screen width and 75% of its height. The constructor measures
 * each caption in the FontDisplay style and fixes the hit rectangles once, so the fonts must
 * already be prepared when it runs. Draw paints the frame and captions at those rectangles, and
 * Touch hit-tests them to change state.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

public class GameMenu {

    static final int GameResume = 0;
    static final int GameConfig = 1;
    static final int GameExit = 2;
    static final int Options = 3;
    String[] Captions;
    Rectangle borders;
    Rectangle[] moptions;

    public GameMenu() {
        Captions = new String[]{"Resume", "Config", "Exit"};
        float cw = GxGame.ActiveInstance().getWidth() * 0.9f;
        float ch = GxGame.ActiveInstance().getHeight() * 0.75f;
        float x = (GxGame.ActiveInstance().getWidth() - cw) / 2;
        float y = (GxGame.ActiveInstance().getHeight() - ch) / 2;
        borders = new Rectangle(x, y, cw, ch);
        float height = 0;
        BitmapFont.TextBounds tb = FontManager.BoundsOfText(Captions[GameResume], FontManager.FontDisplay);
        x = borders.x + (borders.width - tb.width) / 2;
        height += tb.height;
        moptions = new Rectangle[3];
        moptions[GameResume] = new Rectangle(x, 0, tb.width, tb.height);
        tb = FontManager.BoundsOfText(Captions[GameConfig], FontManager.FontDisplay);
        x = borders.x + (borders.width - tb.width) / 2;
        height += tb.height;
        moptions[GameConfig] = new Rectangle(x, 0, tb.width, tb.height);
        tb = FontManager.BoundsOfText(Captions[GameExit], FontManager.FontDisplay);
        x = borders.x + (borders.width - tb.width) / 2;
        height += tb.height;
        moptions[GameExit] = new Rectangle(x, 0, tb.width, tb.height);
        // The space left after the three caption heights is split into four equal gaps. Example:
        // on an 800 by 480 screen the frame is 720 by 360 at 40, 60. With captions 30 high, height
        // is 90 and share is (360 − 90) / 4 = 67.5, so Exit sits at y 127.5, Config at 225 and
        // Resume at 322.5, leaving 67.5 above Resume.
        float share = (borders.height - height) / 4;
        y = share + borders.y;
        moptions[GameExit].y = y;
        y += moptions[GameConfig].height + share;
        moptions[GameConfig].y = y;
        y += moptions[GameResume].height + share;
        moptions[GameResume].y = y;
    }

    public void Draw() {
        Animator.DrawVerticalLabel(borders);
        for (int i = 0; i < 3; i++) {
            BitmapFont.TextBounds b = FontManager.BoundsOfText(Captions[i], FontManager.FontDisplay);
            // The y passed in is raised above the rectangle's bottom by the caption height plus
            // half the FontDisplay line height, because the font draws downward from the given y.
            FontManager.DrawCustomText(FontManager.FontDisplay, Captions[i], moptions[i].x, moptions[i].y + FontManager.TextHeight(FontManager.FontDisplay) / 2 + b.height);
        }
    }

    /**
     * Exit is tested first and goes back through ActivatePrevious rather than to a fixed state.
     * Config opens STATE_MENU_CONFIG, whose touches Game sends to AhoyConfig.
     */
    public void Touch(int tx, int ty) {
        if (Metric.RectPressed(moptions[GameExit], tx, ty)) {
            GameStateCollection.Instance().ActivatePrevious();
        } else if (Metric.RectPressed(moptions[GameResume], tx, ty)) {
            GameStateCollection.Instance().SetState(GameStateCollection.STATE_GAME);
        } else if (Metric.RectPressed(moptions[GameConfig], tx, ty)) {
            GameStateCollection.Instance().SetState(GameStateCollection.STATE_MENU_CONFIG);
        }
    }

}
