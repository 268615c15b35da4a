/*
 * Shows a full-screen list of six languages over a cached background and lets the user pick one to
 * fill a language label on the owning MainScreen. The constructor builds the commands and font
 * metrics, then makes this canvas the current display at once. Key events are passed to CalraRel.
 * __keyPressed moves selectedIndex, and fire keys pass it on to commandAction. commandAction turns
 * the index into a code and label pair, writes it into the owner's fromLanguage or toLanguage
 * according to owner.selected, and shows the owner again.
 */
package GarreTor;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

public final class LanguageChooserCanvas extends Canvas implements CommandListener, PublicKeys {

	private Font font;
	/**
	 * Row pitch in pixels, set once from the font. Row i's highlight starts at i*itemHeight+5 and
	 * its text at i*itemHeight+10.
	 */
	private int itemHeight;
	private int topOffset;
	/**
	 * Ranges over 0..5 and starts at 0. paint draws the rows in the same order as the cases in
	 * commandAction, so adding a language means changing paint, that switch and the bound 5 in
	 * __keyPressed together.
	 */
	private int selectedIndex;
	private Command selectCommand;

	private Command backCommand;
	private MainScreen owner;

	public LanguageChooserCanvas(MainScreen owner) {
		this.owner = owner;
		setTitle("Dịch từ");
		selectCommand = new Command("Chọn", Command.OK, 0);
		addCommand(selectCommand);
		backCommand = new Command("Trở về", Command.BACK, 0);
		addCommand(backCommand);
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
		itemHeight = font.getHeight() + 10;
		// Vertical nudge for each row's image: (itemHeight - 25) / 2. For a 16-px font, itemHeight
		// is 26 and this is 0. For a 12-px font it is (22 - 25) / 2, which truncates to -1.
		topOffset = (itemHeight - 25) / 2;
		setCommandListener(this);
		// Creating the object switches the screen, so nothing else needs to show it.
		Main.display.setCurrent(this);
	}

	protected final void paint(Graphics g) {
		// The background goes first so the highlight bar and rows paint over it. Anchor 0 is
		// treated as TOP|LEFT.
		g.drawImage((Image) Main.cache.get("bg.png"), 0, 0, 0);
		g.setColor(0xdac0f1);
		// With itemHeight 26 and selectedIndex 2, the bar covers y 57 to 82 and the row's text
		// starts at y 62, inside it.
		g.fillRect(0, selectedIndex * itemHeight + 5, getWidth(), itemHeight);
		g.setFont(font);
		g.setColor(0x2d0465);
		g.drawImage((Image) Main.cache.get("Media/english.png"), 5, 10 + topOffset, 0);
		g.drawString("Tiếng Anh", 30, 10, 0);
		
		g.drawImage((Image) Main.cache.get("Media/vietnamme.png"), 5, itemHeight + 10 + topOffset, 0);
		g.drawString("Tiếng Việt", 30, itemHeight + 10, 0);
		
		g.drawImage((Image) Main.cache.get("Media/china.png"), 5, 2 * itemHeight + 10 + topOffset, 0);		
		g.drawString("Tiếng Trung", 30, 2 * itemHeight + 10, 0);
		
		g.drawImage((Image) Main.cache.get("Media/germany.png"), 5, 3 * itemHeight + 10 + topOffset, 0);
		g.drawString("Tiếng Đức", 30 , 3 * itemHeight + 10, 0);
		
		g.drawImage((Image) Main.cache.get("Media/france.png"), 5, 4 * itemHeight + 10 + topOffset, 0);
		g.drawString("Tiếng Pháp", 30, 4 * itemHeight + 10, 0);
		
		g.drawImage((Image) Main.cache.get("Media/japan.png"), 5, 5 * itemHeight + 10 + topOffset, 0);
		g.drawString("Tiếng Nhật", 30, 5 * itemHeight + 10, 0);
	}

	public void keyPressed(int keyCode) {
		CalraRel.globalKeyPressed(this, keyCode);
	}

	public final void commandAction(Command command, Displayable displayable) {
		// A true result means CalraRel has handled the command, and this screen does nothing with
		// it.
		if (CalraRel.previewCommandAction(this, command, displayable))
			return;
		// These stay empty if selectedIndex falls outside 0..5, and the owner's label is still set
		// with empty values.
		String code = "";
		String name = "";
		if (command == selectCommand) {
			switch (selectedIndex) {
			case 0:
				code = "en";
				name = "Tiếng Anh";
				break;
			case 1:
				code = "vi";
				name = "Tiếng Việt";
				break;
			case 2:
				code = "zh";
				name = "Tiếng Trung";
				break;
			case 3:
				code = "de";
				name = "Tiếng Đức";
				break;
			case 4:
				code = "fr";
				name = "Tiếng Pháp";
				break;
			case 5:
				code = "ja";
				name = "Tiếng Nhật";
				break;
			default:
				break;
			}

			// Any owner.selected other than 0 or 2 leaves both labels unchanged but still returns
			// to the owner.
			if (owner.selected == 0)
				owner.fromLanguage.setLabel(code, name);
			if (owner.selected == 2)
				owner.toLanguage.setLabel(code, name);
			Main.display.setCurrent(owner);
		}
		if (command == backCommand) {
			Main.display.setCurrent(owner);
		}
	}

	/**
	 * Registers under "GarreTor.q", the key that ClassManager maps to this class.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("GarreTor.q");
	}

	public void __keyPressed(int keyCode) {
		
		switch (keyCode) {
		case -4:
		case -2:
		case KEY_NUM8:
		case KEY_NUM6:
			// Moving down wraps, so pressing down at 5 goes to 6 and then resets to 0.
			selectedIndex++;
			if (selectedIndex > 5)
				selectedIndex = 0;
			break;

		case -3:
		case -1:
		case KEY_NUM2:
		case KEY_NUM4:
			// Moving up stops at 0 rather than wrapping to 5.
			selectedIndex--;
			if (selectedIndex < 0)
				selectedIndex = 0;
			break;

		case -5:
		case -10:
		case KEY_NUM5:
			// Fire keys go through commandAction, so the CalraRel preview check applies to them
			// too.
			commandAction(selectCommand, this);
			break;
		}
		// Every key repaints, including keys that match no case.
		repaint();
	}

	public void keyRepeated(int keyCode) {
		CalraRel.globalKeyRepeated(this, keyCode);
	}

	public void __keyRepeated(int keyCode) {
	}

	public void keyReleased(int keyCode) {
		CalraRel.globalKeyReleased(this, keyCode);
	}

	public void __keyReleased(int keyCode) {
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		// Announces the class at load time under the same key that staticClinitSuperClone uses.
		CalraRel.classLoaded("GarreTor.q");
	}
}
