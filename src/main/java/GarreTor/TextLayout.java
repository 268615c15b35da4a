/*
 * Lays out text on a Graphics with a moving cursor. setBounds fixes the margins and resets the
 * cursor, setGraphics takes the font and line height from g, and each draw call writes at the
 * cursor and moves it along or down. Every drawn y has c_scroll added, and neither setBounds nor
 * setGraphics resets c_scroll, so the scroll position lasts across paints while the cursor
 * restarts. The cursor's y at the end of a paint is what drawScrollbar and scrollDown treat as the
 * content height.
 */
package GarreTor;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.TextSplitter;

public final class TextLayout {

    private Graphics g;

    private Font f;
    private int xPos;
    /**
     * Unscrolled cursor y; text is drawn at yPos + c_scroll.
     */
    private int yPos;
    private int m_left;
    private int m_right;
    private int Hmax;
    private int max_line;
    private int lheight;
    private int align = 0;
    private int font_face;
    private int font_style;
    private int font_size;
    /**
     * Scroll offset, zero or negative: scrollUp clamps it at 0 and scrollDown makes it more
     * negative.
     */
    private int c_scroll = 0;
    /**
     * 0xFFffFFff means no highlight; any other value fills a bar behind each line of a menu item.
     */
    private int highlightColor = 0xFFffFFff;

    public final void setGraphics(Graphics g) {
        this.g = g;
        // setFontSize reuses the face and style captured here, so this must run before it.
        this.f = this.g.getFont();
        this.lheight = this.f.getHeight();
        this.font_face = f.getFace();
        this.font_style = f.getStyle();
        this.font_size = f.getSize();
        this.max_line = 0;
    }

    public final int getCursorY() {
        return this.yPos;
    }

    /**
     * Screen y of the cursor once the scroll offset is applied.
     */
    public final int getScrolledY() {
        return this.yPos + this.c_scroll;
    }

    public final void setBounds(int left, int top, int right, int bottom) {
        this.xPos = left;
        this.m_left = left;
        this.yPos = top;
        this.m_right = right;
        this.Hmax = bottom;
    }

    public final void setAlign(int mode) {
        this.align = mode;
    }

    public final void setFontSize(int fontsize) {
        font_size = fontsize;
        f = Font.getFont(font_face, font_style, font_size);
        this.g.setFont(f);
    }

    /**
     * Moves the cursor down value lines, back to the left margin.
     */
    public final void skipLines(int value) {
        this.max_line += value;
        this.yPos += this.lheight * value;
        this.xPos = this.m_left;
    }

    public final void drawScrollbar() {
        // tru' phan le ra'
        this.m_right -= 2;
        // Two extra lines are added to the content height before the thumb position is computed.
        this.yPos += this.lheight * 2;
        try {
            int color = g.getColor();
            // thumb position follows the scroll offset
            int sy = (-c_scroll) * Hmax / (yPos - Hmax);

            // For example, c_scroll -100, Hmax 300 and yPos 600 give sy = 100*300/300 = 100; a
            // result of 290 would be cut to 288.
            if (sy + 12 > Hmax) {
                sy = Hmax - 12;
            }

            this.g.setColor(0xFA08E6);

            g.drawLine(m_right, 0, m_right, Hmax);
            // The thumb image is read from the resource on every call, not cached.
            g.drawImage(javax.microedition.lcdui.Image.createImage(calrarel.CalraRel.getResourceAsStream(this.getClass(), "Media/bar.gif", "GarreTor.m")), m_right - 2, sy, 0);
            g.setColor(color);
        } catch (Exception e) {
        }
    }

    public final void scrollUp() {
        c_scroll += this.lheight;
        // Clamped at 0, so scrolling up stops at the top of the content.
        if (c_scroll > 0) {
            c_scroll = 0;
        }
    }

    public final void scrollDown() {
        this.c_scroll -= this.lheight;
        // Once the scroll distance passes the overflow (last yPos minus Hmax), the offset returns
        // to 0. For example, yPos 600, Hmax 300 and 20-px lines allow 15 steps down, and the 16th
        // jumps back to the top.
        if (-c_scroll > (yPos - Hmax)) {
            this.c_scroll = 0;
        }
    }

