/*
 * Runs a tavern dialog in which an old captain offers boss events, and keeps per-difficulty win
 * counts for those events. StartUp lays out the panel and buttons and creates the win table if it
 * is absent. SetUp must run before each visit to choose the offered events, because Draw and
 * ChatInput both read availableevents at index Selected. Draw types the current line out over
 * time. ChatInput moves to the next line, cycles through offers when one is rejected, or starts
 * the event when one is accepted. LoadEventActions and SaveEventActions move the win table to and
 * from a stream as code/count pairs.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

public class OldCaptain
{
	/**
	 * Seconds since the current line began; Draw adds frame time, Chatter turns it into how many
	 * characters to show, and every line change resets it to 0.
	 */
	public static float letterstep=0;
	/**
	 * Index of the shown line within the array PickDialog returns.
	 */
	public static int dialogstage=0;
	
	/**
	 * Index into availableevents of the offer on screen; rejecting an offer advances it, and it
	 * wraps to 0 after the last offer.
	 */
	public static int Selected=0; 
	private static final String TXT_Title="Old Captain";
	private static final String TXT_Yes="Yes!";
	private static final String TXT_No="Nah.";
	private static final String TXT_Continue="Continue >>";
	private static Rectangle rTavern,rAccept,rReject,rContinue;
	public static final int COUNT_EVENT_ATRIBUTES=3,
			POWEREVENTS=1, REQUIRE_SHIP=1,
			MERMANLORD=1, LEVIATHAN=2,
			WON_EASY=2,WON_NORMAL=3,WON_HARD=4;
	/**
	 * Indexed by event slot: row 0 is the placeholder told when nothing is offered, and rows above
	 * 0 are first-time pitches whose last line is the one answered by Yes or No.
	 */
	public static final String[][] Dialogs=
	{
			{
				"I 'ave seen mighty strong monsters into th' black waters o' th' sea."+
				" When ye get stronger I shall tell ye more."
			},
			{
				"So ye got th' Black Reeper, let me tell ye now about a real threat o' th' seven seas.",
				"I bet that ye be familiar wit' mermans, but ye will be supriced that these beasts 'ave lords.",
				"These lords are mighty powerfull 'n huge. If ye wants t' test yourself I shall tell ye where ye can find one."
			},
			{
				"No hook can fish it. It is vast and powerfull. Megalodon fears it.","Leviathan.",
				"If ye wants t' test yourself I shall tell ye where ye can find one."
			}
	};
	/**
	 * Row 0 is the reminder shown while an event is running; other rows are told once the matching
	 * event has been won.
	 */
	public static final String[][] RedoEvents=
		{
			{"When ye be done wit' yer quest, pay me a visit 'n I shall tell ye more tales."},
			{
				"I knew it! Ye be definitely a strong scurvy cur.",
				"Do ye wish t' know were ye will find another merman Lord?"
			},
			{
				"Hah hah hah. You did it lad! Leviathan is no more a legend.",
				"Do ye wish t' know were ye will find another one?"
			}
		};
	/**
	 * Event code put into PlayerData.CurrentEvent on acceptance, indexed by slot, so slot 1 starts
	 * event 5.
	 */
	public static final int[] EventCodes=
		{
			0,
			5
		};
	/**
	 * Each row holds event id, kind of requirement and required value; with REQUIRE_SHIP the value
	 * is the minimum CurrentShip, and SetUp scans only rows below POWEREVENTS.
	 */
	public static final int[][] EventsRequirement=
		{
			{POWEREVENTS,REQUIRE_SHIP,LEVIATHAN},
			{LEVIATHAN,REQUIRE_SHIP,3}
		};
	
	private static ArrayList<Integer> availableevents=new ArrayList<Integer>();  
	
	/**
	 * For each event, three (difficulty code, win count) pairs: for event 1, indices 0/1 hold
	 * WON_EASY and its count, 2/3 hold WON_NORMAL, and 4/5 hold WON_HARD.
	 */
	public static int[] GreatEvents=null;
	/**
	 * Builds the panel and button rectangles from the current screen size, so call it again if the
	 * screen size changes. It sets up the win counters only when there are none yet.
	 */
	public static void StartUp()
	{
		if (GreatEvents==null) ResetEventActionData();
		float space=25*Metric.scale;
		int lineheight=FontManager.TextHeight(FontManager.FontBig);
		float width=GxGame.ActiveInstance().getWidth()*.8f;
		float height=GxGame.ActiveInstance().getHeight()*.67f;
		float x=GxGame.ActiveInstance().getWidth()*.05f;
		// Places the panel two thirds of the free vertical space up; for example, a
		// 1000-pixel-high screen gives height 670 and y 220.
		float y=(GxGame.ActiveInstance().getHeight()-height)*2/3;
		rTavern=new Rectangle(x, y, width, height);
		BitmapFont.TextBounds bg=FontManager.BoundsOfText(TXT_Yes,FontManager.FontMisionLarge);
		float bwidth=bg.width+2*space, bheight=bg.height+2*space;
		// Yes sits at the panel's bottom-left and No at its bottom-right, each inset by twice
		// space and padded by space around its text.
		rAccept=new Rectangle(
				rTavern.x+2*space,rTavern.y+space,
				bwidth,bheight);
		bg=FontManager.BoundsOfText(TXT_No,FontManager.FontMisionLarge);
		bwidth=bg.width+2*space; bheight=bg.height+2*space;
		rReject=new Rectangle(
				rTavern.x+rTavern.width-bwidth-2*space,rTavern.y+space,
				bwidth,bheight);
		bg=FontManager.BoundsOfText(TXT_Continue,FontManager.FontMisionLarge);
		x=rTavern.x+(rTavern.width-bg.width)/2;
		// Continue is centred horizontally and is only one big-font line tall.
		rContinue=new Rectangle(x,rTavern.y+space,bg.width,lineheight);
	}
	public static void SetUp()
	{	
		// Resets the dialog state so a new visit starts on the first offer, at its first line,
		// typed from nothing.
		availableevents.clear();
		Selected=0;
		dialogstage=0;
		letterstep=0;
		// While an event is running, only the reminder is offered, from its first line.
		if (PlayerData.CurrentEvent>0)
			availableevents.add(0);
		else
		{
			int i;
			for (i=0;i<POWEREVENTS;i++)
			{
				switch(EventsRequirement[i][1])
				{
				case REQUIRE_SHIP:
					// An event qualifies only if the player's ship reaches the required value and
					// EventWon reports no wins at any difficulty.
					if ((PlayerData.CurrentShip>=EventsRequirement[i][2]) &&
							//Only add events we havent won yet
							(OldCaptain.EventWon(EventsRequirement[i][0])==0))
						availableevents.add(EventsRequirement[i][0]);
					break;
				}
			}
			//If there is no new event availabe, add any
			if (availableevents.size()>0)
				Collections.shuffle(availableevents);
			else
			{
				// When every qualifying event is already won, only the ship check decides, so won
				// events are offered again with their RedoEvents text; if no ship qualifies, the
				// placeholder slot 0 is used.
				for (i=0;i<POWEREVENTS;i++)
				{
					switch(EventsRequirement[i][1])
					{
					case REQUIRE_SHIP:
						if ((PlayerData.CurrentShip>=EventsRequirement[i][2]))
							availableevents.add(EventsRequirement[i][0]);
						break;
					}
				}
				if (availableevents.size()>0)
					Collections.shuffle(availableevents);
				else
					availableevents.add(0);
			}
		}
	}
	
	/**
	 * Chooses the lines for the current offer: the reminder during an event, the placeholder for
	 * slot 0, and otherwise the pitch, or the redo text once the slot's event has wins. For slot
	 * 1, EventsRequirement[0][0] is 1, so it checks EventWon(1).
	 */
	private static String[] PickDialog()
	{
		int eix=availableevents.get(Selected);
		if (PlayerData.CurrentEvent>0) return RedoEvents[0];
		if (eix==0)	return Dialogs[eix];
		if (OldCaptain.EventWon(EventsRequirement[eix-1][0])==0) //Pick a new event.
			return Dialogs[eix];
		else //Pick one we have done
			return RedoEvents[eix];
	}
	public static void Draw()
	{
		letterstep+=Gdx.graphics.getDeltaTime();
		
		int eix=availableevents.get(Selected);
		float space=25*Metric.scale;
		String[] dialog=PickDialog();
		//Black Stroke
		Rectangle r=new Rectangle(
				rTavern.x-5*Metric.scale,rTavern.y-5*Metric.scale,
				rTavern.width+5*2*Metric.scale,rTavern.height+5*2*Metric.scale);
		Animator.DrawRectangle(r, Color.BLACK);
		//Background
		TextureGenerator.Draw(Animator.ToolItem(Animator.MissionPaper),rTavern);
		float th=FontManager.TextHeight(FontManager.FontDisplay)/2;
		
		BitmapFont.TextBounds tr=FontManager.BoundsOfText(TXT_Title,FontManager.FontMisionLarge);
		float cx=(int)(rTavern.x+((rTavern.width-tr.width)/2));
		float cy=(rTavern.y+rTavern.height);
		FontManager.DrawCustomText(FontManager.FontMisionLarge, TXT_Title, cx, cy);
		// Yes and No appear only on the last line of a real offer, and earlier lines show
		// Continue; slot 0 shows no buttons, matching ChatInput, which ignores taps on it.
		if ((dialogstage==(dialog.length-1)) && (eix!=0))
		{
			BitmapFont.TextBounds tb=FontManager.BoundsOfText(TXT_Yes,FontManager.FontDisplay);
			FontManager.DrawCustomText(FontManager.FontDisplay, TXT_Yes,
					rAccept.x+space,rAccept.y+th+tb.height+space);
			tb=FontManager.BoundsOfText(TXT_No,FontManager.FontDisplay);
			FontManager.DrawCustomText(FontManager.FontDisplay, TXT_No, 
					rReject.x+space,rReject.y+th+tb.height+space);
		}else if (eix!=0)
		{
			BitmapFont.TextBounds tb=FontManager.BoundsOfText(TXT_Continue,FontManager.FontDisplay);
			FontManager.DrawCustomText(FontManager.FontDisplay, TXT_Continue, 
					rContinue.x+space,rContinue.y+th+tb.height+space);
		}

		// Shows only the prefix that Chatter allows for the elapsed time, which gives a typewriter
		// effect.
		String message=dialog[dialogstage].substring(0,Chatter.CurrentDisplayedText(letterstep, dialog[dialogstage]));
		float msgx=rTavern.x+25*Metric.scale;
		float msgy=rTavern.y+rTavern.height-(FontManager.TextHeight(FontManager.FontMisionNormal)*2)-space;
		FontManager.DrawWrap(FontManager.FontMisionNormal,message,msgx,msgy,
				rTavern.width-50*Metric.scale);
	}
	/**
	 * Returns true when the dialog should close: after Yes, which starts the offer's event, or
	 * after No on the last offer. Any other tap returns false and at most moves the dialog on.
	 */
	public static boolean ChatInput(int x,int y)
	{
		String[] dialog=PickDialog();
		int eix=availableevents.get(Selected);
		if (eix!=0)
		{
			if (dialogstage==(dialog.length-1))
			{
				if (Metric.RectPressed(rAccept,x,y))
				{	
					PlayerData.CurrentEvent=EventCodes[eix];return true;
				}
				else if (Metric.RectPressed(rReject,x,y))
				{
					Selected++;
					dialogstage=0;
					letterstep=0;
					// Past the last offer, Selected wraps to 0 and the dialog closes.
					if (Selected>=availableevents.size())
					{Selected=0;return true;}
				}
			}else if (Metric.RectPressed(rContinue, x, y))
			{		
				dialogstage++;
				letterstep=0;
			}
		}
		return false;
	}
	
	
	/**
	 * Sums the three win counts of an event; event 1 reads indices 1, 3 and 5, so a result of 0
	 * means it was never won at any difficulty.
	 */
	public static int EventWon(int event)
	{
		int indexstart=(event-1)*3;
		int ret=
				OldCaptain.GreatEvents[indexstart+1]+ 
				OldCaptain.GreatEvents[indexstart+3]+ 
				OldCaptain.GreatEvents[indexstart+5];
		return ret;
	}
	/**
	 * Adds ammount to the count for difficulty 1, 2 or 3 (easy, normal, hard); any other dlevel
	 * changes nothing.
	 */
	public static void StoreEventAction(int event,int dlevel,int ammount)
	{
		int indexstart=(event-1)*3;
		if (dlevel==1)
			OldCaptain.GreatEvents[indexstart+1]+= ammount;
		if (dlevel==2)
			OldCaptain.GreatEvents[indexstart+3]+= ammount;
		if (dlevel==3)
			OldCaptain.GreatEvents[indexstart+5]+= ammount;
	}
	public static void StoreEventAction(int event)
	{
		StoreEventAction(event,Difficulty.Level,1);
	}
	/**
	 * Creates a table of six ints, enough for one event, with the difficulty codes in the even
	 * slots and zero counts.
	 */
	public static void ResetEventActionData()
	{
		int missionsize=6;
		GreatEvents=new int[missionsize];
		for (int i=0;i<POWEREVENTS;i++)
		{
			int mi=i*6;
			GreatEvents[mi]=WON_EASY;GreatEvents[mi+1]=0;
			GreatEvents[mi+2]=WON_NORMAL;GreatEvents[mi+3]=0;
			GreatEvents[mi+4]=WON_HARD;GreatEvents[mi+5]=0;
		}
	}
	/**
	 * Resets the table, reads totalevents*attrs*2 ints, and adds each count to the slot named by
	 * the code before it. For example, totalevents 1 and attrs 3 read six ints [2,a,3,b,4,c],
	 * giving easy a, normal b and hard c; pairs with an unknown code are skipped.
	 */
	public static void LoadEventActions(FileInputStream stream, int totalevents, int attrs)
	{
		ResetEventActionData();
		int eventsize=totalevents*(attrs*2);
		int eventdata[]=new int[eventsize];
		int i;
		for (i=0;i<eventsize;i++)
			eventdata[i]=ByteConverter.ReadInteger(stream);
		int event=1;
		for (i=0;i<eventsize;i+=(attrs*2),event++)
		for (int mx=0;mx<(attrs*2);mx+=2)
		{
			if (eventdata[i+mx]==WON_EASY)
				OldCaptain.StoreEventAction(event,1,eventdata[i+1+mx]);
			else if (eventdata[i+mx]==WON_NORMAL)
				OldCaptain.StoreEventAction(event,2,eventdata[i+1+mx]);
			else if (eventdata[i+mx]==WON_HARD)
				OldCaptain.StoreEventAction(event,3,eventdata[i+1+mx]);
		}
	}
	/**
	 * Writes the whole table in order, each code followed by its count, which is the layout
	 * LoadEventActions reads back with attrs 3.
	 */
	public static void SaveEventActions(FileOutputStream stream)
	{
		for (int i=0;i<GreatEvents.length;i++)
			ByteConverter.WriteInteger(stream,GreatEvents[i]);
	}
}
