/*
 * Runs the title menu as one shared instance: a wheel shows one option at a time, a horizontal
 * swipe turns it to the next or previous option, and tapping the option label confirms it. Touch
 * records where a swipe starts on press and where it ends on move or release. Drag turns a long
 * enough swipe into a new option and starts the wheel animation. Update steps the wheel frames
 * until that animation ends. Draw paints the wheel and stores the label's hit rectangle that Touch
 * tests next.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;

public class MainMenu {

	/**
	 * Labels in wheel order; coption indexes this array and Drag wraps it within its length.
	 */
	String [] MenuOptions={"Start","Credits"};
	/**
	 * Start and end of the current swipe; it is reset after each wheel animation or confirmation,
	 * so the next swipe starts fresh.
	 */
	Coordinate coordinate=new Coordinate();
	int coption;
	/**
	 * Hit area of the option label, set by Draw; it stays null until the first Draw, so taps
	 * before that are ignored.
	 */
	Rectangle interaction=null;
	int wframe;
	private static final int WheelIddle=0;
	private static final int WheelMoving=1;
	int wstatus;
	/**
	 * Seconds since the last wheel frame change; it grows on every Update but only acts while the
	 * wheel is moving.
	 */
	float wheeling; 
	/**
	 * Values of coption that MenuConfirmation handles; only the first two can be reached with two
	 * menu options.
	 */
	public static final int IntroStart=0;
	public static final int IntroCredits=1;
	public static final int IntroSound=2;
	public static final int IntroExit=3;
	
	
	private static MainMenu instance=null;
	
	private MainMenu (){
		
	}
	public static MainMenu Instance (){
		if (instance==null){
			instance=new MainMenu();
		}
		return instance;
	}
	
	
	public void Init (){

		coption=0;
		wheeling=0;	
		wframe=0;
	}
	
	public void Draw (){
		if (GxGame.ActiveInstance ()!=null){
			TextureGenerator.Draw(Animator.ToolItem(Animator.Background));		
			Texture wheel=Animator.GetFrame(Animator.Wheel, wframe);
			// Centres the scaled wheel; a 200 pixel wheel at scale 2 on a 1280 wide screen gives x
			// = (1280-400)/2 = 440.
			float x=(GxGame.ActiveInstance ().getWidth()-wheel.getWidth()*Metric.scale)/2.0f;
			float y=(GxGame.ActiveInstance ().getHeight()-wheel.getHeight()*Metric.scale)/2.0f;
			TextureGenerator.Draw(wheel,x,y);
			interaction=Animator.DrawLabel(MenuOptions[coption]);
			Texture header=Animator.ToolItem(Animator.Header);
			x=(GxGame.ActiveInstance ().getWidth()-header.getWidth()*Metric.scale)/2.0f;
			y=GxGame.ActiveInstance ().getHeight()-0.9f*header.getHeight()*Metric.vunit;
			Rectangle drawin=new Rectangle(x,y,header.getWidth()*Metric.scale,header.getHeight()*Metric.scale);
			Animator.DrawTool(Animator.Header,drawin);
		}
	}
	
	public void Update (){
		wheeling+=Gdx.graphics.getDeltaTime();
		// Advances one frame every 0.12 seconds; after the last frame the wheel stops and the
		// swipe is cleared.
		if (wstatus==WheelMoving && wheeling>0.12f){
			wheeling=0;
			wframe++;
			if (wframe>=Animator.Frames(Animator.Wheel)){
				wframe=0;
				wstatus=WheelIddle;
				coordinate.Reset();
			}
		}
	}
	
	public void DrawCredits (){		
		// The panel covers 90% of the width and 70% of the height and is centred; unlike Draw,
		// this method does not check for an active game instance.
		float width=GxGame.ActiveInstance ().getWidth()*0.9f;
		float height=GxGame.ActiveInstance ().getHeight()*0.7f;
		float x=(GxGame.ActiveInstance ().getWidth()-width)/2.0f;
		float y=(GxGame.ActiveInstance ().getHeight()-height)/2.0f;
		int lineheight=FontManager.TextHeight(FontManager.FontDisplay);
		String credits="Programming\n&\nGraphics\n\nAlex\nMarlowe\n\nVersion\n"+GxGame.GameVersion;
		
		TextureGenerator.Draw(Animator.ToolItem(Animator.Background));
		Rectangle borders=Animator.DrawVerticalLabel (width,height);
		float offx=0.05f*width;
		float offy=y+height*0.9f;
		FontManager.DrawWrap (FontManager.FontDisplay,"Ahoy Credits\n\n",x+offx,offy,width*0.9f);		
		float logox=borders.x+(borders.width-width*0.6f)/2.0f;
		// The logo box is 60% of the panel width and one third as tall, centred on the borders and
		// raised 35 vertical units.
		Rectangle powerby=new Rectangle(logox,borders.y+Metric.vunit*35.0f,width*0.6f,width*0.2f);
		offy-=lineheight*2;
		FontManager.DrawWrap (FontManager.FontSmall,credits,x+offx,offy,width*0.9f);
		Animator.DrawTool(Animator.libgdxlogo,powerby);
	}	
	
	private void Drag (){
		// Swipes are ignored while the wheel turns, so one animation ends before the next option
		// change.
		if (coordinate.Valid() && wstatus!=WheelMoving){
			int dis= 
					(coordinate.getEnd().x-coordinate.getStart().x)*
					(coordinate.getEnd().x-coordinate.getStart().x)+
					(coordinate.getEnd().y-coordinate.getStart().y)*
					(coordinate.getEnd().y-coordinate.getStart().y);				
			// dis is the squared swipe length, so at scale 1 the swipe must be longer than 200
			// pixels; an end x at or right of the start moves forward.
			if (dis>40000.0f*Metric.scale){
				if (coordinate.getEnd().x>=coordinate.getStart().x)
					coption++;
				else
					coption--;
				// From the last option (1), moving forward gives 0; from 0, moving backward gives
				// 1.
				if (coption>=MenuOptions.length){
					coption=0; 
				}
				else if (coption<0){
					coption=MenuOptions.length-1; 
				}		
				wstatus=WheelMoving;
				wheeling=0;
			}
		}
	}
	
	/**
	 * The wheel is reset before the state changes, so the menu is idle when shown again.
	 */
	private void MenuConfirmation (){
		switch (coption){
			case IntroStart:
				wframe=0;
				wstatus=WheelIddle;
				coordinate.Reset();
				PlayerData.Play ();
				GameStateCollection.Instance().SetState(GameStateCollection.STATE_ISLAND);
				break;
			case IntroCredits:
				wframe=0;
				wstatus=WheelIddle;
				coordinate.Reset();
				GameStateCollection.Instance ().SetState(GameStateCollection.STATE_CREDITS);
				break;
			case IntroSound:
				break;
			case IntroExit:
				break;	
		}
	}
	
	public void Touch (int tx,int ty,int action){
		try{
			// This check runs before the switch, so a tap on the label confirms and then still
			// goes through the swipe handling.
			if (action==1){
				if (interaction!=null && Metric.RectPressed (interaction, tx,ty)){
					MenuConfirmation();				
				}
			}
			switch (action){
			/**
			 * The pointer was released or the drag ended.
			 */
			case InputAction.TOUCH_UP:
			case InputAction.TOUCH_MOVE:
				coordinate.setEnd(tx,ty);
				Drag ();
				break;
			/**
			 * The pointer touched the screen.
			 */
			case InputAction.TOUCH_DOWN:
				coordinate.setStart(tx,ty);
				break;
			}
		}catch (Exception ex){
			ex.printStackTrace ();
		}
	}

}
