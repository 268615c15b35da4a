/*
 * Wraps the MIDlet's Display so screens switch through this object, each call passing straight to
 * the wrapped Display.
 */
package calrarel;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet's Display, as the screens use it.
 */
public final class FakeDisplay
{
	private Display display;

	private FakeDisplay(Display display)
	{
		this.display=display;
	}

	/**
	 * Each call gives a new wrapper around the Display that Display.getDisplay returns for that
	 * MIDlet.
	 */
	public static FakeDisplay getDisplay(MIDlet midlet)
	{
		return new FakeDisplay(Display.getDisplay(midlet));
	}

	public void setCurrent(Displayable displayable)
	{
		display.setCurrent(displayable);
	}

	/**
	 * Shows the alert first, then next once the alert is dismissed or times out.
	 */
	public void setCurrent(Alert alert,Displayable next)
	{
		display.setCurrent(alert,next);
	}
}
