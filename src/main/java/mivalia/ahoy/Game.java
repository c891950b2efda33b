package mivalia.ahoy;

import com.badlogic.gdx.Gdx;

/**
 * UpdateWorld and Draw dispatch on the current GameStateCollection state id; the other methods
 * move the game between those states.
 */
public class Game {

    public static float LoadRender = 0.0f;
    public GameMenu gamemenu;
    public float GameOvered;
    public boolean pause = false;

    public Game() {
    }

    /**
     * Toggles rather than sets, so two calls in a row leave the game unpaused.
     */
    public void PauseGame() {
        pause = !pause;
    }

    public void UnPauseGame() {
        pause = false;
    }

    public boolean IsGamePaused() {
        return pause;
    }

    /**
     * Starts in the main menu state 100, then sets up the subsystems in this fixed order. An
     * exception stops the remaining setup but is only printed, so the game continues partly
     * initialized.
     */
    void Init() {
        try {
            GameStateCollection.Instance().SetState(100);
            SFX.LoadSFX();
            BGsfx.LoadSFX();
            Animator.LoadFrames();
            MainMenu.Instance().Init();
            Port.LoadArts();
            Port.SetIsland();
            Sea.SetUp();
            mivalia.ahoy.AhoyConfig.SetUp();
            MissionList.StartUp();
            Confirmation.SetUp();
            Port.SetButtons();
            MissionList.ResetMissionData();
            PlayerData.SetUp();
            ToolBox.SetUp();
            gamemenu = new GameMenu();
            OldCaptain.StartUp();
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    void UpdateWorld() {
        try {
            // Frames with a delta above one second are skipped
            if (!(Gdx.graphics.getDeltaTime() > 1)) {
                switch (GameStateCollection.Instance().CurrentState().Id()) {
                    // State 1 saves externally and then exits the application.
                    case 1: {
                        Terminate();
                        break;
                    }
                    case 100: {
                        MainMenu.Instance().Update();
                        break;
                    }
                    case 102: {
                        Port.Update();
                        break;
                    }
                    case 201: {
                        Sea.Update();
                        if (Sea.Fail()) {
                            Failed();
                        }
                        break;
                    }
                    // The result screens 202, 204 and 306 only count elapsed time here. GameOvered
                    // is reset to 0 in Failed, Victorious and Arrival, as each screen opens.
                    case 202: {
                        GameOvered += Gdx.graphics.getDeltaTime();
                        break;
                    }
                    case 204: {
                        GameOvered += Gdx.graphics.getDeltaTime();
                        break;
                    }
                    case 306: {
                        GameOvered += Gdx.graphics.getDeltaTime();
                        break;
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Dispatches a touch on the current state, as UpdateWorld and Draw do. The main menu takes
     * every action for its swipe; everything else acts on touch-up. The result screens leave only
     * once they have shown for a second.
     */
    public void Touch(int x, int y, int action) {
        try {
            if (GameStateCollection.Instance().InConfirmation()) {
                if (action == InputAction.TOUCH_UP) {
                    Confirmation.Touch(x, y);
                }
                return;
            }
            int state = GameStateCollection.Instance().CurrentState().Id();
            if (state == 100) {
                MainMenu.Instance().Touch(x, y, action);
            } else if (action == InputAction.TOUCH_UP) {
                switch (state) {
                    case 102: {
                        Port.Input(x, y);
                        break;
                    }
                    case 103:
                    case 303: {
                        mivalia.ahoy.AhoyConfig.Touch(x, y);
                        break;
                    }
                    case 201: {
                        ToolBox.InputOpenIslands(x, y);
                        if (GameStateCollection.Instance().CurrentState().Id() == 201) {
                            Sea.Touched(x, y);
                        }
                        break;
                    }
                    case 203:
                    case 305: {
                        ToolBox.InputCloseSelectIslands(x, y);
                        break;
                    }
                    case 301: {
                        gamemenu.Touch(x, y);
                        break;
                    }
                    case 202: {
                        if (GameOvered > 1) ExitToMenu();
                        break;
                    }
                    case 204: {
                        if (GameOvered > 1) MissionVictory();
                        break;
                    }
                    case 306: {
                        if (GameOvered > 1) EventComplete();
                        break;
                    }
                }
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public void Draw() {
        try {
            // While a confirmation is open, the screen under the dialog is the state it returns to
            // on rejection. The dialog is drawn over it afterwards.
            int statecheck = GameStateCollection.Instance().CurrentState().Id();
            if (GameStateCollection.Instance().InConfirmation()) {
                statecheck = GameStateCollection.Instance().CurrentState().RejectState();
            }
            switch (statecheck) {
                case 100: {
                    MainMenu.Instance().Draw();
                    break;
                }
                case 102: {
                    Port.Draw();
                    break;
                }
                case 201: {
                    Sea.Draw();
                    break;
                }
                case 104: {
                    MainMenu.Instance().DrawCredits();
                    break;
                }
                case 103: {
                    Port.Draw();
                    mivalia.ahoy.AhoyConfig.Draw();
                    break;
                }
                case 202: {
                    Sea.Draw();
                    DrawGameOver();
                    break;
                }
                case 204: {
                    Sea.Draw();
                    DrawVictory();
                    break;
                }
                case 306: {
                    Sea.Draw();
                    DrawAfterEvent();
                    break;
                }
                case 203: {
                    Port.Draw();
                    ToolBox.DrawIslands();
                    break;
                }
                case 305: {
                    Sea.Draw();
                    ToolBox.DrawIslands();
                    break;
                }
                case 301: {
                    Sea.Draw();
                    gamemenu.Draw();
                    break;
                }
                case 303: {
                    Sea.Draw();
                    mivalia.ahoy.AhoyConfig.Draw();
                    break;
                }
                // Loading state. Sea.Prepare runs only once LoadRender has passed 0.33 seconds and
                // Sea.Prepared is set. The flag is cleared first, so Prepare is not retried every
                // frame even if it throws.
                case 4: {
                    Loader.NoProgDraw();
                    LoadRender += Gdx.graphics.getDeltaTime();
                    if (Sea.Prepared && LoadRender > 0.33f) {
                        Sea.Prepared = false;
                        Sea.Prepare();
                    }
                    break;
                }
            }
            if (GameStateCollection.Instance().InConfirmation()) {
                Confirmation.Draw();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public void DrawGameOver() {
        Animator.DrawLabel(Sea.OnMission ? "\n\nMISSION FAILED!" : "\n\nTHE VOYAGE\nFAILED!", FontManager.FontDisplay);
    }

    /**
     * Shows the same difficulty-adjusted reward that Victorious credits, so the message matches
     * the income. Port.ActiveMission must stay set while this screen shows.
     */
    public void DrawVictory() {
        String message = "\n" +
                "Congratulations!" +
                "\n\n" + Port.ActiveMission.Title + " was defeated.\n" +
                "You collected " + Difficulty.ScoreDifficultyModifier(Port.ActiveMission.Reward) + "$ as reward.";
        Animator.DrawLabel(message, FontManager.FontDisplay);
    }

    public void DrawAfterEvent() {
        String message = Sea.GetEventMessage();
        Animator.DrawLabel(message, FontManager.FontDisplay, GxGame.ActiveInstance().getHeight() * 0.75f);
    }

    public void Terminate() {
        SaveData.ExternalSaveGame();
        Gdx.app.exit();
    }

    /**
     * True only when Sea.Arrival returns a port index of 0 or more. LastPort is set before saving
     * so the save records the port just reached. The event check runs only when no port was
     * reached.
     */
    public boolean Arrival() {
        int arrivalPort = Sea.Arrival();
        boolean arrived = false;
        if (arrivalPort >= 0) {
            arrived = true;
            PlayerData.LastPort = arrivalPort;
            SaveData.SaveGame();
            GameStateCollection.Instance().SetState(102);
        } else if (Sea.OnEvent) {
            if (Sea.EventComplete()) {
                GameOvered = 0.0f;
                GameStateCollection.Instance().SetState(306);
            }
        }
        return arrived;
    }

    /**
     * The reward is credited and the mission stored before the save, so the save includes both.
     */
    public void Victorious() {
        GameStateCollection.Instance().SetState(204);
        PlayerData.Income(Difficulty.ScoreDifficultyModifier(Port.ActiveMission.Reward));
        MissionList.StoreMissionAction(PlayerData.CurrentMission);
        SaveData.SaveGame();
        GameOvered = 0.0f;
    }

    public void EventComplete() {
        Sea.GetEventBonus();
        SaveData.SaveGame();
        GameOvered = 0.0f;
        GameStateCollection.Instance().SetState(102);
    }

    public void MissionVictory() {
        try {
            Port.ActiveMission = null;
            GameStateCollection.Instance().SetState(102);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    public void ExitToIsland() {
        SaveData.SaveGame();
        GameStateCollection.Instance().SetState(102);
    }

    public void ExitToMenu() {
        GameStateCollection.Instance().SetState(100);
    }

    /**
     * Crew is set to 0 and saved before the game-over state is entered. The failed-mission count
     * and the clearing of ActiveMission apply only on a mission.
     */
    public void Failed() {
        PlayerData.Player.Crew(0);
        SaveData.SaveGame();
        GameOvered = 0.0f;
        if (Sea.OnMission) {
            Achievement.FailedMissions++;
            Port.ActiveMission = null;
        }
        GameStateCollection.Instance().SetState(202);
    }

}
