/*
 * Top-level controller for the game: Init sets up the subsystems, and UpdateWorld, Draw and Touch
 * each branch on the current state id from GameStateCollection. Gameplay runs in Sea and port
 * screens in Port. The transition methods (Arrival, Victorious, Failed, EventComplete and the
 * exits) save through SaveData where needed and switch state. GameOvered is shared between them:
 * the transitions into a result screen zero it, UpdateWorld adds frame time to it, and Touch lets
 * the player leave only after it passes one second. While a confirmation is open, Draw renders the
 * state's reject state beneath the dialog.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;

public class Game {

    /**
     * Seconds spent on the STATE_LOAD_ASSET_VAST screen, added to in Draw. Once it is above 0.33
     * and Sea.Prepared is set, Draw clears the flag and calls Sea.Prepare, so Prepare runs once
     * for each time the flag is set.
     */
    public static float LoadRender = 0.0f;
    public GameMenu gamemenu;
    /**
     * Seconds since the current result screen opened; UpdateWorld increases it and Touch compares
     * it against 1.
     */
    public float GameOvered;
    public boolean pause = false;

    public Game() {
    }

    /**
     * Toggles rather than sets, so a second call unpauses; UnPauseGame always clears the flag.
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
     * Starts in the main menu (STATE_INTRO), then sets up the subsystems in this fixed order. An
     * exception stops the remaining setup but is only printed, so the game continues partly
     * initialized.
     */
    void Init() {
        try {
            GameStateCollection.Instance().SetState(GameStateCollection.STATE_INTRO);
            SFX.LoadSFX();
            BGsfx.LoadSFX();
            Animator.LoadFrames();
            MainMenu.Instance().Init();
            Port.LoadArts();
            Port.SetIsland();
            Sea.SetUp();
            AhoyConfig.SetUp();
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
                    // Terminating saves externally and then exits the application.
                    case GameStateCollection.STATE_TERMINATE: {
                        Terminate();
                        break;
                    }
                    case GameStateCollection.STATE_INTRO: {
                        MainMenu.Instance().Update();
                        break;
                    }
                    case GameStateCollection.STATE_ISLAND: {
                        Port.Update();
                        break;
                    }
                    case GameStateCollection.STATE_GAME: {
                        Sea.Update();
                        // Sea.Fail is checked after the update, so a loss in this frame goes
                        // straight to the game-over screen through Failed.
                        if (Sea.Fail()) {
                            Failed();
                        }
                        break;
                    }
                    // The result screens only count elapsed time here. GameOvered
                    // is reset to 0 in Failed, Victorious and Arrival, as each screen opens.
                    case GameStateCollection.STATE_GAME_OVER: {
                        GameOvered += Gdx.graphics.getDeltaTime();
                        break;
                    }
                    case GameStateCollection.STATE_MISSION_WON: {
                        GameOvered += Gdx.graphics.getDeltaTime();
                        break;
                    }
                    case GameStateCollection.STATE_EVENTCOMPLETE: {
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
            if (state == GameStateCollection.STATE_INTRO) {
                MainMenu.Instance().Touch(x, y, action);
            } else if (action == InputAction.TOUCH_UP) {
                switch (state) {
                    case GameStateCollection.STATE_ISLAND: {
                        Port.Input(x, y);
                        break;
                    }
                    case GameStateCollection.STATE_CONFIG:
                    case GameStateCollection.STATE_MENU_CONFIG: {
                        AhoyConfig.Touch(x, y);
                        break;
                    }
                    case GameStateCollection.STATE_GAME: {
                        ToolBox.InputOpenIslands(x, y);
                        // InputOpenIslands may change the state itself, so the state is read
                        // again, and Sea only gets the touch if play is still the current state.
                        if (GameStateCollection.Instance().CurrentState().Id() == GameStateCollection.STATE_GAME) {
                            Sea.Touched(x, y);
                        }
                        break;
                    }
                    case GameStateCollection.STATE_VAST_SELECT:
                    case GameStateCollection.STATE_VAST_ISLAND: {
                        ToolBox.InputCloseSelectIslands(x, y);
                        break;
                    }
                    case GameStateCollection.STATE_MENU: {
                        gamemenu.Touch(x, y);
                        break;
                    }
                    case GameStateCollection.STATE_GAME_OVER: {
                        if (GameOvered > 1) ExitToMenu();
                        break;
                    }
                    case GameStateCollection.STATE_MISSION_WON: {
                        if (GameOvered > 1) MissionVictory();
                        break;
                    }
                    case GameStateCollection.STATE_EVENTCOMPLETE: {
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
            int statecheck = GameStateCollection.Instance().CurrentState().Id();
            // During a confirmation, the state behind the dialog comes from the current state's
            // RejectState, and the dialog is drawn over it at the end of Draw.
            if (GameStateCollection.Instance().InConfirmation()) {
                statecheck = GameStateCollection.Instance().CurrentState().RejectState();
            }
            switch (statecheck) {
                case GameStateCollection.STATE_INTRO: {
                    MainMenu.Instance().Draw();
                    break;
                }
                case GameStateCollection.STATE_ISLAND: {
                    Port.Draw();
                    break;
                }
                case GameStateCollection.STATE_GAME: {
                    Sea.Draw();
                    break;
                }
                case GameStateCollection.STATE_CREDITS: {
                    MainMenu.Instance().DrawCredits();
                    break;
                }
                case GameStateCollection.STATE_CONFIG: {
                    Port.Draw();
                    AhoyConfig.Draw();
                    break;
                }
                case GameStateCollection.STATE_GAME_OVER: {
                    Sea.Draw();
                    DrawGameOver();
                    break;
                }
                case GameStateCollection.STATE_MISSION_WON: {
                    Sea.Draw();
                    DrawVictory();
                    break;
                }
                case GameStateCollection.STATE_EVENTCOMPLETE: {
                    Sea.Draw();
                    DrawAfterEvent();
                    break;
                }
                case GameStateCollection.STATE_VAST_SELECT: {
                    Port.Draw();
                    ToolBox.DrawIslands();
                    break;
                }
                case GameStateCollection.STATE_VAST_ISLAND: {
                    Sea.Draw();
                    ToolBox.DrawIslands();
                    break;
                }
                case GameStateCollection.STATE_MENU: {
                    Sea.Draw();
                    gamemenu.Draw();
                    break;
                }
                case GameStateCollection.STATE_MENU_CONFIG: {
                    Sea.Draw();
                    AhoyConfig.Draw();
                    break;
                }
                case GameStateCollection.STATE_LOAD_ASSET_VAST: {
                    Loader.NoProgDraw();
                    LoadRender += Gdx.graphics.getDeltaTime();
                    // Sea.Prepared is cleared before Prepare runs, so this branch fires only once
                    // per setting of the flag, and only after the loading screen has been drawn
                    // for more than 0.33 seconds.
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
        // Sea.OnMission picks between the mission-failure caption and the voyage-failure caption.
        Animator.DrawLabel(Sea.OnMission ? "\n\nMISSION FAILED!" : "\n\nTHE VOYAGE\nFAILED!", FontManager.FontDisplay);
    }

    public void DrawVictory() {
        // Reads Port.ActiveMission, so this screen needs the mission to still be set. The reward
        // shown is the same expression Victorious paid out: Difficulty.ScoreDifficultyModifier
        // applied to the mission reward.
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
     * Returns true only when Sea.Arrival gives a port index of 0 or more; that port is stored as
     * PlayerData.LastPort and saved before the island opens. A negative result such as -1 returns
     * false. In that case, if an event is running and complete, the timer restarts and the
     * event-complete screen opens, and the method still returns false.
     */
    public boolean Arrival() {
        int arrivalPort = Sea.Arrival();
        boolean arrived = false;
        if (arrivalPort >= 0) {
            arrived = true;
            PlayerData.LastPort = arrivalPort;
            SaveData.SaveGame();
            GameStateCollection.Instance().SetState(GameStateCollection.STATE_ISLAND);
        } else if (Sea.OnEvent) {
            if (Sea.EventComplete()) {
                GameOvered = 0.0f;
                GameStateCollection.Instance().SetState(GameStateCollection.STATE_EVENTCOMPLETE);
            }
        }
        return arrived;
    }

    /**
     * Switches to the victory screen, pays the difficulty-scaled reward and records the mission
     * before saving, so the save contains both. The timer is zeroed, so Touch ignores exit touches
     * for the first second.
     */
    public void Victorious() {
        GameStateCollection.Instance().SetState(GameStateCollection.STATE_MISSION_WON);
        PlayerData.Income(Difficulty.ScoreDifficultyModifier(Port.ActiveMission.Reward));
        MissionList.StoreMissionAction(PlayerData.CurrentMission);
        SaveData.SaveGame();
        GameOvered = 0.0f;
    }

    /**
     * Runs when the player leaves the event-complete screen: the bonus is granted and saved before
     * the game returns to the island.
     */
    public void EventComplete() {
        Sea.GetEventBonus();
        SaveData.SaveGame();
        GameOvered = 0.0f;
        GameStateCollection.Instance().SetState(GameStateCollection.STATE_ISLAND);
    }

    /**
     * Clears the active mission only when the player leaves the victory screen, because
     * DrawVictory reads the mission's title and reward until then.
     */
    public void MissionVictory() {
        try {
            Port.ActiveMission = null;
            GameStateCollection.Instance().SetState(GameStateCollection.STATE_ISLAND);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    /**
     * Saves before returning to port, whereas ExitToMenu changes state without saving.
     */
    public void ExitToIsland() {
        SaveData.SaveGame();
        GameStateCollection.Instance().SetState(GameStateCollection.STATE_ISLAND);
    }

    public void ExitToMenu() {
        GameStateCollection.Instance().SetState(GameStateCollection.STATE_INTRO);
    }

    /**
     * Sets the crew to 0 and saves. When on a mission, it also counts the failure and drops the
     * active mission. The timer is zeroed so the game-over screen holds for a second before Touch
     * lets the player leave.
     */
    public void Failed() {
        PlayerData.Player.Crew(0);
        SaveData.SaveGame();
        GameOvered = 0.0f;
        if (Sea.OnMission) {
            Achievement.FailedMissions++;
            Port.ActiveMission = null;
        }
        GameStateCollection.Instance().SetState(GameStateCollection.STATE_GAME_OVER);
    }

}
