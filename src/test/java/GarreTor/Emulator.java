package GarreTor;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet as its host does, in MicroEmulator's headless mode, with the stand-in server of
 * stubs/ as its HTTP proxy, and drives the screens through their keys and commands. Tests that
 * extend it run against a server that announces the MIDlet's own version.
 */
public abstract class Emulator {
    static Process server;
    static File log;
    static int port;

    /** Starts the stand-in server announcing the given version and waits until it listens. */
    static void startServer(String version) throws Exception {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        log = File.createTempFile("stand-in", ".log");
        log.deleteOnExit();
        server = new ProcessBuilder("java", "stubs/StandInServer.java", String.valueOf(port), version)
                .redirectErrorStream(true).redirectOutput(log).start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        for (int i = 0; i < 300; i++) {
            try (Socket probe = new Socket("127.0.0.1", port)) {
                return;
            } catch (Exception notYet) {
                Thread.sleep(100);
            }
        }
        throw new AssertionError("the stand-in server did not start: " + serverLog());
    }

    @BeforeClass
    public static void startUpToDateServer() throws Exception {
        startServer("1.0.0");
    }

    @AfterClass
    public static void stopServer() throws Exception {
        if (server != null) {
            server.destroy();
            server.waitFor();
        }
    }

    static String serverLog() throws Exception {
        return new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
    }

    /** Creates and starts the MIDlet as the host does, from its class and the suite's attributes. */
    static void launch() {
        Headless.main(new String[] {"--appclassloader", "system", "--propertiesjad", "src/main/jad/V-Translate.jad",
            "GarreTor.Main"});
    }

    static Displayable current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    /** Waits for a screen of the given class to become current, and painted. */
    static <T> T waitFor(Class<T> type) throws Exception {
        for (int i = 0; i < 400; i++) {
            Displayable shown = current();
            if (type.isInstance(shown)) {
                if (shown instanceof Canvas) {
                    ((Canvas) shown).repaint();
                    ((Canvas) shown).serviceRepaints();
                }
                return type.cast(shown);
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown, but " + current());
    }

    /** Presses a key on the current canvas and lets it repaint. */
    static void key(int code) throws Exception {
        Displayable shown = current();
        shown.getClass().getMethod("keyPressed", int.class).invoke(shown, code);
        ((Canvas) shown).serviceRepaints();
    }

    /** Types a text into the main screen's panel: Nhập, the text, Chọn. */
    static MainScreen type(String text) throws Exception {
        command("Nhập");
        waitFor(InputTextBox.class).setString(text);
        command("Chọn");
        return waitFor(MainScreen.class);
    }

    /** Waits until the stand-in server has logged a line containing each of the given parts. */
    static void waitForLog(String... parts) throws Exception {
        for (int i = 0; i < 200; i++) {
            boolean all = true;
            for (String part : parts) {
                all &= serverLog().contains(part);
            }
            if (all) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("the stand-in server did not log all of " + String.join(", ", parts) + ":\n" + serverLog());
    }

    /** Gives the current screen's command of that label to its listener, as a soft key does. */
    static void command(String label) throws Exception {
        Displayable shown = current();
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object each : (Vector<?>) commands.invoke(shown)) {
            Command command = (Command) each;
            if (command.getLabel().equals(label)) {
                ((javax.microedition.lcdui.CommandListener) shown).commandAction(command, shown);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + shown);
    }

    /** Reads a private field of a screen. */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
