package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "t" that ClassManager maps to this class; nothing else uses it.
 */
public final class AudioBuffer {
    static {
        CalraRel.classLoaded("t");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("t");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
