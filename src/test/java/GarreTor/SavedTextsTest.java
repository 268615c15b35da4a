/*
 * Tests saving translated texts, the saved-texts list screen and TextLayout's line stepping. Each
 * test launches fresh. save() drives the whole round trip from the main screen through Dịch and
 * Lưu and back to the main screen. The tests then read HistoryStore directly, or open Lưu trữ to
 * select, edit, delete and scroll entries with key presses.
 */
package GarreTor;

import static GarreTor.Emulator.command;
import static GarreTor.Emulator.field;
import static GarreTor.Emulator.key;
import static GarreTor.Emulator.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** Saving, the saved texts and the text layout that they are drawn with. */
public class SavedTextsTest extends Emulator {
    MainScreen main;

    @Before
    public void start() throws Exception {
        Emulator.launch();
        main = waitFor(MainScreen.class);
    }

    /** Types, translates and saves a text from the translation screen. */
    static void save(String text) throws Exception {
        Emulator.type(text);
        command("Dịch");
        waitFor(TranslateCanvas.class);
        command("Lưu");
        assertEquals("Đẵ lưu", waitFor(Alert.class).getString());
        waitFor(TranslateCanvas.class);
        command("Trở về");
        waitFor(MainScreen.class);
    }

    @Test
    public void lưuStoresTheOriginalText() throws Exception {
        save("good morning");
        // A newly built HistoryStore already sees the saved text.
        assertArrayEquals(new String[] {"good morning"}, new HistoryStore().getEntries());
        // Translating the still-typed text again and saving twice more gives three records in all.
        // The same text is stored again each time, not merged.
        command("Dịch");
        waitFor(TranslateCanvas.class);
        command("Lưu");
        waitFor(Alert.class);
        waitFor(TranslateCanvas.class);
        // Lưu leaves its button focused, so the select key repeats the save.
        key(Canvas.KEY_NUM5);
        assertEquals("the select key acts on the button that Lưu picked", "Đẵ lưu", waitFor(Alert.class).getString());
        assertEquals(3, new HistoryStore().getEntries().length);
    }

    @Test
    public void savedTextsAreSelectedEditedAndDeleted() throws Exception {
        StringBuilder longText = new StringBuilder();
        while (longText.length() < 150) {
            longText.append("xin chào thế giới ");
        }
        // Cut to exactly 150 characters, ending mid-phrase.
        longText.setLength(150);
        save("hello");
        save(longText.toString());
        save("good night");

        command("Lưu trữ");
        assertEquals(3, waitFor(SavedWordsCanvas.class).list.length);
        // The list is newest first, so one down moves from "good night" to the long text at index
        // 1.
        key(-2);
        command("Chọn");
        waitFor(MainScreen.class);
        assertEquals(longText.toString(), main.inputBox.getText());

        command("Lưu trữ");
        SavedWordsCanvas saved = waitFor(SavedWordsCanvas.class);
        // The list opens again at the newest entry, so KEY_NUM8 also steps down to the long text.
        key(Canvas.KEY_NUM8);
        command("Sửa");
        ChoiceTextBox editor = waitFor(ChoiceTextBox.class);
        assertEquals(longText.toString(), editor.getString());
        editor.setString("good evening");
        command("Chọn");
        waitFor(SavedWordsCanvas.class);
        // the host lists the records newest first
        assertArrayEquals(new String[] {"good night", "good evening", "hello"}, saved.list);

        // Xóa removes the selected, edited entry, and the shown list updates in place.
        command("Xóa");
        assertArrayEquals(new String[] {"good night", "hello"}, saved.list);
        ((Main) Main.instance).startApp();
        waitFor(SplashScreen.class);
        waitFor(MainScreen.class);
        command("Lưu trữ");
        assertArrayEquals(new String[] {"good night", "hello"}, waitFor(SavedWordsCanvas.class).list);
    }

    @Test
    public void theListScrollsWithTheSelectionAndWrapsAtItsEnd() throws Exception {
        // Entries are added straight to the store before the list opens, so the canvas reads all
        // 30.
        HistoryStore store = new HistoryStore();
        for (int i = 0; i < 30; i++) {
            store.addEntry("text " + i);
        }
        command("Lưu trữ");
        SavedWordsCanvas saved = waitFor(SavedWordsCanvas.class);
        // Up from the first entry stays at 0 rather than wrapping.
        key(-1);
        assertEquals(0, saved.selectedIndex);
        for (int i = 0; i < 29; i++) {
            // -4 also steps forward: 29 steps reach the last entry, by which point the view must
            // have scrolled.
            key(-4);
        }
        assertEquals(29, saved.selectedIndex);
        int top = (Integer) field(saved, "firstVisibleRow");
        assertTrue("scrolled to " + top, top > 0);
        // The press must not move the view. The wrap check below only holds if KEY_NUM4 stepped
        // back to 28.
        key(Canvas.KEY_NUM4);
        assertEquals(top, field(saved, "firstVisibleRow"));
        // From 28, the first down goes to 29 and the second goes past the end to 0, scrolling back
        // to the top.
        key(-2);
        key(-2);
        assertEquals("past the end wraps to the first", 0, saved.selectedIndex);
        assertEquals(0, field(saved, "firstVisibleRow"));
    }

    @Test
    public void skipLinesMovesTheCursorDownThatManyLines() {
        // A 100×100 off-screen image supplies the Graphics whose font sets the line height. With
        // bounds starting at y 5, two skipped lines give, for a 12-pixel font, 5 + 2 × 12 = 29.
        Graphics g = Image.createImage(100, 100).getGraphics();
        TextLayout layout = new TextLayout();
        layout.setGraphics(g);
        layout.setBounds(0, 5, 100, 100);
        layout.skipLines(2);
        assertEquals(5 + 2 * g.getFont().getHeight(), layout.getCursorY());
    }
}
