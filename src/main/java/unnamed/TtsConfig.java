package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "q" that ClassManager maps to this class; nothing else uses it.
 */
public final class TtsConfig {
    static {
        CalraRel.classLoaded("q");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("q");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
