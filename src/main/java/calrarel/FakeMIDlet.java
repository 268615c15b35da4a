package calrarel;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet that the host creates. Creating it resets the statics of every class that an earlier
 * run in the same VM loaded.
 */
public abstract class FakeMIDlet extends MIDlet
{
	protected FakeMIDlet()
	{
		super();
		CalraRel.reinitClasses();
	}
}
