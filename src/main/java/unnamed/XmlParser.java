package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "b" that ClassManager maps to this class; nothing else uses it.
 */
public final class XmlParser {
    static {
        CalraRel.classLoaded("b");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("b");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
