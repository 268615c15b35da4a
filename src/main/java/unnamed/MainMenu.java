package unnamed;

import calrarel.CalraRel;

/**
 * Only the registration under "e" that ClassManager maps to this class; nothing else uses it.
 */
public final class MainMenu {
    static {
        CalraRel.classLoaded("e");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("e");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
