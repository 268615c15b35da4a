/*
 * A text box that edits the text of the MainScreen's input panel. It opens with the panel's
 * current text and makes itself current at once. Confirming copies its string into the panel
 * through setText and returns to the main screen. Going back returns without changing the panel.
 */
package GarreTor;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import calrarel.CalraRel;

public final class InputTextBox extends TextBox implements CommandListener
{
    private Command selectCommand;
    private Command backCommand;
    private MainScreen parent;

    static
    {
        CalraRel.classLoaded("GarreTor.f");
    }
    
    public InputTextBox(MainScreen parent)
    {
        // Limited to 160 characters. Existing text longer than that makes the constructor throw
        // IllegalArgumentException. The text goes in here, where null means empty on every host.
        super("Nhập Nội Dung",parent.inputBox.getText(),160,TextField.ANY);
        this.parent=parent;
        selectCommand=new Command("Chọn",Command.OK,0);
        addCommand(selectCommand);
        backCommand=new Command("Trở về",Command.BACK,0);
        addCommand(backCommand);
        setCommandListener(this);
        Main.display.setCurrent(this);
    }
    
    public final void commandAction(Command cmd, Displayable d)
    {
    	// The commands are handled here only if CalraRel.previewCommandAction does not take them
    	// first.
    	if (!CalraRel.previewCommandAction(this,cmd,d))
    	{
    		if (cmd==backCommand)
    		{
    			Main.display.setCurrent(parent);
    		}
    		if (cmd==selectCommand)
    		{
    			// The panel is written before the switch, so the main screen is shown again with
    			// the new text in place.
    			parent.inputBox.setText(getString());
    			Main.display.setCurrent(parent);
    		}
    	}
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("GarreTor.f");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
