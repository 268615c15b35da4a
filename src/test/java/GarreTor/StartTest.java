/*
 * Tests the start and the main screen on a fresh launch. It covers the splash bar filling while
 * images load, the default languages, and focus moving over the eight items with their status
 * texts. It also covers the language chooser, swapping, the input panel, the help page's scrolling
 * and the empty saved list. Every test begins on the main screen that start() waits for, and
 * drives it with key codes and command labels.
 */
package GarreTor;

import static GarreTor.Emulator.command;
import static GarreTor.Emulator.field;
import static GarreTor.Emulator.key;
import static GarreTor.Emulator.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.Test;

/** The start and the main screen's own jobs, each on a fresh launch, with an up-to-date server. */
public class StartTest extends Emulator {
    MainScreen main;

    @Before
    public void start() throws Exception {
        Emulator.launch();
        main = waitFor(MainScreen.class);
    }

    @Test
    public void startFillsTheBarWhileTheImagesLoadThenShowsTheMainScreen() throws Exception {
        // Launches again so the splash screen can be caught before it gives way to the main
        // screen.
        Emulator.launch();
        SplashScreen splash = waitFor(SplashScreen.class);
        main = waitFor(MainScreen.class);
        // Once loading ends, progress equals the bar's full width.
        assertEquals(field(splash, "barMaxWidth"), field(splash, "progress"));
        for (String image : new String[] {"bg.png", "Media/swap.png", "Media/hover.png", "Media/english.png",
            "Media/germany.png", "Media/textold.png", "Media/textnew.png"}) {
            assertNotNull(image, Main.cache.get(image));
        }
        assertEquals("Tiếng Anh", main.fromLanguage.text);
        assertEquals("en", main.fromLanguage.languageCode);
        assertEquals("Tiếng Việt", main.toLanguage.text);
        assertEquals("vi", main.toLanguage.languageCode);
    }

    @Test
    public void keysMoveTheFocusThroughTheEightItemsEachWithItsStatus() throws Exception {
        String[] status = {"Tiếng được dịch", "Hoán Đổi", "Tiếng dịch sang", "Nội dung", "Dịch", "Nghe bản dịch",
            "Lưu trữ", "Trợ giúp"};
        // Down, right, 6 and 8 all move forward. item % 4 cycles through them, e.g. item 4 uses -2
        // and item 5 uses -4.
        int[] forward = {-2, -4, Canvas.KEY_NUM6, Canvas.KEY_NUM8};
        for (int item = 1; item < 8; item++) {
            key(forward[item % 4]);
            assertEquals(item, main.selected);
            assertEquals(status[item], field(main, "statusText"));
        }
        // From item 7, forward wraps to 0, but back from 0 does not wrap.
        key(-2);
        assertEquals("forward from the last item wraps", 0, main.selected);
        key(Canvas.KEY_NUM2);
        assertEquals("back from the first item stays", 0, main.selected);
        // After -3 and KEY_NUM4 on item 0, the status text is still item 0's.
        key(-3);
        key(Canvas.KEY_NUM4);
        assertEquals(status[0], field(main, "statusText"));
    }

    @Test
    public void fromAndToOpenTheLanguageListAndShowTheChoice() throws Exception {
        // Select on item 0, the source language, opens the chooser. Two downs land on Tiếng Trung.
        key(Canvas.KEY_NUM5);
        waitFor(LanguageChooserCanvas.class);
        key(-2);
        key(-2);
        command("Chọn");
        waitFor(MainScreen.class);
        assertEquals("Tiếng Trung", main.fromLanguage.text);
        assertEquals("zh", main.fromLanguage.languageCode);

        // Two downs move the focus from item 0 to item 2, the target language, and -5 selects it
        // just as KEY_NUM5 does.
        key(-2);
        key(-2);
        key(-5);
        waitFor(LanguageChooserCanvas.class);
        // Four downs reach Tiếng Pháp, and KEY_NUM5 picks it without the Chọn command.
        for (int i = 0; i < 4; i++) {
            key(Canvas.KEY_NUM8);
        }
        key(Canvas.KEY_NUM5);
        waitFor(MainScreen.class);
        assertEquals("Tiếng Pháp", main.toLanguage.text);
        assertEquals("fr", main.toLanguage.languageCode);
        // Choosing the target leaves the source choice as it was.
        assertEquals("zh", main.fromLanguage.languageCode);
    }

