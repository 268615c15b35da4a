package unnamed;

import calrarel.CalraRel;

/**
 * A start tag, carrying the element that it opens. The matching EndTagEvent carries the same
 * element.
 */
public class StartTagEvent extends ParseEvent {
    Element element;

    static {
        CalraRel.classLoaded("d");
    }

    public StartTagEvent(int eventType, Element element) {
        super(eventType, null);
        this.element = element;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("d");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
