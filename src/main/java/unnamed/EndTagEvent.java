/*
 * Describes an end tag as a parse event that carries the tag's name, prefix and element, with no
 * text of its own.
 */
package unnamed;

import calrarel.CalraRel;

public class EndTagEvent extends ParseEvent {
    String name;
    String prefix;
    Element element;

    static {
        CalraRel.classLoaded("s");
    }

    public EndTagEvent(int eventType, Element element, String prefix,
            String name) {
        super(eventType, null);
        this.element = element;
        // A null prefix argument is stored as the empty string, so it reads back from getPrefix as
        // "" rather than null.
        this.prefix = prefix == null ? "" : prefix;
        this.name = name;
    }

    public final String getName() {
        return name;
    }

    public final String getPrefix() {
        return prefix;
    }

    /**
     * Shows only the local name and leaves the prefix out, so an end tag with prefix p and name a
     * prints as EndTag </a>.
     */
    public String toString() {
        return new StringBuffer().append("EndTag </").append(name).append(">")
                .toString();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("s");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
