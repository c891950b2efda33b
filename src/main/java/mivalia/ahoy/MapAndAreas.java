/*
 * Holds constant tables that each have sixteen rows, so one row index picks a boss position
 * together with spawn settings, enemy ids, boss ids, an id list and effects. SpawnerInfo rows are
 * read through the index constants below. Each Loader row repeats that row's BossType and Enemies
 * ids next to values in the 2000 range; for example, row 2 lists boss 5 and enemies 2, 3, 4 and
 * 11.
 */
package mivalia.ahoy;

public class MapAndAreas {
	public static final Point[] BossArea={	
		new Point(13,12), new Point (4,12), new Point (11,18), new Point (20,11),
		new Point (8,18), new Point (9,5), new Point(12,19), new Point (6,13),
		new Point (15,20), new Point (12,5), new Point (15,3),new Point (7,1),
		new Point (2,6), new Point (15,9), new Point (5,13),  new Point (6,14) 
	};
	
	/**
	 * Column indexes into a SpawnerInfo row: ROCKSCHANCE is 0, ROCKSCOUNT is 1, MINENEMIES is 2
	 * and MAXENEMIES is 3.
	 */
	public static final int MINENEMIES=2;
	public static final int MAXENEMIES=3;
	public static final int ROCKSCOUNT=1;
	public static final int ROCKSCHANCE=0;
	
	/**
	 * For example, row {25,5,3,3} gives chance 25, 5 rocks and exactly 3 enemies, because the
	 * minimum and maximum match.
	 */
	public static final int SpawnerInfo[][]={
		//CHANCE,(ROCKS,MINENEMIES,MAXENEMIES)
		{50,3,2,3},
		{50,4,3,4},{50,4,3,5},
		{25,5,3,3},
		{30,4,3,4},{20,3,3,4},{50,4,3,5},{20,3,3,4},
		{40,5,3,5},
		{30,5,3,4},{10,4,3,5},{50,4,3,4},{50,4,3,4},
		{30,4,1,1},
		{20,4,1,1},
		{10,4,3,4}
	};
	
	public static final int Enemies[][]={
		{2,3,4},
		{2,3,4},
		{2,3,4,11},
		{2,3,4,11,8},
		{2,3,11,12},
		{2,3,11,12},
		{2,3,15,11,8,16},
		{2,3,15,8,11,16},
		{2,3,15,8,11,16},
		{2,3,15,11,16,21},
		{2,3,15,11,16,21},
		{2,15,21,30,29},
		{2,16,31,30},
		{2,16,30,31},
		{2,15,16,29,31,30,21},
		{2,16,4,29,31,30}
	};
	
	/**
	 * A row can list the same id more than once, such as three entries of 27.
	 */
	public static final int BossType[][]={
		//BOSS LIST
		{6},
		{6},
		{5},
		{7},
		{9},
		{13},
		{14},
		{18},
		{17},
		{19},
		{20,20},
		{24},
		{25},
		{26},
		{27,27,27},
		{28}
	};
	
	public static final int Loader[][]={
		{2,6,3,4,2001},
		{2,6,3,4,2001},
		{2,5,3,4,11,2006,2001,2002},
		{2,7,3,4,8,11,2006,2001,2005,2004},
		{2,9,11,3,12,2006,2001,2007},
		{2,13,11,3,12,2006,2001,2007},
		{2,14,15,11,8,3,16,2006,2009,2004,2001,2008},
		{2,18,15,11,3,8,16,2006,2009,2001,2004},
		{2,17,15,11,3,8,16,2006,2009,2001,2004},
		{2,19,21,15,11,3,16,2006,2004,2001,2010,2009},
		{2,13,21,15,11,3,16,2006,2009,2004,2001,2007,2008},
		{2,24,21,15,30,29,2009,2004,2001,2007,2008,2013},
		{2,25,30,16,31,2009,2001,2007,2008,2013},
		{2,9,16,30,31,2009,2001,2007,2008,2013},
		{2,25,21,31,15,30,16,29,2009,2004,2001,2007,2008,2013},
		{2,28,29,30,16,4,29,31,2013,2009,2001,2008,2005,2004}
	};
	public static final int Effects[][]={
		{11002,11003},
		{11002,11003},
		{11002,11003,11000},
		{11002,11003,11004},
		{11002,11003,11001},
		{11002,11003},
		{11002,11003,11004},
		{11002,11003,11004},
		{11002,11003,11004,11000},
		{11002,11003,11004},
		{11002,11003,11004},
		{11002,11003,11004},
		{11002,11003,11004},
		{11002,11003,11001},
		{11002,11003,11004},
		{11002,11003,11004}};
	
}
