/*
 * Launches the MIDlet in the emulator and checks its life cycle: the Thoát command ends it, and a
 * second launch in the same VM undoes a static left changed by the first run.
 */
package GarreTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.Namespace;

public class LaunchTest extends Emulator {
    @Test
    public void thoátEndsTheMidlet() throws Exception {
        Emulator.launch();
        Emulator.waitFor(MainScreen.class);
        Emulator.command("Thoát");
        // After the exit the current MIDlet is no longer a Main.
        assertTrue(String.valueOf(MIDletBridge.getCurrentMIDlet()), !(MIDletBridge.getCurrentMIDlet() instanceof Main));
    }

    @Test
    public void aSecondLaunchInTheSameVmStartsFromTheFirstValues() throws Exception {
        Emulator.launch();
        MainScreen first = Emulator.waitFor(MainScreen.class);
        // a static that the first run leaves behind
        Namespace.ROOT = new Namespace(null, "", "left over");

        Emulator.launch();
        MainScreen second = Emulator.waitFor(MainScreen.class);
        assertNotSame(first, second);
        // Passes only if creating the second MIDlet restored Namespace.ROOT, whose empty prefix
        // maps to the empty URI.
        assertEquals("", Namespace.ROOT.lookupUri(""));
    }
}
