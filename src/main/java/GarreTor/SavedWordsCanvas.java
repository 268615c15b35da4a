/*
 * Lists the saved entries of a HistoryStore and lets the user pick, delete or edit one. The first
 * paint draws every row and records the y just below each row in y_pos. Key presses compare those
 * recorded values to move selectedIndex and firstVisibleRow, and later paints draw from
 * firstVisibleRow with the selected row highlighted. Select copies the chosen entry into the main
 * screen's input box, delete removes it and reloads the list, and edit opens a ChoiceTextBox on
 * this canvas.
 */
package GarreTor;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Lists the entries from HistoryStore. selectedIndex indexes list, and firstVisibleRow is the
 * first row drawn.
 */
public final class SavedWordsCanvas extends Canvas
        implements CommandListener, calrarel.misc.PublicKeys {

    private Command cmdSelect;
    private Command cmdBack;
    private Command cmdDelete;
    private Command cmdEdit;
    private MainScreen ref_main;
    private TextLayout textLayout;
    private int Width;
    private int Height;
    /**
     * Index of the row drawn at the top by every paint after the first.
     */
    private int firstVisibleRow;
    public int selectedIndex;
    /**
     * Holds, as decimal strings, the y just below each row as measured by the first paint; element
     * i belongs to list[i], and the key handling parses them back with Integer.parseInt.
     */
    private Vector y_pos;
    /**
     * Becomes true after the first paint, which is the only paint that fills y_pos.
     */
    private boolean measured = false;
    public HistoryStore store;
    public String[] list;

    public SavedWordsCanvas(MainScreen ref) {
        this.ref_main = ref;
        Width = this.getWidth();
        Height = this.getHeight();
        y_pos = new Vector();
        // The list is read from the store here and read again after each delete.
        store = new HistoryStore();
        list = this.store.getEntries();
        cmdSelect = new Command("Chọn", Command.OK, 0);
        addCommand(cmdSelect);
        cmdBack = new Command("Trở về", Command.BACK, 0);
        addCommand(cmdBack);
        cmdDelete = new Command("Xóa", Command.ITEM, 1);
        addCommand(cmdDelete);
        cmdEdit = new Command("Sửa", Command.ITEM, 0);
        addCommand(cmdEdit);

        textLayout = new TextLayout();

        this.setTitle("V-Translate");
        this.setCommandListener(this);
        Main.display.setCurrent(this);
    }

    protected final void paint(Graphics g) {
        g.drawImage((Image) Main.cache.get("bg.png"), 0, 0, 0);

        // Set before setGraphics, since TextLayout takes its font and line height from g's current
        // font.
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        textLayout.setBounds(0, 0, Width, Height);
        textLayout.setGraphics(g);
        textLayout.setAlign(0);

        // With no entries a centred notice is drawn, and the loops below draw nothing.
        if (list.length <= 0) {
            // draw text center
            textLayout.setAlign(1);
            g.setColor(0x750D07);
            textLayout.skipLines(2);
            textLayout.drawText("Chưa có thành ngữ nào được lưu trữ");
        }

        if (!measured) {
            for (int i = 0; i < list.length; i++) {
                // The first paint always highlights row 0, which matches the initial selectedIndex
                // of 0.
                if (i == 0) {
                    textLayout.setHighlight(16251080);
                }
                textLayout.drawMenuItem(" " + list[i]);
                textLayout.clearHighlight();
                textLayout.drawSeparator();
                // This TextLayout is never scrolled, so getScrolledY here equals the cursor y
                // after the row's separator.
                y_pos.addElement(String.valueOf(textLayout.getScrolledY()));
            }

            measured = true;
        } else {
            // Later paints start at firstVisibleRow, so that row appears at the top.
            for (int i = firstVisibleRow; i < list.length; i++) {

                if (i == selectedIndex) {
                    textLayout.setHighlight(16251080);
                }
                textLayout.drawMenuItem(" " + list[i]);
                textLayout.clearHighlight();
                textLayout.drawSeparator();
            }
        }
    }

    public final void commandAction(Command comm, Displayable dis) {
        if (!calrarel.CalraRel.previewCommandAction(this, comm, dis)) {
            if (comm == cmdBack) {
                Main.display.setCurrent(ref_main);
            }

            if (comm == cmdSelect) {
                // Reads a fresh copy of the entries and indexes it with the current selection, if
                // there is an entry to select.
                if (list.length > 0)
                    this.ref_main.inputBox.setText(store.getEntries()[selectedIndex]);
                // Returns to the main screen even when the list was empty and nothing was copied.
                Main.display.setCurrent(ref_main);
            }

            if (comm == cmdDelete) {
                this.store.deleteEntry(selectedIndex);
                // After the delete, the list is reloaded and both the selection and the top row go
                // back to the first entry.
                list = this.store.getEntries();
                selectedIndex = 0;
                firstVisibleRow = 0;
                repaint();
                // Forces the pending repaint to finish before commandAction returns.
                serviceRepaints();
            }

            if (comm == cmdEdit && list.length > 0) {
                new ChoiceTextBox(this);
            }

        }
    }

    public void keyPressed(int key) {
        calrarel.CalraRel.globalKeyPressed(this, key);
    }

    public void __keyPressed(int key) {
        switch (key) {
            case -10:
            case -5:
            case KEY_NUM5:
                // -10, -5 and 5 act as the select command.
                this.commandAction(this.cmdSelect, this);
                break;
            case -1:
            case -3:
            case KEY_NUM2:
            case KEY_NUM4:
                // Moving up stops at row 0 instead of wrapping.
                --this.selectedIndex;
                if (this.selectedIndex < 0) {
                    this.firstVisibleRow = 0;
                    this.selectedIndex = 0;
                } else {
                    // Steps firstVisibleRow back until its recorded y is not below the selected
                    // row's, so a selection above the view becomes the top row.
                    while (true) {
                        int y = Integer.parseInt((String) this.y_pos.elementAt(this.firstVisibleRow));
                        int y2 = Integer.parseInt((String) this.y_pos.elementAt(this.selectedIndex));
                        if (y2 - y >= 0) {
                            break;
                        }
                        --this.firstVisibleRow;
                        if (this.firstVisibleRow < 0) {
                            this.selectedIndex = 0;
                            this.firstVisibleRow = 0;
                            break;
                        }
                    }
                }
                break;
            case -2:
            case -4:
            case KEY_NUM6:
            case KEY_NUM8:
                ++this.selectedIndex;
                // Moving down past the last row wraps to the first one and resets the view.
                if (this.selectedIndex >= this.list.length) {
                    this.firstVisibleRow = 0;
                    this.selectedIndex = 0;
                } else {
                    while (true) {
                        int y = Integer.parseInt((String) this.y_pos.elementAt(this.firstVisibleRow));
                        int y2 = Integer.parseInt((String) this.y_pos.elementAt(this.selectedIndex));
                        // Keeps the selected row within Height - 40 px of firstVisibleRow's row.
                        // For example, Height 320 gives a 280-px window.
                        if (y2 - y <= this.Height - 40) {
                            break;
                        }
                        // For example, rows 20 px apart give y_pos 20, 40 and so on, and Height
                        // 200 allows 160 px. Selecting row 9 (y 200) with firstVisibleRow 0 (y 20)
                        // gives 180, so firstVisibleRow moves to 1 (y 40), where 160 fits.
                        ++this.firstVisibleRow;
                        if (this.firstVisibleRow >= this.list.length) {
                            this.selectedIndex = 0;
                            this.firstVisibleRow = 0;
                            break;
                        }
                    }
                }
        }
        this.repaint();
    }

    static {
        calrarel.CalraRel.classLoaded("GarreTor.n");
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("GarreTor.n");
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
