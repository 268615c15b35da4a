/*
 * Wraps one string and offers two conversions: reading its bytes again as UTF-8, and splitting it
 * on spaces into words that each keep a trailing space.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class TextSplitter {
	private String text;

    static {
        CalraRel.classLoaded("k");
    }

    public TextSplitter(String string) {
        text = string;
    }

    public final String decodeUtf8() {
        try {
            // getBytes uses the platform default charset, and any exception during the conversion
            // returns the text unchanged.
            return new String(text.getBytes(), "UTF-8");
        } catch (Exception exception) {
            return text;
        }
    }

    public final String[] splitWords() {
        Vector words = new Vector();
        String word = "";
        // The appended space flushes the last word; runs of spaces yield empty words, so "a  b"
        // becomes "a ", " ", "b ", and empty text gives a single " ".
        char[] chars = text.concat(" ").toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ' ') {
                words.addElement(word);
                word = "";
            } else {
                word = new StringBuffer().append(word).append(chars[i])
                        .toString();
            }
        }
        String[] result = new String[words.size()];
        for (int i = 0; i < words.size(); i++) {
            result[i] = (String) words.elementAt(i);
            result[i] = result[i].concat(" ");
        }
        return result;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("k");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
