/*
 * Shows the translation of the main screen's input text, with four buttons under it: listen,
 * translated text, original text and save. The constructor computes the layout, fetches the
 * translation once, renders it into the cached "viewTranslate" image and makes itself current;
 * paint only draws cached images. Keys and commands both go through updateSelection, which
 * re-renders the text area for the two text buttons. performAction does the listen and save work,
 * and the text buttons have no action beyond that re-render.
 */
package GarreTor;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;
import calrarel.misc.PublicKeys;

import unnamed.TextSplitter;
import unnamed.TtsPlayer;

public final class TranslateCanvas extends Canvas implements CommandListener, PublicKeys {

  private Font font;
  private int lineHeight;
  private int textAreaHeight;
  private int buttonY;
  private int selectedIndex;
  private int highlightX;
  private String label;
  private int width, height;
  private MainScreen menu;
  private String translatedText;
  
  private Command selectCommand;
  private Command backCommand;
  private Command translatedCommand;
  private Command originalCommand;
  private Command listenCommand;
  private Command saveCommand;

  // Registers the class with the CalraRel runtime
  static {
    CalraRel.classLoaded("GarreTor.j");
  }

  public TranslateCanvas(MainScreen pParent) {
    menu = pParent;

    setTitle("V-Translate");
    width = getWidth();
    height = getHeight();

    // Text settings
    font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    lineHeight = font.getHeight();

    // Layout
    textAreaHeight = height - lineHeight - 25 - 2 * lineHeight - 7;
    // Buttons start 7 px below the text area's bottom edge, which sits at
    // lineHeight+textAreaHeight; with the numbers above that is 15+243+7 = 265.
    buttonY = textAreaHeight + lineHeight + 7;

    // Adds some commands
    selectCommand = new Command("Chọn", Command.OK, 0);
    addCommand(selectCommand);
    backCommand = new Command("Trở về", Command.BACK, 0);
    addCommand(backCommand);
    listenCommand = new Command("Nghe", Command.ITEM, 0);
    addCommand(listenCommand);
    translatedCommand = new Command("Bản dịch", Command.ITEM, 1);
    addCommand(translatedCommand);
    originalCommand = new Command("Bản gốc", Command.ITEM, 2);
    addCommand(originalCommand);
    saveCommand = new Command("Lưu",  Command.ITEM, 3);
    addCommand(saveCommand);

    translatedText = "Lỗi";
    try {
      // Updates translated text
      translatedText = 
        Translator
        .translate(menu.inputBox.getText(), menu.fromLanguage.languageCode, menu.toLanguage.languageCode);

      // If decoding throws, translatedText keeps the undecoded translation from the line before,
      // not the error text.
      translatedText = new TextSplitter(translatedText).decodeUtf8();
    }
    catch (Exception e) {
      // A failed translation keeps the "Lỗi" set above.
    }

    // The text area is 10 px narrower than the canvas on each side, matching the x of 10 that
    // paint uses.
    renderText(translatedText, width - 20, textAreaHeight);

    setCommandListener(this);

    // Selects default button
    updateSelection(0);
    
    Main.display.setCurrent(this);
  }

  /**
   * @param pText The text to render
   * @param pWidth Text area width
   * @param pHeight Text area height
   */
  private void renderText(String pText, int pWidth, int pHeight) {
    // A fresh image is built on every call and replaces the "viewTranslate" entry, so paint always
    // shows the text of the last render.
    Image panel = Image.createImage(pWidth, pHeight);
    TextLayout layout = new TextLayout();

    Graphics g = panel.getGraphics();
    g.setColor(0xACACAC);
    g.fillRect(0, 0, pWidth, pHeight);
    g.setColor(0x0226AA);
    g.drawRoundRect(0, 0, pWidth - 1, pHeight - 1, 10, 10);
    g.setColor(0xDCDBDB);
    g.fillRoundRect(1, 1, pWidth - 2, pHeight - 2, 10, 10);
    
    layout.setBounds(3, 0, pWidth - 6, pHeight);
    g.setFont(font);
    layout.setGraphics(g);
    
    g.setColor(0x360362);
    
    layout.setAlign(0);
    layout.setFontSize(Font.SIZE_SMALL);
    layout.drawText(pText);

    Main.cache.put("viewTranslate", panel);
  }

  protected final void paint(Graphics pGraphic) {
    pGraphic.drawImage((Image) Main.cache.get("bg.png"), 0, 0, 0);

    pGraphic.drawImage((Image) Main.cache.get("viewTranslate"), 10, lineHeight, 0);
    // The hover image sits 5 px left of and above the selected button, so highlightX values 10,
    // 50, 90, 130 line up with the buttons at 15, 55, 95, 135.
    pGraphic.drawImage((Image) Main.cache.get("Media/hover.png"), highlightX, buttonY - 5, 0);
    pGraphic.drawImage((Image) Main.cache.get("Media/listen.png"), 15, buttonY, 0);
    pGraphic.drawImage((Image) Main.cache.get("Media/textnew.png"), 55, buttonY, 0);
    pGraphic.drawImage((Image) Main.cache.get("Media/textold.png"), 95, buttonY, 0);
    pGraphic.drawImage((Image) Main.cache.get("Media/save.png"), 135, buttonY, 0);

    pGraphic.drawString(label, (width - font.stringWidth(label)) / 2, buttonY + 30, 0);
  }

