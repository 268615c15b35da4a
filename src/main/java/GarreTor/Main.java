/*
 * The entry point. startApp fills the shared statics used by every screen (the running instance,
 * the display and an ImageCache built with 100) and then opens the splash screen.
 */
package GarreTor;

import calrarel.FakeDisplay;
import calrarel.FakeMIDlet;
import calrarel.CalraRel;

import unnamed.ImageCache;

public class Main extends FakeMIDlet {

	public static FakeMIDlet instance ;
	public static FakeDisplay display;
	public static ImageCache cache;

	static
	{
		CalraRel.classLoaded("GarreTor.Main");
	}

	public Main() 
	{
		super();
	}

	public void startApp() 
	{
		instance = this;
		cache = new ImageCache(100);
		display = FakeDisplay.getDisplay(this);
		new SplashScreen();
	}

	public void pauseApp() 
	{
	}

	public void destroyApp(boolean type) 
	{
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("GarreTor.Main");
	}

	public static void staticSuperCleaningRoutine()
	{
		// Clears the shared statics; startApp must run again before any screen uses them.
		instance = null;
		display = null;
		cache = null;
	}
}
