/*
 * The main translation screen. It draws two language boxes, the text panel and a row of four
 * action icons, all from images in Main.cache. It keeps a focus index from 0 to 7: source
 * language, swap, target language, text panel, then translate, listen, saved texts and help.
 * __keyPressed moves the index and calls setMode, which sets the hover states and the status line.
 * A confirm key, the select command or an item command runs activate for an index. A background
 * thread repaints every 100 ms, so changes to the cached images appear without other repaint
 * calls.
 */
package GarreTor;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

import unnamed.TextSplitter;
import unnamed.TtsPlayer;

public final class MainScreen extends Canvas implements Runnable,CommandListener,PublicKeys
{
	private int width;
	private int height;
	private Font font;
	public CheckItem fromLanguage;
	public CheckItem toLanguage;
	public TextPanel inputBox;
	
	/**
	 * Going forward, the index wraps from 7 to 0; going back, it stops at 0.
	 */
	public int selected=0;
	
	private int toLabelWidth;
	private int fontHeight;
	private int langWidth;
	private int boxHeight;
	private int swapY;
	private int swapX;
	private int contentHeight;
	private int buttonX;
	private String statusText="";

	private Command selectCommand;
	private Command exitCommand;
	private Command translateCommand;
	private Command listenCommand;
	private Command savedTextsCommand;
	private Command guideCommand;
	private Command inputCommand;
	private Command swapCommand;

	static
	{
		CalraRel.classLoaded("GarreTor.e");
	}

	public MainScreen()
	{
		width=getWidth();
		height=getHeight();
		setTitle("V-Translate");

		selectCommand=new Command("Chọn",Command.OK,0);
		addCommand(selectCommand);
		exitCommand=new Command("Thoát",Command.BACK,0);
		addCommand(exitCommand);
		
		translateCommand=new Command("Dịch",Command.ITEM,0);
		addCommand(translateCommand);
		listenCommand=new Command("Nghe",Command.ITEM,1);
		addCommand(listenCommand);
		inputCommand=new Command("Nhập",Command.ITEM,2);
		addCommand(inputCommand);
		swapCommand=new Command("Hoán đổi",Command.ITEM,3);
		addCommand(swapCommand);
		savedTextsCommand=new Command("Lưu trữ",Command.ITEM,4);
		addCommand(savedTextsCommand);
		guideCommand=new Command("Hướng dẫn",Command.ITEM,5);
		addCommand(guideCommand);
		
		font=Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
		fontHeight=font.getHeight();
		// Both language boxes are sized to this string's width.
		langWidth=font.stringWidth("Tây Ban Nha");
		boxHeight=fontHeight+3;
		toLabelWidth=font.stringWidth("Sang: ");
		
		fromLanguage=new CheckItem("Tây Ban Nha",langWidth,boxHeight);
		// setLabel also sets languageCode, which the constructor leaves null and which translation
		// needs.
		fromLanguage.setLabel("en","Tiếng Anh");
		// With font height 16, boxHeight is 19 and swapY is 25. That places the swap icon between
		// the first box's top at 16 and the second box's top at 40.
		swapY=fontHeight+boxHeight+2-12;
		// These are the left margin, the label column, the box with its 13-pixel icon, and a
		// 10-pixel gap.
		swapX=5+toLabelWidth+langWidth+13+10;
		// This hover matches the starting index 0.
		fromLanguage.setHover(true);
		statusText="Tiếng được dịch";

		toLanguage=new CheckItem("English",langWidth,boxHeight);
		toLanguage.setLabel("vi","Tiếng Việt");
		// The panel gets what is left after the rows above it and the icons and status line below.
		// For example, height 320 with font 16 gives 320-69-62=189.
		contentHeight=height-(fontHeight+2*boxHeight+15)-(30+2*fontHeight);
		inputBox=new TextPanel(null,width-20,contentHeight);

		setCommandListener(this);
		new Thread(this).start();
	}

	public final void run()
	{
		// The screen becomes current from this thread, not from the constructor.
		Main.display.setCurrent(this);
		try
		{
			while(true)
			{
				synchronized(this)
				{
					// Each pass sleeps 100 ms, then paints immediately and requests a collection.
					// The loop ends only when an exception escapes.
					Thread.sleep(100);
					repaint();
					serviceRepaints();
					System.gc();
				}
			}
		}
		catch(Exception e) {}
	}