    public final void drawText(String s) {
        // draw normal
        if (this.align == 0) {
            String[] words = new TextSplitter(s).splitWords();
            for (int i = 0; i < words.length; i++) {
                if (xPos + this.f.stringWidth(words[i]) > (m_right - m_left)) {
                    max_line++;
                    yPos += this.lheight;
                    xPos = this.m_left;
                }
                // Words of one character or fewer advance the cursor but are not drawn.
                if (words[i].length() > 1) {
                    g.drawString(words[i], xPos, yPos + c_scroll, 0);
                }
                xPos += this.f.stringWidth(words[i]);
            }
        }
        // draw center
        if (this.align == 1) {
            String padded = s.concat(" ");
            String[] words = new TextSplitter(padded).splitWords();
            // Text that fits within m_right is drawn once, centred; otherwise words are grouped
            // greedily into centred lines below.
            if (this.f.stringWidth(padded) <= m_right) {
                g.drawString(padded, (m_right - this.f.stringWidth(padded)) / 2, yPos + c_scroll, 0);
            } else {
                String current = "";
                Vector lines = new Vector();
                for (int i = 0; i < words.length - 1; i++) {
                    current = current.concat(words[i]);
                    // xPos serves as scratch here: a line closes when its width plus the next word
                    // would exceed m_right.
                    xPos = this.f.stringWidth(current) + this.f.stringWidth(words[i + 1]);
                    if (xPos > m_right) {
                        lines.addElement(current);
                        current = "";
                    }
                }
                lines.addElement(current);
                for (int j = 0; j < lines.size(); j++) {
                    String line = (String) lines.elementAt(j);
                    g.drawString(line, (m_right - this.f.stringWidth(line)) / 2, yPos + c_scroll, 0);
                    // The cursor moves down between lines but not after the last one, as in the
                    // single-line case.
                    if (j < lines.size() - 1) {
                        max_line++;
                        yPos += this.lheight;
                    }
                }
                xPos = m_left;
            }

        }
    }

    /**
     * Text starts 20 px in, leaving room for the icon at x 5. iconOffset centres the 9-px icon; for
     * example, font height 15 gives spare 6 and iconOffset 3.
     */
    public final void drawMenuItem(String s) {
        s = s.concat(" ");
        String[] words = new TextSplitter(s).splitWords();
        Font f = g.getFont();

        int iconHeight = 9;
        int spare = f.getHeight() - iconHeight;

        int iconOffset = 0;
        // Takes the absolute value, so a font shorter than the icon still gives a non-negative
        // offset.
        if (spare / 2 >= 0) {
            iconOffset = spare / 2;
        } else {
            iconOffset = -spare / 2;
        }
        xPos = 20 + m_left;
        // The highlight bar spans x 0 to m_right and is one font height plus 2 px tall.
        if (highlightColor != 0xFFffFFff) {
            g.setColor(highlightColor);
            g.fillRect(0, yPos + this.c_scroll, m_right, f.getHeight() + 2);
            g.setColor(0x00);
        }
        // The icon is cached in Main.cache on first use; load and draw failures are ignored,
        // leaving only the text.
        if (Main.cache.get("Media/menu.png") == null) {
            try {
                Main.cache.put("Media/menu.png", javax.microedition.lcdui.Image.createImage(calrarel.CalraRel.getResourceAsStream(this.getClass(), "Media/menu.png", "GarreTor.m")));
            } catch (Exception e) {
            }
        }
        try {
            g.drawImage((javax.microedition.lcdui.Image) Main.cache.get("Media/menu.png"), 5, yPos + this.c_scroll + iconOffset + 1, 0);
        } catch (Exception e) {
        }

        for (int i = 0; i < words.length; i++) {
            if (xPos + f.stringWidth(words[i]) > (m_right - m_left)) {
                max_line++;
                yPos += this.lheight;
                xPos = 20 + this.m_left;
                // Each wrapped line gets its own highlight bar.
                if (highlightColor != 0xFFffFFff) {
                    g.setColor(highlightColor);
                    g.fillRect(0, yPos + this.c_scroll, m_right, f.getHeight() + 2);
                    g.setColor(0x00);
                }
            }
            g.drawString(words[i], xPos, yPos + c_scroll, 0);
            xPos += f.stringWidth(words[i]);
        }
        // Adds 2 px below the item, matching the 2 extra px of the highlight bar.
        yPos += 2;

    }

    public final void setHighlight(int color) {
        highlightColor = color;
    }

    public final void clearHighlight() {
        highlightColor = 0xFFffFFff;
    }

    public final void drawSeparator() {
        // Ends the current line, draws a rule at the new cursor y and leaves a 1-px gap below it.
        max_line++;
        yPos += this.lheight;
        xPos = this.m_left;
        g.drawLine(xPos, yPos + c_scroll, m_right - 2, yPos + c_scroll);
        yPos += 1;
    }

    static {
        calrarel.CalraRel.classLoaded("GarreTor.m");
    }

    public static void staticClinitSuperClone() {
        calrarel.CalraRel.classLoaded("GarreTor.m");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
