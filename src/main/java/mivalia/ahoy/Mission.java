/*
 * Holds one mission's fixed data; Description shows the reward after Difficulty's modifier and
 * leaves Reward unchanged.
 */
package mivalia.ahoy;

public class Mission {

	public  int Reward;
	public  int Level;
	public  String Title;
	public boolean Raiders;
	
	public String Description(){
		return description+"\nReward "+Difficulty.ScoreDifficultyModifier (Reward)+" Pieces of Eight!";
	}

	private String description;

	public Mission(	int level, 
				int reward,
				String title,
				String description,
				boolean raiders){
		Level=level;
		Reward=reward;
		Title=title;		
		Raiders=raiders;
		this.description=description;
	}	
	
}
