/*
 * Holds one element's name, its namespace binding and a link to the enclosing scope, so a chain of
 * these can be followed outward through the parent fields.
 */
package unnamed;

import calrarel.CalraRel;

public final class ElementScope {
    public ElementScope parent;
    public Namespace     namespace;
    public String            name;

    static {
        CalraRel.classLoaded("m");
    }

    public ElementScope(ElementScope parent, Namespace namespace, String name) {
        this.parent = parent;
        this.namespace = namespace;
        this.name = name;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("m");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
