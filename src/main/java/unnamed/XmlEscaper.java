/*
 * Replaces the characters <, >, " and & in a string with entity references and passes other
 * characters through, with non-ASCII handling set by the static mode.
 */
package unnamed;

import calrarel.CalraRel;

public final class XmlEscaper {

	    private static final int FLAG_ESCAPE_NON_ASCII = 1;

	    // Escaping mode shared by all calls; the flags argument is not consulted.
	    private static int mode;

	    static {
	        CalraRel.classLoaded("n");
	        // Mode 2 has bit 1 clear, so non-ASCII characters are copied as they are instead of
	        // being written as numeric references.
	        mode = 2;
	    }
	
	    public static String escape(String string, int flags) {
	        int length = string.length();
	        // The buffer starts at the input length and grows as entities lengthen the output, so
	        // "a<b" becomes "a&lt;b".
	        StringBuffer buffer = new StringBuffer(string.length());
	        for (int i = 0; i < length; i++) {
	            char c = string.charAt(i);
	            switch (c) {
	            case '<':
	                buffer.append("&lt;");
	                break;
	            case '>':
	                buffer.append("&gt;");
	                break;
	            case '"':
	                buffer.append("&quot;");
	                break;
	            case '&':
	                buffer.append("&amp;");
	                break;
	            default:
	                if (c >= 128 && (mode & FLAG_ESCAPE_NON_ASCII) != 0) {
	                    // With the flag set, 'é' (233) would become "&#233;".
	                    buffer.append("&#").append((int) c).append(";");
	                } else {
	                    buffer.append(c);
	                }
	            }
	        }
	        return buffer.toString();
	    }

	    public static void staticClinitSuperClone() {
	        CalraRel.classLoaded("n");
	        mode = 2;
	    }

	    public static void staticSuperCleaningRoutine() {
	        // Mode 0 also leaves the non-ASCII flag clear.
	        mode = 0;
	    }

}
