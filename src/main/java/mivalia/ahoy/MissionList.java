/*
 * Runs the port mission board: SetMissions fills three ports with five missions each, sets upgrade
 * costs and raises TOTAL_MISSIONS to 15. Win statistics live in a flat int array with eight
 * entries per mission: port, index, then three tag and count pairs for easy, normal and hard.
 * StoreMissionAction adds to those counts, SaveMission writes the array and LoadMission rebuilds
 * it from a stream. StartUp must run once a game instance exists to size the rectangles, and
 * SetMissionPop then lays out title rows for PlayerData.LastPort, which Draw and MissionSelected
 * read.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MissionList {
	/**
	 * Return codes of AcceptedMission, which gives -1 when neither button is hit.
	 */
	public static int MISSIONACCEPT=1;
	public static int MISSIONREJECT=2;
	
	/**
	 * ResetMissionData uses this value to size MissionStats, so SetMissions must run first for all
	 * fifteen records to exist.
	 */
	public static int TOTAL_MISSIONS=10;
	
	/**
	 * Five title hit areas, one per mission slot of the current port; SetMissionPop sets their
	 * positions.
	 */
	public static Rectangle [] rectMission=null;
	public static Rectangle rectBack=null;//BACK MISSION BOARDS	
	public static Rectangle rectMissionPre=null;
	public static Rectangle racceptmission=null;
	public static Rectangle rrejectmission=null;	
	//STATS
	public static int [] MissionStats=null;
	//LOCATION ACTION WHEN     TYPE
	public static final int 	 COUNT_MISSION_ATRIBUTES=3;
	/**
	 * Each tag is stored before its count; LoadMission matches on these values, not on position.
	 */
	public static final int 	 MISSION_WON_EASY=1;
	public static final int 	 MISSION_WON_NORMAL=2;
	public static final int 	 MISSION_WON_HARD=3;
	public static Mission[][] Missions=null;
	public static Color RaiderColor=new Color(0.5f,0,0,1.0f);
	public static void SetMissions (){
		// Rows are ports and columns are missions; the stats index assumes five missions per port.
		Missions=new Mission [][]{
				{
					new Mission(1,15000,"Annoying Hook","Destroy the ship of Captain Hook.\n",false),
					new Mission(2,20000,"Kraken","The waters are not safe. Seek and destroy Kraken the terror of the deeps.\n",false),
					new Mission(3,30000,"Moby Dick","I cannot get to Tortuga, this whale is my nemesis.I need a strong buccaneer to destroy it.\n",true),
					new Mission(4,35000,"Royal Fort","We are constantly under attack by the royal Navy." +
							" We need a brave captain to bring down their fort and cease their operations.\n",false),
					new Mission(5,45000,"Royal Captain","We are under attack by the royal Navy." +
							" Great reward to the one who sents the Royal Captain into Davy Jones locker.\n",false),					
				},
				{
					new Mission(6,45000,"Chin Fon","The dangerous pirate Chin Fon is threatening the prosperety of the island " +
							"and must be stopped.\n",true),
					new Mission(7,60000,"Scylla","The legendary beast has made its appearance." +
							" Many ships has fallen from Scylla's heads. It's extermination will be rewarded.\n",true),
					new Mission(8,65000,"Sea Dragon","There is great reward to the one who will bring me the scales of a sea dragon.\n",true),
					new Mission(9,70000,"Ningen","We have many trade ships lost recently." +
							"A rich reward will given to the one who will stop the source of the problem.\n",true),
					new Mission(10,80000,"Royal Armada","There are sightings of the royal navy. " +
							"Great reward to the one who stops their attack.\n",true),					
				},
				{
					new Mission(11,80000,"Greybeard","An infamous buccaneer got a letter of marque by the royals to attack our merchants." +
							" There is a great reward to the one who stops him.\n",true),
					new Mission(12,85000,"Captain George","The infamous captain leads an attack against us.\n",false),
					new Mission(13,85000,"The Stronghold","The Royals have built a Stronghold in one of our islands. It must be destroyed.\n",false),
					new Mission(14,90000,"Royal Assault","A strong royal force is on the way and must be stopped.\n",true),
					new Mission(15,100000,"Megalodon","There are sightings of a shark bigger than a ship. " +
							"This monster is probably the cause for missing trade flutes.\n",true),
				},
		};
		//UPGRADE
		ShipRank.UpgradeCostRange=new int [] {5000,12000,20000,40000,100000};
		ShipRank.UpgradeCostReload=new int [] {20000,75000,100000,180000,100000};
		ShipRank.UpgradeCostAccuracy=new int [] {1000,5000,20000,40000,80000};
		ShipRank.UpgradeCostCannons=new int [] {50000,70000,100000,130000,150000};
		ShipRank.UpgradeCostCannonBalls=new int [] {20000,40000,60000,100000,150000};
		TOTAL_MISSIONS=15;
		Grade.PaidContent ();
	}
	
	public static void StoreMissionAction (int mission){
		// Counts one win for the mission at the last visited port, at the current difficulty
		// level.
		StoreMissionAction (PlayerData.LastPort,mission,Difficulty.Level,1);
	}
		
	public static void StoreMissionAction (int port,int mission,int dlevel,int ammount){
		//Each mission record holds COUNT_MISSION_ATRIBUTES*2+2 entries
		int indexstart=(port*5+mission)*(COUNT_MISSION_ATRIBUTES*2+2);
		// Counts follow their tags at offsets 3, 5 and 7. For example, port 1, mission 2 starts at
		// (1*5+2)*8 = 56, so a normal win adds to entry 61. Any other dlevel changes nothing.
		if (dlevel==1)
			MissionStats[indexstart+COUNT_MISSION_ATRIBUTES]+=ammount;
		if (dlevel==2)
			MissionStats[indexstart+COUNT_MISSION_ATRIBUTES*2-1]+=ammount;
		if (dlevel==3)
			MissionStats[indexstart+COUNT_MISSION_ATRIBUTES*2+1]+=ammount;
	}
	
	public static void ResetMissionData (){
		// Rebuilds every record with zero counts; mission 7 gets port 1 and index 2 from 7/5 and
		// 7%5.
		int missionsize=TOTAL_MISSIONS*(COUNT_MISSION_ATRIBUTES*2+2);
		MissionStats=new int[missionsize];
		for (int i=0;i<TOTAL_MISSIONS;i++){
			int mi=i*(COUNT_MISSION_ATRIBUTES*2+2);
			int isle=i/5;
			int missionindx=i%5;			
			MissionStats[mi]=isle;//LOCATION
			MissionStats[mi+1]=missionindx;
			MissionStats[mi+2]=MISSION_WON_EASY;///WON_EASY
			MissionStats[mi+3]=0;
			MissionStats[mi+4]=MISSION_WON_NORMAL;//WON_NORMAL
			MissionStats[mi+5]=0;
			MissionStats[mi+6]=MISSION_WON_HARD;//WON_HARD
			MissionStats[mi+7]=0;
		}
	}
	
	public static void LoadMission (FileInputStream stream,int totalmissions,int attrs){
		// Because the data is reset first, records the stream lacks keep zero counts, and stored
		// counts are added onto fresh zeros.
		ResetMissionData ();
		// totalmissions and attrs describe the layout of the stream, which may differ from the
		// current one; 10 missions with 3 pairs means 80 ints are read.
		int missionsize=totalmissions*(attrs*2+2);
		int[] mission=new int[missionsize];
		int i=0;
		for (i=0;i<missionsize;i++){
			mission[i]=ByteConverter.ReadInteger(stream);
		}
		for (i=0;i<missionsize;i+=attrs*2+2){
			int isle=mission[i];
			int missionindx=mission[i+1];
			// Each pair is matched by its tag, so pairs in any order land in the right count;
			// unknown tags are skipped.
			for (int mx=0;mx<attrs*2;mx+=2){
				if (mission[i+2+mx]==MISSION_WON_EASY)
					StoreMissionAction(isle, missionindx, 1, mission[i+3+mx]);
				else if (mission[i+2+mx]==MISSION_WON_NORMAL)
					StoreMissionAction(isle, missionindx, 2, mission[i+3+mx]);
				else if (mission[i+2+mx]==MISSION_WON_HARD)
					StoreMissionAction(isle, missionindx, 3, mission[i+3+mx]);
			}
		}	
	}
	
	public static void SaveMission (FileOutputStream stream){
		// Only the array is written, with no header, so the reader must pass the current
		// TOTAL_MISSIONS and COUNT_MISSION_ATRIBUTES.
		for (int i=0;i<MissionStats.length;i++){
			ByteConverter.WriteInteger(stream,MissionStats[i]);
		}
	}
	
	/**
	 * Create the mission board areas.
	 */
	public static void StartUp (){
		//CREATE THE AREAS TO PRESS 
		rectMission=new Rectangle[5];
		for (int i=0;i<5;i++){
			rectMission[i]=new Rectangle();
		}
		//CREATE THE BG BOARD
		float width=GxGame.ActiveInstance ().getWidth()*0.8f;
		float height=GxGame.ActiveInstance ().getHeight()*0.7f;
		float x=GxGame.ActiveInstance ().getWidth()*0.05f;
		float y=GxGame.ActiveInstance ().getHeight()-height-20*Metric.vunit;
		rectBack=new Rectangle(x,y,width,height);
		
		//BG FOR PRE MISSON
		float mwidth=GxGame.ActiveInstance ().getWidth()*0.8f;
		float mheight=GxGame.ActiveInstance ().getHeight()*0.7f;
		float mx=(GxGame.ActiveInstance ().getWidth()-mwidth)/2.0f;
		// The single-mission panel is the same size, centred, with its bottom 1.5 big-font lines
		// below the board's bottom.
		y=rectBack.y - (FontManager.TextHeight(FontManager.FontBig)*3)/2.0f;
		float space=20.0f*Metric.scale;
		rectMissionPre=new Rectangle(mx,
				y,
				mwidth,
				mheight
		);
		float abh=FontManager.TextHeight(FontManager.FontMisionLarge);
		BitmapFont.TextBounds bg=FontManager.BoundsOfText("Accept",FontManager.FontMisionLarge);
		float abx=rectMissionPre.x+20.0f*Metric.scale;
		// Accept sits 20*scale in from the left edge and Reject is right-aligned 20*scale from the
		// right edge; both are raised by space and are one text height plus space tall.
		racceptmission=new Rectangle(abx,rectMissionPre.y+space,bg.width, abh+space);
		bg=FontManager.BoundsOfText("Reject",FontManager.FontMisionLarge);		
		abx=(rectMissionPre.x+rectMissionPre.width-20.0f*Metric.scale)-bg.width;
		rrejectmission=new Rectangle(abx,rectMissionPre.y+space, bg.width,abh+space);
	}	
	
	
	/**
	 * Set the positions for the mission locator buttons and the close button.
	 */
	public static void SetMissionPop() {
		try{
			// The close button is inset 60*scale from the board's top-right corner.
			Port.SetCloseButton(
					rectBack.x+rectBack.width-Metric.scale*60.0f,
					rectBack.y+rectBack.height-Metric.scale*60.0f);		
			float space=20.0f*Metric.scale;
			float lbl=FontManager.TextHeight(FontManager.FontBig);
			//Height of text
			float th=FontManager.TextHeight(FontManager.FontMisionLarge);
			// The first row leaves room at the top for two big-font and two mission-font lines,
			// enough for the Wanted heading; each later row is 2.5 mission-font heights lower.
			float ry=rectBack.y+rectBack.height-th*2-lbl*2;	
			// Needs at most five missions per port, the size of rectMission; any exception is
			// printed and swallowed.
			for (int i=0;i<Missions[PlayerData.LastPort].length;i++){
				BitmapFont.TextBounds bg=FontManager.BoundsOfText(Missions[PlayerData.LastPort][i].Title,FontManager.FontMisionLarge);
				float rx=rectBack.x+(rectBack.width-bg.width)/2.0f;
				rectMission[i].set(rx,ry,bg.width,bg.height+space);
				ry-=5.0f*th/2.0f;
			}
		}catch (Exception e){
			e.printStackTrace();
		}	
	}
	
	public static int AcceptedMission (int x,int y){
		// Accept is tested first, so it wins if a touch circle reaches both buttons.
		return (Metric.RectPressed (racceptmission, x, y))?MISSIONACCEPT:
			(Metric.RectPressed (rrejectmission, x, y))?MISSIONREJECT:-1;
	}
	
	public static int MissionSelected(int x, int y) {
		int s =-1;
		for (int i=0;i<Missions[PlayerData.LastPort].length;i++)
		{
			// Uses exact containment, unlike the touch circle of the buttons, and returns the
			// first matching slot.
			if (rectMission[i].contains(x,y))
				return i;
		}
		return s;
	}

	public static void DrawMission(int mission) {		
		int abh=FontManager.TextHeight(FontManager.FontMisionLarge);
		//BACKGROUND
		Rectangle black=new Rectangle(rectMissionPre.x - Metric.scale*5,
				rectMissionPre.y - Metric.scale*5,
				rectMissionPre.width + Metric.scale*10, 
				rectMissionPre.height + Metric.scale*10);
		
		Animator.DrawRectangle(black, Color.BLACK);
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), rectMissionPre);
		BitmapFont.TextBounds tr=FontManager.BoundsOfText(Missions[PlayerData.LastPort][mission].Title,FontManager.FontMisionLarge);
		// The title is centred and snapped to a whole pixel; raider missions get RaiderColor, and
		// others pass null.
		float cx=(int)(rectMissionPre.x+(rectMissionPre.width-tr.width)/2.0f);
		float cy=rectMissionPre.y+rectMissionPre.height;
		FontManager.DrawCustomText(FontManager.FontMisionLarge, Missions[PlayerData.LastPort][mission].Title, cx, cy,
				(Missions[PlayerData.LastPort][mission].Raiders)?RaiderColor:null);
		// The description starts two title lines below the top and wraps inside 10*scale margins
		// on each side.
		cy-=abh*2;
		cx=rectMissionPre.x+10.0f*Metric.scale;
		FontManager.DrawWrap(FontManager.FontMisionNormal, Missions[PlayerData.LastPort][mission].Description (), cx,cy, rectMissionPre.width-20.0f*Metric.scale);		

		tr=FontManager.BoundsOfText("Accept",FontManager.FontMisionLarge);
		// The button labels are drawn inside the rectangles that AcceptedMission tests.
		FontManager.DrawCustomText(FontManager.FontMisionLarge, "Accept", racceptmission.x,racceptmission.y + abh/2+tr.height);
		tr=FontManager.BoundsOfText("Reject",FontManager.FontMisionLarge);
		FontManager.DrawCustomText(FontManager.FontMisionLarge, "Reject", rrejectmission.x,rrejectmission.y + abh/2 +tr.height);
	}	
	
	/**
	 * DRAW THE MISSIONS IN A LIST
	 */
	public static void Draw (){		
		float space=20.0f*Metric.scale;
		int abh=FontManager.TextHeight(FontManager.FontMisionLarge);
		//BACKGROUND
		Rectangle black=new Rectangle(rectBack.x - Metric.scale*5,
				rectBack.y - Metric.scale*5,
				rectBack.width + Metric.scale*10, 
				rectBack.height + Metric.scale*10);
		
		Animator.DrawRectangle(black, Color.BLACK);
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper), rectBack);
		BitmapFont.TextBounds tr=FontManager.BoundsOfText("Wanted",FontManager.FontBig);
		float y=rectBack.y+rectBack.height;
		float x=rectBack.x+(rectBack.width-tr.width)/2.0f;
		FontManager.DrawCustomText(FontManager.FontBig, "Wanted", x, y);				
		// Titles use the rectangles from SetMissionPop, which must have run for the current port.
		for (int i=0;i<Missions[PlayerData.LastPort].length;i++){
			tr=FontManager.BoundsOfText(Missions[PlayerData.LastPort][i].Title,FontManager.FontMisionLarge);
			FontManager.DrawCustomText(FontManager.FontMisionLarge, Missions[PlayerData.LastPort][i].Title,rectMission[i].x,
					rectMission[i].y + abh/2+tr.height+space,
					(Missions[PlayerData.LastPort][i].Raiders)?RaiderColor:null);
		}
	}
}
