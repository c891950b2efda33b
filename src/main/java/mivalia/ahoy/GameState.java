/*
 * Holds one node of the state machine: its id, three related state ids (previous, accept and
 * reject targets, all 0 until set) and a list of following state ids. Game.Draw reads RejectState
 * to choose what to render beneath an open confirmation.
 */
package mivalia.ahoy;

import java.util.ArrayList;

public class GameState {

    int id;
    int previous;
    int accepted;
    int rejected;
    ArrayList<Integer> next;

    public GameState(int id) {
        this.id = id;
        previous = 0;
        accepted = 0;
        rejected = 0;
        next = new ArrayList<>();
    }

    public int Id() {
        return id;
    }

    public int AcceptState() {
        return accepted;
    }

    public void AcceptState(int value) {
        accepted = value;
    }

    public int RejectState() {
        return rejected;
    }

    public void RejectState(int value) {
        rejected = value;
    }

    public int Previous() {
        return previous;
    }

    public void Previous(int value) {
        previous = value;
    }

    public ArrayList<Integer> Nexts() {
        return next;
    }

}
