package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "f" that ClassManager maps to this class; nothing else uses it.
 */
public final class TextEvent {
    static {
        CalraRel.classLoaded("f");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("f");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
