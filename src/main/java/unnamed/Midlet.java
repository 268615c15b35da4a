package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "Midlet" that ClassManager maps to this class; nothing else uses it.
 */
public final class Midlet {
    static {
        CalraRel.classLoaded("Midlet");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("Midlet");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
