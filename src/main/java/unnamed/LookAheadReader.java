package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "j" that ClassManager maps to this class; nothing else uses it.
 */
public final class LookAheadReader {
    static {
        CalraRel.classLoaded("j");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("j");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
