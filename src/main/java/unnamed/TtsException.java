package unnamed;

import calrarel.CalraRel;

final class TtsException extends TtsBaseException {
    static {
        CalraRel.classLoaded("u");
    }

    TtsException(ErrorContext errorContext,
            String string, Exception exception) {
        // Line and column are copied from errorContext now. A null errorContext throws
        // NullPointerException.
        super(string, exception, errorContext.line, errorContext.column);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
