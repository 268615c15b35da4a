package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "y" that ClassManager maps to this class; nothing else uses it.
 */
public final class SpeechSettings {
    static {
        CalraRel.classLoaded("y");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("y");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
