/*
 * Fetches an update notice on a background thread and shows it. The constructor builds the canvas
 * and starts run, which asks TranslateClient for the update module. When no body comes back, run
 * shows an error alert and then opens a MainScreen; otherwise it makes this canvas current. paint
 * draws each text child of the response through a TextLayout. The select command hands a fixed
 * address to platformRequest and exits the MIDlet, and back opens a MainScreen.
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

public final class UpdateCanvas extends Canvas implements Runnable, CommandListener, calrarel.misc.PublicKeys {

    private Command cmdBack;
    private Command cmdSelect;
    private String title;
    private TextLayout textLayout;
    /**
     * Set only by run; stays null when the request throws.
     */
    private unnamed.Element response;

    public UpdateCanvas() {
        this.title = "Thông Báo";
        this.setTitle(this.title);
        this.cmdBack = new Command("Trở về", Command.BACK, 0);
        this.cmdSelect = new Command("Chọn", Command.OK, 0);
        this.addCommand(this.cmdBack);
        this.addCommand(this.cmdSelect);
        this.setCommandListener(this);
        this.textLayout = new TextLayout();

        // The canvas is not made current here; run does that once a response has arrived.
        new Thread(this).start();
    }

    static {
        calrarel.CalraRel.classLoaded("GarreTor.p");
    }

    public final void run() {
        try {
            // Any exception from the request is swallowed, leaving response null for the check
            // below.
            response = new TranslateClient().translate("module=update").getBody();
        } catch (Exception e) {
        }

        if (response == null) {
            Alert errAlert = new Alert("Lỗi", "Không rõ kết nối", null, AlertType.ERROR);
            // The alert shows for 2 s, then a new MainScreen takes over. MainScreen makes itself
            // current once built, so it is built when the alert's time is over.
            errAlert.setTimeout(2000);
            // BaseCanvas is the screen shown after the alert times out.
            Main.display.setCurrent(errAlert, new BaseCanvas());
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
            }
            new MainScreen();
            return;
        }

        // chuyen trang thai
        Main.display.setCurrent(this);
    }

    protected final void paint(Graphics g) {
        try {
            g.drawImage((Image) Main.cache.get("bg.png"), 0, 0, 0);
            g.setColor(0);
            // The top bound of 5 adds a small margin above the two-line gap drawn next.
            this.textLayout.setBounds(0, 5, this.getWidth(), this.getHeight());
            this.textLayout.setGraphics(g);

            g.setColor(0xAA4343);
            this.textLayout.skipLines(2);

            // draw title
            this.textLayout.setAlign(1);
            this.textLayout.setFontSize(Font.SIZE_MEDIUM);
            this.textLayout.drawText("Thông Báo");

            g.setColor(0x75406);
            this.textLayout.skipLines(1);
            this.textLayout.setAlign(0);
            this.textLayout.setFontSize(Font.SIZE_SMALL);

            // draw every text part of the response
            String text;
            for (int i = 0; i < response.getChildCount(); i++) {
                // Only text parts are drawn, each decoded from UTF-8 and followed by a line step.
                if (response.getKind(i) == unnamed.XmlReader.TEXT) {
                    text = response.getChild(i).getText();
                    text = new unnamed.TextSplitter(text).decodeUtf8();
                    this.textLayout.drawText(text);
                    this.textLayout.skipLines(1);
                }
            }

            // The scrollbar is drawn only when the text ran past the bottom of the screen.
            if (this.textLayout.getCursorY() > this.getHeight()) {
                this.textLayout.skipLines(2);
                this.textLayout.drawScrollbar();
            }
        } catch (Exception e) {
            // Any failure while drawing replaces this screen with a new MainScreen.
            new MainScreen();
        }
    }

    public final void commandAction(Command comm, Displayable dis) {
        if (!calrarel.CalraRel.previewCommandAction(this, comm, dis)) {
            if (comm == this.cmdBack) {
                new MainScreen();
            }

            if (comm == this.cmdSelect) {
                try {
                    // If platformRequest throws, notifyDestroyed is skipped and the screen stays.
                    Main.instance.platformRequest("http://updates.example/Translate/update.php");
                    Main.instance.notifyDestroyed();
                } catch (Exception e) {
                }
            }
        }
    }

    public void keyPressed(int key) {
        calrarel.CalraRel.globalKeyPressed(this, key);
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("GarreTor.p");
    }

    public void __keyPressed(int key) {
        // Only -1, -3 and -2, -4 scroll; unlike the help screen, no number keys are mapped.
        switch (key) {
            case -3:
            case -1:
                this.textLayout.scrollUp();
                break;
            case -2:
            case -4:
                this.textLayout.scrollDown();
        }
        this.repaint();
    }

    public void keyRepeated(int key) {
        calrarel.CalraRel.globalKeyRepeated(this, key);
    }

    public void __keyRepeated(int i) {
    }

    public void keyReleased(int key) {
        calrarel.CalraRel.globalKeyReleased(this, key);
    }

    public void __keyReleased(int i) {
    }

    public static void staticSuperCleaningRoutine() {
    }
}
