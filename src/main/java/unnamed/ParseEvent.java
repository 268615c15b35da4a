/*
 * Base parse event holding a numeric type, a position that starts at -1 and optional text;
 * subclasses supply names, prefixes and attributes by overriding the non-final getters.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public class ParseEvent {
    int type;
    int position;
    private String text;

    static {
        CalraRel.classLoaded("p");
    }

    public ParseEvent(int type, String string) {
        this.position = -1;
        this.type = type;
        text = string;
    }

    public final int getPosition() {
        return position;
    }

    public final int getType() {
        return type;
    }

    /**
     * Relies on getAttributes being overridden, since the base version throws; an overriding
     * version that returns null counts as zero attributes.
     */
    public final int getAttributeCount() {
    	Vector vector = getAttributes();
        if (vector == null) {
            return 0;
        }
        return vector.size();
    }

    /**
     * Event kinds that do not override this fail here, and so does getAttributeCount for them.
     */
    public Vector getAttributes() {
        throw new RuntimeException(
                "Method not supported for the given event type!");
    }

    public String getName() {
        return null;
    }

    public String getPrefix() {
        return null;
    }

    public final String getText() {
        return text;
    }

    public String toString() {
        return new StringBuffer().append("ParseEvent type=").append(type)
                .append(" text='").append(text).append("'").toString();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("p");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
