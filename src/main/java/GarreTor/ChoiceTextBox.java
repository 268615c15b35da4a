/*
 * An edit box for one saved text of a SavedWordsCanvas. It opens on the entry at
 * parent.selectedIndex and shows itself as soon as it is built. Confirming writes the edited
 * string through the parent's store, reloads the parent's list and repaints it before showing it
 * again. Going back leaves the store untouched.
 */
package GarreTor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

public final class ChoiceTextBox extends TextBox implements CommandListener
{
    private Command selectCommand;
    private Command backCommand;
    private SavedWordsCanvas parent;

    static
    {
        CalraRel.classLoaded("GarreTor.d");
    }

    public ChoiceTextBox(SavedWordsCanvas parent)
    {
        super("Sửa",null, 160, TextField.ANY);
        this.parent=parent;
        selectCommand=new Command("Chọn",Command.OK,0);
        addCommand(selectCommand);
        backCommand=new Command("Trở về",Command.BACK,0);
        addCommand(backCommand);
		// parent.selectedIndex must be a valid index into parent.list. The limit is the input
		// box's 160 characters, so every saved text fits.
		setString(parent.list[parent.selectedIndex]);
        setCommandListener(this);
        Main.display.setCurrent(this);
    }
    
    public final void commandAction(Command cmd,Displayable d)
    {  
		// The handlers below run only when CalraRel.previewCommandAction returns false.
		if (!CalraRel.previewCommandAction(this,cmd,d))
		{
			if (cmd==backCommand)
			{
				Main.display.setCurrent(parent);
			}
			
			if (cmd==selectCommand)
			{
				parent.store.updateEntry(getString(),parent.selectedIndex);
				// The list is reloaded from the store instead of being patched, so the parent
				// shows exactly what updateEntry left there.
				parent.list=parent.store.getEntries();
				parent.repaint();
				// serviceRepaints finishes that paint before the display switches back.
				parent.serviceRepaints();
				Main.display.setCurrent(parent);
			}
		}
    }    

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("GarreTor.d");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
