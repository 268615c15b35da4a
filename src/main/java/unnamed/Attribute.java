package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "h" that ClassManager maps to this class; nothing else uses it.
 */
public final class Attribute {
    static {
        CalraRel.classLoaded("h");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("h");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
