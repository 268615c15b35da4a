package unnamed;

import calrarel.CalraRel;

final class XmlParseException extends ParseException {
    static {
        CalraRel.classLoaded("u");
    }

    XmlParseException(XmlReader reader,
            String string, Exception exception) {
        // Line and column are copied from reader now. A null reader throws
        // NullPointerException.
        super(string, exception, reader.line, reader.column);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("u");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
