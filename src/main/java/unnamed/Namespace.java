/*
 * Models namespace prefix bindings as a chain of nodes, each pointing to the binding that encloses
 * it, with ROOT mapping the empty prefix to the empty URI. Both lookups walk from the starting
 * node up through the parent links, so an inner binding takes precedence over an outer one with
 * the same prefix.
 */
package unnamed;

import calrarel.CalraRel;

public final class Namespace {
    public static Namespace ROOT;

    private String prefix;
    private String uri;
    private Namespace parent;

    static {
        CalraRel.classLoaded("r");
        ROOT = new Namespace(null, "", "");
    }

    public Namespace(Namespace parent, String prefix, String uri) {
        this.parent = parent;
        this.prefix = prefix;
        this.uri = uri;
    }

    public final String getUri() {
        return uri;
    }

    public final String getPrefix() {
        return prefix;
    }

    public final Namespace getParent() {
        return parent;
    }

    /**
     * Returns the URI of the nearest binding whose prefix matches, or null when the chain has
     * none; a null prefix throws NullPointerException.
     */
    public final String lookupUri(String prefix) {

    	Namespace binding = this;
        do {
            if (prefix.equals(binding.prefix)) {
                return binding.uri;
            }
        } while((binding = binding.parent) != null);
        return null;
    }

    public final String lookupPrefix(String uri) {
    	Namespace binding = this;
        do {
            if (uri.equals(binding.uri)) {
                // Skips a prefix that an inner binding has rebound: with inner a to u2 over outer
                // a to u1, a search for u1 finds the outer a, but a resolves to u2 here, so it is
                // passed over.
                if (uri.equals(lookupUri(binding.prefix))) {
                    return binding.prefix;
                }
            }
        } while ((binding = binding.parent) != null);
        return null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("r");
        ROOT = new Namespace(null, "", "");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
