/*
 * Holds tables of ship ids tagged with a grade and draws random ship selections from them.
 * PaidContent must run first to fill the PearlCarriers and Enemies arrays. Both generators keep
 * the entries whose grade is at most the current ship index plus one, shuffle them, and take up to
 * MaxSize.
 */
package mivalia.ahoy;

import java.util.ArrayList;
import java.util.Collections;

public class Grade {
	int Ship_Id;
	/**
	 * An entry qualifies in the generators when this is not greater than PlayerData.CurrentShip +
	 * 1.
	 */
	int Grade;
	
	public Grade(int id, int grade) {
		Ship_Id = id; 
		Grade = grade;
	}
	
	static public void PaidContent() {
		PearlCarriers = new Grade[] {
			new Grade(5,1),
			
			new Grade(7,1),
			
			new Grade(18,2),
			new Grade(17,2),
			new Grade(19,2),
			
			new Grade(28,3)
		};
		
		Enemies = new Grade[] {
			new Grade(3,1),
			new Grade(4,1),
			
			new Grade(11,1),
			new Grade(12,1),
			
			new Grade(8,1),
			
			new Grade(16,2),
			new Grade(15,2),
			new Grade(21,2),
			
			new Grade(29,3),
			new Grade(31,3),
			new Grade(30,3)
		};
	}
	
	public static ArrayList<Integer> GenPearlCarriers(int MaxSize) {
		ArrayList<Integer> manage = new ArrayList<Integer>();
		// Example: with CurrentShip 0 the limit is 1, so only ids 5 and 7 qualify, and MaxSize 5
		// still returns just those two in random order.
		int grade = PlayerData.CurrentShip + 1;
		ArrayList<Integer> ret = new ArrayList<Integer>();
		
		for(Grade p : PearlCarriers) {
			if(p.Grade <= grade) manage.add(p.Ship_Id);
		}
		Collections.shuffle(manage);
		for(int i = 0; i < MaxSize && i < manage.size(); i++) {
			ret.add(manage.get(i));
		}
		return ret;
	}
	
	public static ArrayList<Integer> GenEnemies(int MaxSize) {
		int grade = PlayerData.CurrentShip + 1;
		
		ArrayList<Integer> ret = new ArrayList<Integer>();
		ArrayList<Integer> manage = new ArrayList<Integer>();
		
		for(Grade enm :Enemies) {
			if(enm.Grade <= grade) manage.add(enm.Ship_Id);
		}
		
		// Because of the insert below, the result can hold MaxSize+1 ids, and a MaxSize of zero or
		// less yields just [2].
		Collections.shuffle(manage);
		for(int i = 0; i < MaxSize && i < manage.size(); i++) {
			ret.add(manage.get(i));
		}
		// ship id 2 always leads the list
		ret.add(0,2);
		
		return ret;
	}
	
	public static Grade[] Enemies;
	public static Grade[] PearlCarriers; 
}
