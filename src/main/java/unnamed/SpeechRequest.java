package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "aa" that ClassManager maps to this class; nothing else uses it.
 */
public final class SpeechRequest {
    static {
        CalraRel.classLoaded("aa");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("aa");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
