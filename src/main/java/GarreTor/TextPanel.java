/*
 * Draws a rounded text box into an off-screen image kept in Main.cache under the panel object
 * itself, so whoever paints it reads the image from the cache with this panel as key. The
 * constructor paints the empty frame and stores the image before any setText call, because setText
 * and setHighlighted fetch that image from the cache. setText clears the inside and lays out new
 * text, while setHighlighted recolours only the outer border.
 */
package GarreTor;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TextPanel {

  private int width, height;
  private TextLayout layout;
  private Font font;
  private String text;

  // Registers the class with the CalraRel runtime
  static {
    CalraRel.classLoaded("GarreTor.g");
  }
  
  public TextPanel(String pText, int pWidth, int pHeight) {
    width = pWidth;
    height = pHeight;
    // text stays null until setText runs, so a panel built with null text reports null from
    // getText.
    text = null;
    
    Image panel = Image.createImage(pWidth, pHeight);
    layout = new TextLayout();
    font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    Graphics g = panel.getGraphics();
    g.setColor(0xACACAC);
    g.fillRect(0, 0, width, height);
    g.setColor(0x0226AA);
    g.drawRoundRect(0, 0, width - 1, height - 1, 10, 10);
    g.setColor(0xDCDBDB);
    g.fillRoundRect(1, 1, width - 2, height - 2, 10, 10);
    
    Main.cache.put(this, panel);
    if (pText != null)
      setText(pText);
  } 
  
  public final String getText() {
    return text;
  }
  
  public final void setText(String pText) {
    Image panel = (Image) Main.cache.get(this);
    Graphics g = panel.getGraphics();
    
    layout.setBounds(3, 0, width - 6, height);
    g.setFont(font);
    layout.setGraphics(g);
    
    g.setColor(0xDCDBDB);
    g.fillRoundRect(1, 1, width - 2, height - 2, 10, 10);
    
    g.setColor(0x360362);
    
    layout.setAlign(0);
    layout.setFontSize(Font.SIZE_SMALL);
    layout.drawText(pText);
    
    Main.cache.put(this, panel);
      
    text = pText;
  }

  public final void setHighlighted(boolean pBool) {
    Image panel = (Image) Main.cache.get(this);
    Graphics g = panel.getGraphics();
    
    if (pBool)
      g.setColor(0x07F528);
    else
      g.setColor(0x0226AA);

    g.drawRoundRect(0, 0, width - 1, height - 1, 10, 10);
    
    Main.cache.put(this, panel);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("GarreTor.g");
  }

  public static void staticSuperCleaningRoutine() {}

}
