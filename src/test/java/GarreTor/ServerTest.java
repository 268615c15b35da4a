/*
 * Tests the main flows against a server that offers no newer version. Dịch must show the server's
 * translation, Bản gốc and Bản dịch must switch the drawn text, and an empty input must raise an
 * alert. A restart on existing record stores must not ask for the store page again. shownText
 * reads back the pixels of the cached viewTranslate image so that drawn states can be compared.
 */
package GarreTor;

import static GarreTor.Emulator.command;
import static GarreTor.Emulator.field;
import static GarreTor.Emulator.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

/** The conversation with an up-to-date server: translation and the first-run registration. */
public class ServerTest extends Emulator {
    MainScreen main;

    @Before
    public void start() throws Exception {
        Emulator.launch();
        main = waitFor(MainScreen.class);
    }

    /**
     * Copies every ARGB pixel of the image cached as viewTranslate, using the image width as scan
     * length. This lets two calls be compared pixel for pixel.
     */
    static int[] shownText() {
        Image view = (Image) Main.cache.get("viewTranslate");
        int[] pixels = new int[view.getWidth() * view.getHeight()];
        view.getRGB(pixels, 0, view.getWidth(), 0, 0, view.getWidth(), view.getHeight());
        return pixels;
    }

    @Test
    public void dịchShowsTheServersTranslationAndBảnGốcTheTypedText() throws Exception {
        Emulator.type("hello world");
        command("Dịch");
        TranslateCanvas screen = waitFor(TranslateCanvas.class);
        // The word-by-word glossary translation of the typed text.
        assertEquals("xin chào thế giới", field(screen, "translatedText"));
        int[] translation = shownText();
        command("Bản gốc");
        assertEquals("Văn bản gốc", field(screen, "label"));
        // The original must draw differently, and switching back must redraw exactly the same
        // pixels.
        assertFalse(Arrays.equals(translation, shownText()));
        command("Bản dịch");
        assertEquals("Văn bản dịch", field(screen, "label"));
        assertArrayEquals(translation, shownText());
        command("Trở về");
        waitFor(MainScreen.class);
    }

    @Test
    public void dịchWithNothingTypedSaysSo() throws Exception {
        command("Dịch");
        Alert alert = waitFor(Alert.class);
        assertEquals("Chưa nhập nội dung", alert.getString());
        waitFor(MainScreen.class);
    }

    @Test
    public void onlyTheFirstStartOnAFreshStoreAsksForTheStorePage() throws Exception {
        // The request line as the server logs it; the 404 is expected.
        String store = "GET http://mstore.vn/wap/detail.aspx?id=890&d=dl&l=e -> 404";
        // split with limit -1 keeps trailing empty strings, so the piece count is always the
        // number of occurrences plus one, e.g. 3 pieces for 2 requests. Pattern.quote keeps ?, .
        // and & literal.
        int before = Emulator.serverLog().split(java.util.regex.Pattern.quote(store), -1).length;
        // the host starts the same MIDlet again on the same record stores
        ((Main) Main.instance).startApp();
        waitFor(SplashScreen.class);
        waitFor(MainScreen.class);
        assertEquals(before, Emulator.serverLog().split(java.util.regex.Pattern.quote(store), -1).length);
        // before > 1 means the launch in start() asked at least once. An unchanged count after the
        // restart means it asked no more.
        assertEquals("a fresh store asked once", true, before > 1);
    }
}
