/*
 * A canvas that paints nothing and hands every key press, repeat and release to CalraRel's global
 * handlers, passing itself and the key code. Its underscored key methods are left empty.
 */
package GarreTor;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

/**
 * Key callbacks only forward to CalraRel. This canvas handles no keys and paints nothing itself.
 */
public final class BaseCanvas extends Canvas implements PublicKeys
{
	static
	{
		// Reports this class to CalraRel under this id string; staticClinitSuperClone makes the
		// same call.
		CalraRel.classLoaded("GarreTor.a");
	}

	protected final void paint(Graphics g) {

	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("GarreTor.a");
	}

	public void keyPressed(int code)
	{
		CalraRel.globalKeyPressed(this,code);
	}

	public void __keyPressed(int code)
	{
	}

	public void keyRepeated(int code)
	{
		CalraRel.globalKeyRepeated(this,code);
	}

	public void __keyRepeated(int code)
	{
	}

	public void keyReleased(int code)
	{
		CalraRel.globalKeyReleased(this,code);
	}

	public void __keyReleased(int code)
	{
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
