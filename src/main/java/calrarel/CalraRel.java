package calrarel;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.misc.PublicKeys;

/**
 * Joins the MIDlet's classes to the host: records the classes that have loaded, hands keys on to
 * the canvases, and opens resources and record stores.
 */
public final class CalraRel
{
	private static Vector loadedClasses=new Vector();

	/**
	 * Records a class name once, in the order the classes load.
	 */
	public static void classLoaded(String className)
	{
		if (!loadedClasses.contains(className))
		{
			loadedClasses.addElement(className);
		}
	}

	/**
	 * Called when the host creates the MIDlet: every class recorded so far is cleaned and then
	 * reinitialised, so a launch after an earlier run in the same VM starts from the first values.
	 */
	static void reinitClasses()
	{
		String[] names=new String[loadedClasses.size()];
		loadedClasses.copyInto(names);
		for (int i=0;i<names.length;i++)
		{
			ClassManager.cleanClass(names[i]);
		}
		for (int i=0;i<names.length;i++)
		{
			ClassManager.reinitClass(names[i]);
		}
	}

	public static void globalKeyPressed(PublicKeys canvas,int code)
	{
		canvas.__keyPressed(code);
	}

	public static void globalKeyRepeated(PublicKeys canvas,int code)
	{
		canvas.__keyRepeated(code);
	}

	public static void globalKeyReleased(PublicKeys canvas,int code)
	{
		canvas.__keyReleased(code);
	}

	/**
	 * The runtime has no commands of its own, so it consumes none and the screen's handling runs.
	 */
	public static boolean previewCommandAction(CommandListener listener,Command command,Displayable displayable)
	{
		return false;
	}

	/**
	 * @param path the resource's path from the jar's root, such as "Media/icon.png"
	 */
	public static InputStream getResourceAsStream(Class owner,String path,String className)
	{
		return owner.getResourceAsStream("/".concat(path));
	}

	public static RecordStore openRecordStore(String name,boolean create,String className) throws RecordStoreException
	{
		return RecordStore.openRecordStore(name,create);
	}
}
