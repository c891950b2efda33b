/*
 * Represents a collected bonus that is shown centred on screen for a short time: the constructor
 * fixes its kind and amount, Expire is polled each frame to age it, and Draw paints its icon with
 * the amount.
 */
package mivalia.ahoy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Rectangle;

public class PickUp 
{
	public int Contains;
	public int Amount;
	/**
	 * Seconds the pickup has been displayed, advanced by Expire.
	 */
	float picked;
	static final float Display=2f;
	private void Set(int type)
	{
		picked=0;
		// Type 1000 means a random kind whose amount SetAmount rolls; any other type keeps that
		// kind with a fixed amount of 2 after difficulty scaling.
		if (type==1000)
		{
			this.Contains=RandomGenerator.NextRandom(0,5);
			SetAmount();
		}
		else
		{
			this.Contains=type;
			this.Amount=Difficulty.DifficultyModifier(2);
		}
	}
	public PickUp(int type)
	{
		Set(type);
	}
	private void SetAmount()
	{
		// Kinds without a case leave Amount unchanged.
		switch(this.Contains)
		{
		case 0:
			Amount=Difficulty.DifficultyModifier(
					RandomGenerator.NextRandom(50,1000));
			break;
		case 1:
			// Scales with the player: for example, a TotalLife of 500 rolls between 5 and 50
			// before the reverse difficulty change.
			Amount=Difficulty.ReverseScoreDifficultyModifier(
					RandomGenerator.NextRandom(
					(int)(0.01*
					PlayerData.Player.TotalLife()),
					(int)(0.1*
					PlayerData.Player.TotalLife())));
			break;
		case 2:
			Amount=Difficulty.DifficultyModifier(
					RandomGenerator.NextRandom(1, 3)*10);
			break;
		case 3:
		case 4:
			Amount=Difficulty.DifficultyModifier(
					RandomGenerator.NextRandom(1, 5));
			break;
		}
	}
	public boolean Expire()
	{
		this.picked+=Gdx.graphics.getDeltaTime();
		// Returns true once more than two seconds have passed.
		return (this.picked)>Display;
	}
	public void Draw(float y)
	{
		// Icon 37 fixes the box size for every kind and is drawn for kinds not listed below.
		int render=37;
		float width=Animator.ToolItem(render).getWidth()*Metric.scale, 
				height=Animator.ToolItem(render).getHeight()*Metric.scale;
		float x=(GxGame.ActiveInstance().getWidth()-width)/2;
		Rectangle pickedbox=new Rectangle(x, y, width, height);
		
		String print=""+this.Amount;
		switch(this.Contains){
			case 1:		render=41; 	break;
			case 2: 	render=36; 	break;
			case 3: 	render=34; 	break;
			case 4: 	render=35;	break;
			case 1001:	render=38; 	break;
			case 1002:	render=39; 	break;
			case 1003:	render=40; 	break;
		}
		
		//BG
		int lh=FontManager.TextHeight(FontManager.FontBonusSmall);
		Animator.DrawTool(render, pickedbox);
		//Text
		BitmapFont.TextBounds b=
				FontManager.BoundsOfText(print,FontManager.FontBonusSmall);
		// Centres the amount horizontally within the box width minus 75 scaled pixels, and
		// vertically about the box middle.
		FontManager.DrawCustomText(FontManager.FontBonusSmall, print,
				(pickedbox.x+(pickedbox.width-75*Metric.scale-b.width)/2), 
				(pickedbox.y+(pickedbox.height+lh)/2));
	}
}
