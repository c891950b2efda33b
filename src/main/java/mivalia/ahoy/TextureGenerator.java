/*
 * Loads, unloads and looks up PNG textures through the active game's asset manager, always mapping
 * a name to "data/<name>.png", and draws textures through the shared static spritebatch. Textures
 * loaded with TempLoadTexture have their paths recorded so that CleanTemporary can unload them all
 * at once. The drawing methods need spritebatch set first, and a full-screen Draw also needs
 * viewport. Load and lookup failures are printed rather than thrown.
 */
package mivalia.ahoy;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.ArrayList;

public class TextureGenerator
{
	private static ArrayList<String> temps = new ArrayList<String>();
	public static Camera camera = null;
	public static SpriteBatch spritebatch = null;
	public static Rectangle viewport = null;

	private static Texture zero = null;
	
	/**
	 * Builds a 1x1 fully transparent texture on first call and returns that same texture
	 * afterwards; the pixmap is needed only to create it.
	 */
	public static Texture Zero(){
	
		if (zero == null)
		{
			Pixmap pix = new Pixmap(1,1,Pixmap.Format.RGBA8888);
			pix.setColor(0,0,0,0);
			zero = new Texture(pix);
			pix.dispose();
		}
		return zero;
	}

	public static void CleanTemporary()
	{
		// Unloads from the front until the list is empty, so a path added twice is unloaded twice.
		while (temps.size() > 0)
		{
			GxGame.ActiveInstance().Manager.unload(temps.get(0));
			temps.remove(0);
		}
	}

	public static void LoadTexture(String name)
	{
		try
		{
			GxGame.ActiveInstance().Manager.load("data/" + name + ".png",Texture.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void UnloadTexture(String name)
	{
		try
		{
			GxGame.ActiveInstance().Manager.unload("data/" + name + ".png");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public static void TempLoadTexture(String name)
	{
		try
		{
			String fname = "data/" + name + ".png";
			GxGame.ActiveInstance().Manager.load(fname,Texture.class);
			// The path is recorded only after load returns, so a load that throws is never queued
			// for cleanup.
			temps.add(fname);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the lookup throws, so callers must handle null.
	 */
	public static Texture OpenTexture(String name)
	{
		Texture result = null;
		try
		{
			result = GxGame.ActiveInstance().Manager.get("data/" + name + ".png",Texture.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return result;
	}

	public static void Draw(Texture texture,float x,float y,float width,float height,boolean fillscreen)
	{
		// Full-screen mode ignores x, y, width and height and stretches from the origin over the
		// viewport; otherwise a zero or negative size draws nothing.
		if (fillscreen)
		{
			spritebatch.draw(texture,0f,0f,viewport.width,viewport.height);
		}
		else if (width > 0 && height > 0)
		{
			spritebatch.draw(texture,x,y,width,height);
		}
	}

	public static void Draw(Texture texture)
	{
		Draw(texture,0f,0f,0f,0f,true);
	}

	public static void Draw(Texture texture,float x,float y)
	{
		// Uses the texture's own size times Metric.scale, e.g. a 64x32 texture at scale 2 draws
		// 128x64.
		Draw(texture,x,y,texture.getWidth() * Metric.scale,texture.getHeight() * Metric.scale,false);
	}

	public static void Draw(Texture texture,Rectangle rect)
	{
		spritebatch.draw(texture,rect.x,rect.y,rect.width,rect.height);
	}

	/**
	 * Draw the texture in rotation.
	 * 
	 * @param texture
	 * @param angle In degrees
	 */
	public static void DrawRotated(Texture texture,Rectangle rect,float angle)
	{
		int textureWidth = texture.getWidth();
		int textureHeight = texture.getHeight();
		// The origin is the rectangle's centre, so the texture turns about its middle; libGDX
		// rotates counter-clockwise, so the angle is negated to turn clockwise.
		float originX = (rect.width/ 2.0f);
		float originY = (rect.height/2.0f);

		TextureRegion region = new TextureRegion(texture,0,0,textureWidth,textureHeight);
		spritebatch.draw(region,rect.x,rect.y,originX,originY,
				            rect.width,rect.height,1,1,-angle);
	}

}