	protected final void paint(Graphics g)
	{
		try
		{
			// "bg.png" is the composed background that SplashScreen caches. The icons are keyed by
			// their resource paths, and the boxes by their own objects.
			g.drawImage((Image)Main.cache.get("bg.png"),0,0,0);
			g.setFont(font);
			g.setColor(0x270141);
			int x=5;
			int y=fontHeight;
			g.drawString("Từ   ",x,y,0);
			g.drawImage((Image)Main.cache.get(fromLanguage),x+toLabelWidth,y,0);
			y+=boxHeight+5;
			g.drawString("Sang ",x,y,0);
			g.drawImage((Image)Main.cache.get(toLanguage),x+toLabelWidth,y,0);
		
			y+=boxHeight+5;
			//khung seach
			g.drawImage((Image)Main.cache.get(inputBox),10,y,0);
		
			y+=contentHeight+10;
			// hover
			if(selected==1)
			{
				g.drawImage((Image)Main.cache.get("Media/hover.png"),swapX-5,swapY-5,0);
			}
			if (selected==4||selected==5||selected==6||selected==7)
			{
				// buttonX is set by setMode to 10, 50, 90 or 130, which is 5 pixels left of each
				// icon at 15, 55, 95 and 135.
				g.drawImage((Image)Main.cache.get("Media/hover.png"),buttonX,y-5,0);	
			
			}
			// icon  
			g.drawImage((Image)Main.cache.get("Media/swap.png"), swapX, swapY, 0);
			g.drawImage((Image)Main.cache.get("Media/translate.png"), 15, y, 0);
			g.drawImage((Image)Main.cache.get("Media/listen.png"), 55, y, 0);
			g.drawImage((Image)Main.cache.get("Media/history.png"), 95, y, 0);
			g.drawImage((Image)Main.cache.get("Media/setting.png"), 135, y, 0);
			y+=fontHeight+5;
			// The status line is centred under the icons, then shifted 5 pixels right.
			g.drawString(statusText,(width-font.stringWidth(statusText))/2+5,y,0);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	private void activate(int selected)
	{
		switch(selected)
		{
			case 0:
				new LanguageChooserCanvas (this);
				break;
			case 2:
				new LanguageChooserCanvas(this);
				break;
			case 1:
				// The source's code and text are saved before they are overwritten. setLabel
				// erases the old text using the item's current text.
				String code =fromLanguage.languageCode;
				String text=fromLanguage.text;
				fromLanguage.setLabel(toLanguage.languageCode,toLanguage.text);
				toLanguage.setLabel(code,text);
				break;
			case 3:
				new InputTextBox (this);
				break;
			case 4:
				try 
				{
					// The comparison's result is unused. Only a null text throws here, and the
					// catch turns that into a one-second error alert instead of a TranslateCanvas.
					inputBox.getText().equals("");	
					new TranslateCanvas(this);
				} 
				catch (Exception e)
				{
					Alert alert=new Alert("Lỗi","Chưa nhập nội dung",null,AlertType.ERROR);
					alert.setTimeout(1000);
					Main.display.setCurrent(alert,this);
				}
				break;
			case 5:
				try 
				{
					// Listen translates the text again, decodes the reply as UTF-8, splits it into
					// words and plays them in the target language. Any failure is ignored.
					String content=Translator.translate(inputBox.getText(),fromLanguage.languageCode,toLanguage.languageCode);
					TextSplitter decoder=new TextSplitter(content);
					content=decoder.decodeUtf8();
					TextSplitter splitter=new TextSplitter(content);
					new TtsPlayer(splitter.splitWords(),toLanguage.languageCode);
				} 
				catch (Exception e) 
				{
				}
				break;
			case 6:
				new SavedWordsCanvas(this);
				break;
			case 7:
				new HelpCanvas(this);
				break;
		}
	}

	private void setMode(int i)
	{
		// Each case clears only the states of its neighbouring indices, since a key move changes
		// the index by one. Cases 4 to 7 place the button hover, which paint draws only for those
		// indices.
		switch(i)
		{
			case 1:
				fromLanguage.setHover(false);
				toLanguage.setHover(false);
				inputBox.setHighlighted(false);
				statusText="Hoán Đổi";
				break;
			case 0:
				fromLanguage.setHover(true);
				statusText="Tiếng được dịch";
				break;
			case 2:
				toLanguage.setHover(true);
				inputBox.setHighlighted(false);
				statusText="Tiếng dịch sang";
				break;
			case 3:
				toLanguage.setHover(false);
				inputBox.setHighlighted(true);
				statusText="Nội dung";
				break;
			case 4:
				inputBox.setHighlighted(false);
				buttonX=10;
				statusText="Dịch";
				break;
			case 5:
				buttonX=50;
				statusText="Nghe bản dịch";
				break;
			case 6:
				buttonX=90;
				statusText="Lưu trữ";
				break;
			case 7:
				buttonX=130;
				statusText="Trợ giúp";
				break;
		}
	}

	public void keyPressed(int code)
	{
		CalraRel.globalKeyPressed(this,code);
	}

	public final void commandAction(Command cmd,Displayable d)
	{
		if (!CalraRel.previewCommandAction(this,cmd,d))
		{
			if(cmd==selectCommand)
			{
				activate(selected);
			}
			if (cmd==exitCommand)
			{
				Main.instance.notifyDestroyed();
			}
			if(cmd==translateCommand)
			{
				activate(4);
			}
			if (cmd==listenCommand)
			{
				// The status shows listen before the translation call starts.
				setMode(5);
				activate(5);
			}
			if(cmd==savedTextsCommand)
			{
				activate(6);
			}
			if (cmd==inputCommand)
			{
				// The focus and panel highlight are moved to the panel before the text box opens.
				selected=3;
				setMode(3);
				activate(3);
			}
			if (cmd==swapCommand)
			{
				activate(1);
			}
			if (cmd==guideCommand)
			{
				activate(7);
			}
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("GarreTor.e");
	}
	
	public void __keyPressed(int code)
	{
		switch (code)
		{
			case -10:
			case -5:
			case Canvas.KEY_NUM5:
				activate(selected);
				break;
			case -4:
			case -2:
			case Canvas.KEY_NUM6:
			case Canvas.KEY_NUM8:
				// Forward moves wrap: 7 goes to 0. Backward moves clamp: 0 stays 0.
				selected++;
				if(selected>7)
				{
					selected=0;
				}
				break;
			case -3:
			case -1:
			case Canvas.KEY_NUM2:
			case Canvas.KEY_NUM4:
				selected--;
				if(selected<0)
				{
					selected=0;
				}
				break;
		}
		// setMode runs after every key, including keys that moved nothing.
		setMode(selected);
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
