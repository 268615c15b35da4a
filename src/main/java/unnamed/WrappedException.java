/*
 * Checked exception built from either a message or another throwable.
 */
package unnamed;

import calrarel.CalraRel;

public final class WrappedException extends Exception {
    static {
        CalraRel.classLoaded("l");
    }

    public WrappedException(String string) {
        super(string);
    }

    public WrappedException(Throwable cause) {
        // Keeps only the cause's message, not the cause itself; a null cause throws
        // NullPointerException.
        super(cause.getMessage());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("l");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
