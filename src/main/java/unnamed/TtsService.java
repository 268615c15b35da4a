package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "z" that ClassManager maps to this class; nothing else uses it.
 */
public final class TtsService {
    static {
        CalraRel.classLoaded("z");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("z");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
