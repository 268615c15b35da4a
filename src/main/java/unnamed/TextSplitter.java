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

    /**
     * Decodes the platform-default bytes of text as UTF-8. If UTF-8 is unsupported, the text is
     * returned unchanged.
     */
    public final String decodeUtf8() {
        try {
            String string = new String(text.getBytes(), "UTF-8");
            return string;
        } catch (Exception exception) {
            return text;
        }
    }

    public final String[] splitWords() {
        Vector vector = new Vector();
        String string = new String();
        // The appended space makes the last word get flushed. Consecutive spaces yield empty
        // entries: "a  b" gives "a ", " ", "b ".
        char[] array = text.concat(" ").toCharArray();
        for (int i = 0; i < array.length; i++) {
            if (array[i] == ' ') {
                vector.addElement(string);
                string = "";
            } else {
                string = new StringBuffer().append(string).append(array[i])
                        .toString();
            }
        }
        String[] array2 = new String[vector.size()];
        for (int i = 0; i < vector.size(); i++) {
            array2[i] = (String) vector.elementAt(i);
            // Every entry, empty ones included, gets a trailing space back.
            array2[i] = array2[i].concat(" ");
        }
        return array2;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("k");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