    @Test
    public void swapTradesTheTwoLanguages() throws Exception {
        command("Hoán đổi");
        assertEquals("Tiếng Việt", main.fromLanguage.text);
        assertEquals("vi", main.fromLanguage.languageCode);
        assertEquals("Tiếng Anh", main.toLanguage.text);
        assertEquals("en", main.toLanguage.languageCode);
    }

    @Test
    public void chọnPutsTheTextInThePanelAndTrởVềLeavesIt() throws Exception {
        // Focus is moved away to item 6 first, so the later check shows that entering text moves
        // it back to the panel.
        for (int i = 0; i < 6; i++) {
            key(-2);
        }
        Emulator.type("xin chào");
        assertEquals("xin chào", main.inputBox.getText());
        assertEquals("Nhập moves the focus to the panel", 3, main.selected);
        Object layout = field(main.inputBox, "layout");
        // The panel steps lines by the small plain system font, not by a default font.
        assertEquals("the panel steps lines by its own font", Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
            Font.SIZE_SMALL).getHeight(), field(layout, "lheight"));
        command("Nhập");
        InputTextBox box = waitFor(InputTextBox.class);
        assertEquals("xin chào", box.getString());
        // The editor caps input at 160 characters.
        assertEquals(160, box.getMaxSize());
        // Trở về discards the edit, so the panel keeps the old text.
        box.setString("tạm biệt");
        command("Trở về");
        waitFor(MainScreen.class);
        assertEquals("xin chào", main.inputBox.getText());
    }

    @Test
    public void helpPageScrollsDownToItsEndAndBackUp() throws Exception {
        command("Hướng dẫn");
        HelpCanvas help = waitFor(HelpCanvas.class);
        Object layout = field(help, "textLayout");
        int line = (Integer) field(layout, "lheight");
        key(-2);
        key(Canvas.KEY_NUM8);
        // c_scroll is the vertical offset and is negative when scrolled down. Each down, -2 or
        // KEY_NUM8, moves it one line height: for a 14-pixel line, two downs give -28.
        assertEquals(-2 * line, field(layout, "c_scroll"));
        key(Canvas.KEY_NUM2);
        assertEquals(-line, field(layout, "c_scroll"));
        // Up keys stop at 0 and never scroll above the top.
        key(-1);
        key(-1);
        assertEquals("up stops at the top", 0, field(layout, "c_scroll"));
        int steps = 0;
        int deepest = 0;
        // Scrolls down until c_scroll returns to 0 or above, meaning it wrapped past the end, or
        // until 200 steps pass. Along the way it tracks the deepest offset reached.
        do {
            key(-2);
            steps++;
            deepest = Math.min(deepest, (Integer) field(layout, "c_scroll"));
        } while ((Integer) field(layout, "c_scroll") < 0 && steps < 200);
        assertTrue("the page is longer than the screen: " + steps, steps > 2 && steps < 200);
        int end = (Integer) field(layout, "yPos") - (Integer) field(layout, "Hmax");
        assertTrue("scrolled " + -deepest + " past an end at " + end, -deepest <= end && -deepest > end - line);
        command("Trở về");
        waitFor(MainScreen.class);
    }

    @Test
    public void savedTextsShowsTheEmptyListWhenNoneAreSaved() throws Exception {
        command("Lưu trữ");
        SavedWordsCanvas saved = waitFor(SavedWordsCanvas.class);
        assertEquals(0, saved.list.length);
        // Sửa with no entries does nothing and the list stays shown. Select then returns to the
        // main screen with the input still null.
        command("Sửa");
        assertEquals(saved, Emulator.current());
        key(Canvas.KEY_NUM5);
        waitFor(MainScreen.class);
        assertNull(main.inputBox.getText());
    }
}
