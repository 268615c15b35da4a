package unnamed;

import calrarel.CalraRel;

/**
 * A failure while reading a response, with the line and column where it was found.
 */
public class ParseException extends Exception {
    static {
        CalraRel.classLoaded("a");
    }

    public ParseException(String string, Exception exception, int line, int column) {
        // The cause's message is kept in the text, as WrappedException keeps it.
        super(new StringBuffer().append(string).append(" at line ").append(line)
                .append(", column ").append(column).append(exception == null ? ""
                        : new StringBuffer(": ").append(exception.getMessage()).toString())
                .toString());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("a");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
