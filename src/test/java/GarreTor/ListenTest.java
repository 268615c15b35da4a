/*
 * Checks that Nghe speaks the translation one word at a time. Before each test, the MIDlet is
 * launched with "hello world" typed, and MIDletBridge's static players list is swapped for a
 * recording list, so every player the host creates is captured. The tests run Nghe from the main
 * screen or from the translation screen and wait for the four per-word requests to appear in the
 * log. They then check three things: each word had its own player, no two words played at once,
 * and every player left the host's list with its TtsPlayer listener having let it go. A language
 * with no voice must create no player at all.
 */
package GarreTor;

import static GarreTor.Emulator.command;
import static GarreTor.Emulator.field;
import static GarreTor.Emulator.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.TtsPlayer;

/** Listen, with the TTS stand-in and the null sound device of stubs/. */
public class ListenTest extends Emulator {
    /**
     * The query parts expected in the log, one per word of the translation. Each word is
     * percent-encoded and followed by two encoded spaces.
     */
    static final String[] WORDS = {"q=xin%20%20&tl=vi", "q=ch%C3%A0o%20%20&tl=vi", "q=th%E1%BA%BF%20%20&tl=vi",
        "q=gi%E1%BB%9Bi%20%20&tl=vi"};
    MainScreen main;
    List<Object> created = new ArrayList<>();
    /**
     * Installed as MIDletBridge.players. A player stays in it while the host keeps it open, so an
     * empty list means every player was released.
     */
    List<?> open;
    /**
     * Becomes true once any player is added while an earlier one is still in open.
     */
    boolean overlapped;

    /** Launches and records every player that the host creates. */
    @Before
    @SuppressWarnings("serial")
    public void start() throws Exception {
        Emulator.launch();
        waitFor(MainScreen.class);
        main = Emulator.type("hello world");
        // players is a private static field, so it is reached by reflection and set with a null
        // target.
        Field players = MIDletBridge.class.getDeclaredField("players");
        players.setAccessible(true);
        open = new ArrayList<Object>() {
            public boolean add(Object player) {
                created.add(player);
                // Checked before super.add, so a non-empty list here means an earlier word's
                // player was still open.
                overlapped |= !isEmpty();
                return super.add(player);
            }
        };
        players.set(null, open);
    }

    /** Every word was played by its own player, which reached its end and told the TtsPlayer. */
    void assertPlayedToTheEnd() throws Exception {
        // Polls for up to 200 × 50 ms = 10 s until all four players exist and every one has left
        // the list. The asserts below then report whichever part did not happen.
        for (int i = 0; i < 200 && !(created.size() == WORDS.length && open.isEmpty()); i++) {
            Thread.sleep(50);
        }
        assertEquals(WORDS.length, created.size());
        assertTrue("players still open: " + open, open.isEmpty());
        assertFalse("a word started while the one before it still played", overlapped);
        for (Object player : created) {
            // The first registered listener of each player must be the TtsPlayer, and that
            // listener's player field must be null afterwards.
            Object listener = ((Vector<?>) field(player, "vListeners")).get(0);
            assertTrue(listener instanceof TtsPlayer);
            assertNull("the TtsPlayer tore its player down", field(listener, "player"));
        }
    }

    @Test
    public void nghePlaysTheTranslationOfTheInputWordByWord() throws Exception {
        command("Nghe");
        Emulator.waitForLog(WORDS);
        assertPlayedToTheEnd();
    }

    @Test
    public void nghePlaysTheTranslationScreensText() throws Exception {
        command("Dịch");
        waitFor(TranslateCanvas.class);
        command("Nghe");
        Emulator.waitForLog(WORDS);
        assertPlayedToTheEnd();
    }

    @Test
    public void aLanguageWithNoVoiceIsRefusedAndNothingPlays() throws Exception {
        main.toLanguage.setLabel("de", "Tiếng Đức");
        command("Nghe");
        // German has no voice, so the logged request ends at an empty tl=. The half-second sleep
        // gives any wrongly created player time to show up before the count is checked.
        Emulator.waitForLog("translate_tts?q=hallo%20%20&tl=");
        Thread.sleep(500);
        assertEquals(0, created.size());
    }
}
