/*
 * Tests the start against a server launched with a given latest version, and against no server.
 * With 1.1.0, an update notice appears whose Chọn ends the MIDlet and whose Trở về opens the main
 * screen. With the server started and then stopped, both the start and translation report failure.
 * Each test starts its own server, and stopServer runs after each one.
 */
package GarreTor;

import static GarreTor.Emulator.command;
import static GarreTor.Emulator.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.Element;

/** The start against a server with a newer version, and with no server at all. */
public class UpdateTest {
    @After
    public void stopServer() throws Exception {
        Emulator.stopServer();
    }

    @Test
    public void aNewerVersionLeadsToTheNoticeWhereChọnEndsTheMidlet() throws Exception {
        Emulator.startServer("1.1.0");
        Emulator.launch();
        UpdateCanvas notice = waitFor(UpdateCanvas.class);
        assertEquals("Thông Báo", notice.getTitle());
        Element response = (Element) Emulator.field(notice, "response");
        // Child 1 of the parsed reply is of the same kind that XmlReadingTest finds for a text
        // child. It is the sentence that names the new version.
        assertEquals(4, response.getKind(1));
        assertTrue(response.getChild(1).getText(), response.getChild(1).getText().contains("1.1.0"));
        command("Chọn");
        // Chọn ends the MIDlet, so the bridge's current MIDlet is no longer a Main.
        assertFalse(MIDletBridge.getCurrentMIDlet() instanceof Main);
    }

    @Test
    public void trởVềOnTheNoticeOpensTheMainScreen() throws Exception {
        Emulator.startServer("1.1.0");
        Emulator.launch();
        waitFor(UpdateCanvas.class);
        command("Trở về");
        waitFor(MainScreen.class);
    }

    @Test
    public void withTheServerDownTheStartSaysSoAndTranslationShowsLỗi() throws Exception {
        // Starting and then stopping leaves nothing listening, so every request fails.
        Emulator.startServer("1.0.0");
        Emulator.stopServer();
        Emulator.launch();
        assertEquals("Không rõ kết nối", waitFor(Alert.class).getString());
        waitFor(MainScreen.class);
        Emulator.type("hello world");
        command("Dịch");
        // Translation shows Lỗi in place of a result.
        assertEquals("Lỗi", Emulator.field(waitFor(TranslateCanvas.class), "translatedText"));
    }
}
