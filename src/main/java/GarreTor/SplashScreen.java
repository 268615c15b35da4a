/*
 * The loading screen shown at start. It paints a logo, a title and a progress bar. Its thread
 * fills Main.cache with a composed background and the icon images, moving the bar through 18
 * steps. It then runs a registration check, which may trigger one HTTP request. Finally it asks a
 * server for the current version and opens MainScreen when that matches the app's MIDlet-Version,
 * or UpdateCanvas otherwise.
 */
package GarreTor;

import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

import unnamed.Element;

public final class SplashScreen extends Canvas implements Runnable,PublicKeys
{		
	private int width;
	private int height;

	private Font titleFont;
	private Font smallFont;
	private Image logoImage;
	private int titleX;
	private int titleY;
	private int logoX;
	private int logoY;
	private int barX;
	private int barY;
	private int barMaxWidth;
	private int barHeight;
	private int loadingX;
	private int loadingY;
	private int progress;
	private int progressMax;

	static
	{
		CalraRel.classLoaded("GarreTor.c");
	}

	public SplashScreen()
	{
		// Full-screen mode is set first so that the sizes read next are those of the full display.
		setFullScreenMode(true);

		width=getWidth();
		height=getHeight();

		try
		{
			// A failed load is ignored and leaves logoImage null.
			logoImage=Image.createImage(CalraRel.getResourceAsStream(this.getClass(), "Media/icon.png", "GarreTor.c"));
		}
		catch (Exception e){}
		titleFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE);
		smallFont=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL);
		titleX=(width-titleFont.stringWidth("V-Translate"))/2;
		titleY=(height-titleFont.getHeight())/2;
		// The logo is centred as if it were 35 pixels wide and sits 40 pixels above the title.
		logoX=(width-35)/2;
		logoY=titleY-40;
		// The bar spans the middle 80%: a width of 240 gives barX 24 and a maximum of 192.
		barMaxWidth=width*80/100;
		barHeight=10;
		barX=width*10/100;
		// The bar sits one and a half title-font heights above the bottom, and the loading text
		// one height above it.
		barY=height-3*titleFont.getHeight()/2;
		loadingX=(width-smallFont.stringWidth("Đang tải..."))/2;
		loadingY=height-titleFont.getHeight();
		progressMax=18;
		Main.display.setCurrent(this);
		new Thread(this).start();
	}

	private void loadImage(String path)
	{
		try
		{
			Image image=Image.createImage(CalraRel.getResourceAsStream(this.getClass(),path,"GarreTor.c"));
			Main.cache.put(path,image);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	protected final void paint(Graphics g)
	{
		g.setColor(0xFFFFFF);
		g.fillRect(0,0,width,height);
		g.drawImage(logoImage,logoX,logoY,0);

		g.setFont(titleFont);
		g.setColor(0x74A02);
		g.drawString("V-Translate",titleX,titleY,0);
		
		g.setColor(0xFC2A07);
		g.drawRect(barX,barY,barMaxWidth,barHeight);
		g.fillRect(barX,barY,progress,barHeight);

		g.setFont(smallFont);
		g.drawString("Đang tải...",loadingX,loadingY,0);
	}

	private void setProgress(int value)
	{
		// Multiplying before dividing keeps integer steps from rounding to zero: step 9 of 18 with
		// a 192-pixel bar gives 96.
		progress=value*barMaxWidth/progressMax;
		repaint();
		// The paint runs now instead of waiting, because this thread goes straight on loading.
		serviceRepaints();
		try 
		{
			// Each step pauses 100 ms, so the 18 steps add at least 1.8 seconds.
			Thread.sleep(100);
		}
		catch (Exception e){}
	}

	private static boolean isUpToDate()
	{
		try
		{
			// The loop takes the first child named version with an empty namespace. If there is
			// none, version stays null and the next line throws. The catch turns that into false,
			// as it does any network error, so every failure leads to UpdateCanvas.
			Element body=new TranslateClient().translate("module=update&key=YOUR_APP_KEY").getBody();
			int count=body.getChildCount();
			Element version=null;
			for(int i=0;i<count;i++)
			{
				Element entry=body.getChild(i);
				if("version".equals(entry.getName())&&"".equals(entry.getNamespace()))
				{
					version=entry;
					break;
				}
			}
			String text=version.getText();
			String app=Main.instance.getAppProperty("MIDlet-Version");
			if(app.equals(text))
			{
				return true;
			}
			return false;
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		return false;
	}

	public final void run()
	{
		// The background is composed here: a grey fill with bg.png drawn at y 40 and y 177. It is
		// cached even if drawing fails, so MainScreen always finds an image under "bg.png".
		Image bg=Image.createImage(width,height);
		Graphics g=bg.getGraphics();
		try
		{
			g.setColor(0xACACAC);
			g.fillRect(0, 0, width, height);
			g.drawImage(Image.createImage(CalraRel.getResourceAsStream(this.getClass(),"Media/bg.png","GarreTor.c")), 0, 40, 0);
			g.drawImage(Image.createImage(CalraRel.getResourceAsStream(this.getClass(),"Media/bg.png","GarreTor.c")), 0, 177, 0);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
		Main.cache.put("bg.png", bg);
		setProgress(1);
		// loadImage prints a failure and leaves that path out of the cache.
		loadImage("Media/swap.png");
		setProgress(2);
		loadImage("Media/translate.png");
		setProgress(3);
		loadImage("Media/listen.png");
		setProgress(4);
		loadImage("Media/history.png");
		setProgress(5);
		loadImage("Media/setting.png");
		setProgress(6);
		loadImage("Media/hover.png");
		setProgress(7);
		loadImage("Media/save.png");
		setProgress(8);
		loadImage("Media/english.png");
		setProgress(9);
		loadImage("Media/vietnamme.png");
		setProgress(10);
		loadImage("Media/japan.png");
		setProgress(11);
		loadImage("Media/china.png");
		setProgress(12);
		loadImage("Media/france.png");
		setProgress(13);
		loadImage("Media/germany.png");
		setProgress(14);
		loadImage("Media/textold.png");
		setProgress(15);
		loadImage("Media/textnew.png");
		setProgress(16);

		// A RegistrationCheck is built before isRegistered is read, and another one is built when
		// it reports false.
		new RegistrationCheck();
		if (!RegistrationCheck.isRegistered())
		{
			new RegistrationCheck();
			// not registered yet: request the store's download page
			try
			{
				// The request is sent with fixed headers. On HTTP OK only the first byte of the
				// body is read, and any failure is ignored.
				HttpConnection connection=(HttpConnection)Connector.open("http://mstore.vn/wap/detail.aspx?id=890&d=dl&l=e");
				connection.setRequestProperty("Accept"," application/vnd.wap.wmlscriptc, text/vnd.wap.wml, application/vnd.wap.xhtml+xml, application/xhtml+xml, text/html, multipart/mixed, */*");
				connection.setRequestProperty("Accept-Charset"," ISO-8859-1, US-ASCII, UTF-8; Q=0.8, ISO-10646-UCS-2; Q=0.6");
				connection.setRequestProperty("Accept-Language"," en]");
				connection.setRequestProperty("Cookie"," ASP.NET_SessionId=YOUR_SESSION_ID; $Path=\"/\"");
				connection.setRequestProperty("Accept-Encoding","gzip, deflate");
				connection.setRequestProperty("Connection","Keep-Alive");
				connection.setRequestProperty("User-Agent","Nokia6300/2.0 (07.00) Profile/MIDP-2.0 Configuration/CLDC-1.1  UNTRUSTED/1.0");
				connection.setRequestMethod("GET");
				if (connection.getResponseCode()==HttpConnection.HTTP_OK)
				{
					InputStream stream=connection.openInputStream();
					stream.read();
				}
			} 
			catch (Exception e) 
			{
			}
		}
		setProgress(17);
		// Both branches fill the bar before the screen switches.
		if (isUpToDate())
		{
			setProgress(18);
			new MainScreen();
		}
		else
		{
			setProgress(18);
			new UpdateCanvas();
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("GarreTor.c");
	}

	public void keyPressed(int code)
	{
		CalraRel.globalKeyPressed(this,code);
	}

	public void __keyPressed(int code)
	{
	}

	public void keyRepeated(int code)
	{
		CalraRel.globalKeyRepeated(this,code);
	}

	public void __keyRepeated(int code)
	{
	}

	public void keyReleased(int code)
	{
		CalraRel.globalKeyReleased(this,code);
	}

	public void __keyReleased(int code)
	{
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
