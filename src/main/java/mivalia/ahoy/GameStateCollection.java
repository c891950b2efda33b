/*
 * Keeps a single shared table of game screens, each a GameState keyed by an int id, and tracks
 * which one is active. The constructor creates the states and sorts them by id so FindState can
 * binary-search them. It then wires each state's previous and next ids. SetState either switches
 * directly or detours through the confirm state, which records where Accept and Reject should
 * lead. ActivatePrevious follows the previous links to pick a back target and, for some pairs, a
 * prompt; confpop is raised when a prompt opens and stays up until PopConfirmedHandled clears it.
 */
package mivalia.ahoy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GameStateCollection {
	public static final int STATE_TERMINATE = 1;
	public static final int STATE_CONFIRM = 2;
	public static final int STATE_LOAD_ASSET_MISSION = 3;
	public static final int STATE_LOAD_ASSET_VAST = 4;
	
	public static final int STATE_INTRO = 100;
	public static final int STATE_LOAD = 101;
	public static final int STATE_ISLAND = 102;
	public static final int STATE_CONFIG = 103;
	public static final int STATE_CREDITS = 104;
	
	public static final int STATE_MISSION_WON = 204;
	public static final int STATE_VAST_SELECT = 203;
	public static final int STATE_GAME = 201;
	
	public static final int STATE_MENU = 301;
	public static final int STATE_MENU_CONFIG = 303;
	public static final int STATE_VAST_ISLAND = 305;
	
	public static final int STATE_EVENTCOMPLETE = 306;
	
	
	public static final int STATE_GAME_OVER = 202;
	
	ArrayList<GameState> col;
	GameState 		     active;
	
	/**
	 * Orders states by ascending id. FindState and both sorts rely on this one ordering, so
	 * changing it alone would make binarySearch miss entries.
	 */
	Comparator<GameState> comparator = new Comparator<GameState>() {
		@Override
		public int compare(GameState lhs, GameState rhs) {
			return new Integer(lhs.Id()).compareTo(new Integer(rhs.Id()));
		}		
	};	
	
	
	/**
	 * Lazily creates the instance on the first call and returns that same one afterwards.
	 */
	public static GameStateCollection Instance() {
		if(instance == null) instance = new GameStateCollection();
		return instance;
	}
		
	private GameStateCollection() {
		col = new ArrayList<GameState>();		
		
		// Only ids added here can be found later; any other id, such as STATE_LOAD, makes
		// FindState return null.
		col.add(new GameState(STATE_INTRO));
		
		col.add(new GameState(STATE_ISLAND));
		col.add(new GameState(STATE_CONFIG));
		col.add(new GameState(STATE_CREDITS));
		
		col.add(new GameState(STATE_TERMINATE));		
		col.add(new GameState(STATE_CONFIRM));	
		
		col.add(new GameState(STATE_MISSION_WON));
		col.add(new GameState(STATE_GAME));
		col.add(new GameState(STATE_VAST_SELECT));
		
		col.add(new GameState(STATE_MENU));
		col.add(new GameState(STATE_MENU_CONFIG));
		
		col.add(new GameState(STATE_VAST_ISLAND));
		col.add(new GameState(STATE_EVENTCOMPLETE));
		
		
		col.add(new GameState(STATE_GAME_OVER));

		col.add(new GameState(STATE_LOAD_ASSET_MISSION));
		col.add(new GameState(STATE_LOAD_ASSET_VAST));
		
		// This sort must come before the FindState calls below, since a binary search over the
		// unsorted insertion order could miss states.
		Collections.sort(col, comparator);
		
		//INTRO_STATE
		GameState c;
		c = FindState(STATE_INTRO);
		// Going back from the intro leads to STATE_TERMINATE, which ActivatePrevious turns into an
		// exit prompt rather than a direct switch.
		c.Previous(STATE_TERMINATE);
		c.Nexts().add(STATE_ISLAND);
		c.Nexts().add(STATE_CREDITS);
		c.Nexts().add(STATE_TERMINATE);
				
		//ISLAND_STATE
		c = FindState(STATE_ISLAND);		
	    c.Previous(STATE_INTRO);
		c.Nexts().add(STATE_GAME);
						
		//CONFIG_STATE
		c = FindState(STATE_CONFIG);		
		c.Previous(STATE_ISLAND);		
		
		//CREDITS_STATE
		c = FindState(STATE_CREDITS);		
		c.Previous(STATE_INTRO);			
		
		//VAST_SELECT_STATE
		c = FindState(STATE_VAST_SELECT);		
		c.Previous(STATE_ISLAND);
		c.Nexts().add(STATE_GAME);
		
		//MISSION_STATE
		c = FindState(STATE_GAME);
		c.Previous(STATE_MENU);
		c.Nexts().add(STATE_MENU);
		
		c = FindState(STATE_VAST_ISLAND);
		c.Previous(STATE_GAME);
		c.Nexts().add(STATE_GAME);
				
		c = FindState(STATE_MENU);
		c.Previous(STATE_ISLAND);
		c.Nexts().add(STATE_MENU_CONFIG);
		c.Nexts().add(STATE_INTRO);
		
		c = FindState(STATE_MENU_CONFIG);
		c.Previous(STATE_GAME);
		
		Collections.sort(col, comparator);
	}
	
	public GameState FindState(int state) {
		
		// binarySearch returns a negative insertion point when no state has this id. The probe
		// GameState only needs a matching id because the comparator looks at nothing else.
		int index = Collections.binarySearch(col,new GameState(state),comparator);
		if ((index >= 0) && (index < col.size())) return col.get(index);
		else return null;		
	}
	
	public boolean PopConfirm() {
		// True from the moment ActivatePrevious opens a prompt until PopConfirmedHandled is
		// called.
		return confpop;
	}
	
	public void PopConfirmedHandled(){
		confpop = false;
	}
	
	
	public GameState CurrentState() {
		return active;
	}
	
	public void SetState(int state) {
		SetState(state, false, "");
	}
	
	/**
	 * With confirm set, the target is not entered yet. The confirm state stores the current id as
	 * its reject target and the requested id as its accept target, then becomes active with msg as
	 * its text. This path reads active, so a state must already be active. Without confirm, an
	 * unknown id leaves the active state unchanged.
	 */
	public void SetState(int state, boolean confirm, String msg) {
		if(confirm) {
			GameState c = FindState(STATE_CONFIRM);
			if(c != null) {
				c.RejectState(active.Id());
				c.AcceptState(state);
				Message = msg;
				active = c;
			}
		} else {
			GameState c = FindState(state);
			if(c != null) active = c;
		}
	}
	
	public boolean InConfirmation() {
		return (active.Id() == STATE_CONFIRM);
	}
	
	public void Accept() {
		// Moves to the id stored by SetState; if that id is not in the collection, active becomes
		// null.
		active = FindState(active.AcceptState());
	}
	
	public void Reject() {
		active = FindState(active.RejectState());
	}

	public void ActivatePrevious() {
		// A previous id of zero or less means there is no back target, and the call does nothing.
		if(active.Previous() > 0) {
			if(active.Previous() == STATE_TERMINATE) {
				confpop = true;
				SetState(active.Previous(), true, "Exit the Game?");	
			} else if(active.Previous() == STATE_INTRO && active.Id() == STATE_ISLAND) {
				confpop = true;
				SetState(active.Previous(), true, "Return to main menu?");
			} else if(active.Previous() == STATE_ISLAND && active.Id() == STATE_MENU) {
				// The prompt text depends on whether Sea reports an active mission. Both branches
				// lead back to the island once accepted.
				if(Sea.OnMission) {
					confpop = true;
					SetState(active.Previous(), true, "Give up this mission?");
				} else {
					confpop = true;
					SetState(active.Previous(), true, "Give up this voyage?");
				}

			} else SetState(active.Previous());
		}
	}
	
	String Message;
	
	static GameStateCollection instance = null;
	boolean 				   confpop = false;
}
