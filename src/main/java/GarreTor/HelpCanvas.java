/*
 * Shows a scrollable help page. The constructor records the screen size, adds a back command and
 * makes the canvas current. Each paint redraws the background and passes a centred title and
 * left-aligned paragraphs through one TextLayout, whose scroll offset lasts between paints. Keys
 * change that offset and repaint, and the back command returns to the MainScreen passed in.
 */
package GarreTor;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class HelpCanvas extends Canvas implements CommandListener, calrarel.misc.PublicKeys {

    /**
     * Screen made current again when the back command fires.
     */
    private MainScreen ref_main;
    private Command cmdBack;
    private TextLayout textLayout;
    /**
     * Width and Height are read once in the constructor, and paint uses these stored values as the
     * layout bounds.
     */
    private int Width;
    private int Height;

    static {
        calrarel.CalraRel.classLoaded("GarreTor.o");
    }

    public HelpCanvas(MainScreen ref) {
        this.ref_main = ref;
        Width = this.getWidth();
        Height = this.getHeight();

        cmdBack = new Command("Trở về", Command.BACK, 0);
        addCommand(cmdBack);
        // One TextLayout lives as long as the canvas, so its scroll offset survives repaints while
        // setBounds restarts the cursor on each paint.
        textLayout = new TextLayout();
        this.setCommandListener(this);
        Main.display.setCurrent(this);
    }

    protected final void paint(Graphics g) {
        g.drawImage((Image) Main.cache.get("bg.png"), 0, 0, 0);
        // Order matters: setBounds resets the cursor to the top, and setGraphics must come before
        // setFontSize because setFontSize reuses the face and style that setGraphics takes from g.
        textLayout.setBounds(0, 0, Width, Height);
        textLayout.setGraphics(g);
        g.setColor(0xAA4343);
        textLayout.skipLines(2);

        // draw title
        textLayout.setAlign(1);
        textLayout.setFontSize(Font.SIZE_MEDIUM);
        textLayout.drawText("Hướng dẫn");

        g.setColor(0x75406);
        textLayout.skipLines(1);
        textLayout.setAlign(0);
        textLayout.setFontSize(Font.SIZE_SMALL);

        textLayout.drawText(" Bạn sử dụng các phím lên, xuống, sang phải, sang trái, hoặc các phím 2, 4, 6, 8 để di chuyển giữa các chức năng.");
        textLayout.drawText(" Sử dụng phím ok, gọi, hoặc phím 8 để chọn vào menu chức năng.");
        textLayout.skipLines(1);
        textLayout.drawText(" Ứng dụng cần có RPGS để kết nối dữ liệu.");

        textLayout.skipLines(1);
        textLayout.setAlign(1);
        textLayout.drawText("Chọn ngôn ngữ");
        textLayout.skipLines(1);
        textLayout.setAlign(0);
        textLayout.drawText("Chọn menu dịch từ/dịch sang để lựa chọn ngôn ngữ cần dịch. Di chuyển và chọn ngôn ngữ của bạn");
        textLayout.drawText("Nhập Nội dung");
        textLayout.skipLines(1);
        textLayout.setAlign(0);
        textLayout.drawText("Chọn nhập nội dung. và nhập nội dung sau đó chon ok. Đối với tiếng việt ban nên nhập tiếng việt có dấu, sẽ dịch chính sác hơn");
        textLayout.drawText("Nghe văn bản dịch");
        textLayout.skipLines(1);
        textLayout.setAlign(0);
        textLayout.drawText("Chọn menu nghe để nghe văn bản dịch của bạn");
        textLayout.drawText("Các ngôn ngữ");
        textLayout.skipLines(1);
        textLayout.setAlign(0);
        textLayout.drawText("Đối với tiếng trung hoặc tiếng nhật máy bạn phải hỗ trợ font thì mới có thể hiển thị được");
        textLayout.skipLines(1);
        // Drawn last, so the scrollbar treats the cursor's final y as the height of the whole
        // page.
        textLayout.drawScrollbar();
    }

    public final void commandAction(Command comm, Displayable dis) {
        // The canvas handles the command itself only when CalraRel.previewCommandAction returns
        // false.
        if (!calrarel.CalraRel.previewCommandAction(this, comm, dis)) {
            if (comm == cmdBack) {
                Main.display.setCurrent(ref_main);
            }
        }
    }

    public void keyPressed(int key) {
        // Forwards the key to CalraRel.globalKeyPressed; the scrolling for this screen is written
        // in __keyPressed.
        calrarel.CalraRel.globalKeyPressed(this, key);
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("GarreTor.o");
    }

    /**
     * -1, -3, 2 and 4 scroll toward the top, which stops at offset 0; -2, -4, 6 and 8 scroll
     * further, and TextLayout.scrollDown jumps back to the top once past the end.
     */
    public void __keyPressed(int key) {
        // The negative codes are device key codes.
        switch (key) {
            case -3:
            case -1:
            case KEY_NUM2:
            case KEY_NUM4:
                textLayout.scrollUp();
                break;
            case -2:
            case -4:
            case KEY_NUM6:
            case KEY_NUM8:
                textLayout.scrollDown();
                break;
        }
        // Repaints after every key, matched or not.
        repaint();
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