  /**
   * Updates button selection
   */
  private void updateSelection(int pIndex) {
    selectedIndex = pIndex;
    // Only indexes 0 to 3 are handled; cases 1 and 2 redraw the text area with the translation or
    // the raw input, while 0 and 3 leave whatever text was last shown.
    switch (pIndex) {
      // Listen button
      case 0:
        highlightX = 10;
        label = "Nghe";
      break;

      // Translated text button
      case 1:
        highlightX = 50;
        label = "Văn bản dịch";
        
        try {
          renderText(translatedText, width - 20, textAreaHeight);
        }
        catch (Exception e) {}

      break;

      // Original text button
      case 2:
        highlightX = 90;
        label = "Văn bản gốc";
        
        try { 
          renderText(menu.inputBox.getText(), width - 20, textAreaHeight);
        }
        catch (Exception e) {}
        
      break;
      
      // Save button
      case 3:
        highlightX = 130;
        label = "Lưu lại";
      break;
    }
  }

  public void keyPressed(int keyCode) {
    CalraRel.globalKeyPressed(this, keyCode);
  }
  
  public void __keyPressed(int keyCode) {
    // Action keys run the selected button's action; next moves wrap from 3 back to 0, while
    // previous moves stop at 0 instead of wrapping.
    switch (keyCode) {
      // Actions
      case -10:
      case -5:
      case Canvas.KEY_NUM5:
        performAction(selectedIndex);
      break;
      
      // Next button
      case -4:
      case -2:
      case Canvas.KEY_NUM6:
      case Canvas.KEY_NUM8:
        selectedIndex++;
        if (selectedIndex > 3)
          selectedIndex = 0;
        break;
      
      // Previous button
      case -3:
      case -1:
      case Canvas.KEY_NUM2:
      case Canvas.KEY_NUM4:
        selectedIndex--;
        if (selectedIndex < 0) {
          selectedIndex = 0;
        }
      break;
    }
    
    // This runs after every key, handled or not, so with a text button selected each press
    // re-renders the text area.
    updateSelection(selectedIndex);
    
    repaint();
  }
  
  public void keyRepeated(int keyCode) {
    CalraRel.globalKeyRepeated(this, keyCode);
  }
  
  public void __keyRepeated(int keyCode) {}
  
  public void keyReleased(int keyCode) {
    CalraRel.globalKeyReleased(this, keyCode);
  }
  
  public void __keyReleased(int keyCode) {}
  
  /**
   * Runs the action of the given button.
   */
  private void performAction(int pIndex) {
    switch (pIndex) {
      // Listen
      case 0:
        try {
          // Passes the translated text, split into words, and the target language code to
          // TtsPlayer.
          new TtsPlayer(new TextSplitter(translatedText).splitWords(), menu.toLanguage.languageCode);
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        break;
        
      // Translated text
      case 1: break;
      
      // Original text
      case 2: break;
      
      // Save
      case 3:
        try {
          // Stores the original input, not the translation; addEntry turns any store error into a
          // RuntimeException, which lands in the catch below.
          new HistoryStore().addEntry(menu.inputBox.getText());
        } catch (Exception e) {
          // A failed save gets no "saved" alert.
          break;
        }
        
        Alert alert = new Alert("Thông báo", "Đẵ lưu", null,
            AlertType.CONFIRMATION);
        // The alert closes after 1000 ms and the display returns to this canvas.
        alert.setTimeout(1000);
        Main.display.setCurrent(alert, this);
      break;
    }
  }
  
  /*
   * (non-Javadoc) @see
   * javax.microedition.lcdui.CommandListener#commandAction(javax.microedition.lcdui.Command,
   * javax.microedition.lcdui.Displayable)
   */
  public final void commandAction(Command pCommand, Displayable pDisplay) {
    // When the runtime reports it has handled the command, none of the checks below run.
    if (CalraRel.previewCommandAction(this, pCommand, pDisplay))
      return;
    
    if (pCommand == backCommand)
      Main.display.setCurrent(menu);
    
    if (pCommand == selectCommand)
      performAction(selectedIndex);

    // Each item command first selects its button, so the highlight and text area follow the
    // command as they would after key navigation.
    if (pCommand == listenCommand) {
      updateSelection(0);
      performAction(0);
    }

    if (pCommand == translatedCommand) {
      updateSelection(1);
      performAction(1);
    }
    
    if (pCommand == originalCommand) {
      updateSelection(2);
      performAction(2);
    }
    
    if (pCommand == saveCommand) {
      updateSelection(3);
      performAction(3);
    }

    repaint();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("GarreTor.j");
  }

  public static void staticSuperCleaningRoutine() {}

}
