/*
 * A boxed label with a checkbox icon at its right edge, drawn once into an off-screen image that
 * is stored in Main.cache under the item itself. setLabel and setHover then redraw parts of that
 * cached image in place, so the three-argument constructor must run before either of them. The
 * text and languageCode fields hold the current label for callers to read.
 */
package GarreTor;

import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class CheckItem
{
	public String text; 
	public String languageCode;
	
	private int width;
	private int height;
	
	private Font font;

	static
	{
		CalraRel.classLoaded("GarreTor.b");
	}
	
	public CheckItem(String text,int width,int height)
	{
		this.text=text;
		// the extra 13 pixels hold the checkbox icon
		this.width=width+=13;
		this.height=height;
		// The assignment above also widened the parameter, so the image gets the extra columns
		// too: a 60-pixel label width gives a 73-pixel image.
		Image image=Image.createImage(width,height);
		font= Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		
		
		int x=5;
		// This centres the text vertically. If the font is taller than the box, the negative
		// offset is flipped: height 14 with a 16-pixel font gives -1, then 1.
		int y=(height-font.getHeight())/2;
		if(y<0)
		{
			y=-y;
		}
		
		try
		{
			Graphics g=image.getGraphics();
			g.setColor(0x226AA);
			g.drawRect(0,0,width-1,height-1);
			g.setColor(0xDCDBDB);
			g.fillRect(1,1,width-2,height-2);
			Image ico=Image.createImage(CalraRel.getResourceAsStream(this.getClass(), "Media/sourcheckbox.png", "GarreTor.b"));
			// The icon sits in the last 13 columns and is centred as if it were 9 pixels high.
			g.drawImage(ico,width-13,(height-9)/2,0);
			g.setFont(font);
			g.setColor(0x260751);
			g.drawString(text,x,y,0);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		Main.cache.put(this,image);
	}
	
	public final void setLabel(String languageCode,String text)
	{
		this.languageCode=languageCode;
		
		int x=5;
		int y=(height-font.getHeight())/2;
		
		Image image=(Image)Main.cache.get(this);
		Graphics g=image.getGraphics();
		g.setFont(font);
		g.setColor(0xDCDBDB);
		// Only the old text's area is painted over with the background colour. That is why
		// this.text is replaced only at the end: updating it first would erase with the new
		// string's width.
		g.fillRect(x,y,font.stringWidth(this.text),font.getHeight());
		g.setColor(0x260751);
		g.drawString(text,5,y,0);
	
		Main.cache.put(this,image);
		
		this.text=text;
	}

	public final void setHover(boolean hover)
	{
		Image image=(Image)Main.cache.get(this);
		
		try
		{
			Graphics g=image.getGraphics();
			String source="Media/sourcheckbox.png";
			if (hover)
			{
				g.setColor(0x7F528);
				source="Media/sourcheckboxhover.png";
			}
			else
			{
				g.setColor(0x226AA);
			}
			// Only the border and icon are redrawn; the label stays as it is. A failure here is
			// ignored and leaves the image partly redrawn.
			g.drawRect(0,0,width-1,height-1);
			InputStream stream=CalraRel.getResourceAsStream(this.getClass(),source,"GarreTor.b");
			Image ico=Image.createImage(stream);
			stream.close();
			g.drawImage(ico,width-13,(height-9)/2,0);
		}
		catch( Exception e){}
		Main.cache.put(this,image);
	}

	/**
	 * This constructor sets no font and caches no image.
	 */
	public CheckItem()
	{
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("GarreTor.b");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
