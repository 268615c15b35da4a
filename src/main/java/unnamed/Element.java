package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * A part of a response: an element with its name, namespace and parts, or a text part. Parts of
 * an element are counted and taken in document order; getKind tells the two kinds apart.
 */
public final class Element {
    Element parent;
    private int kind;
    private String namespace;
    private String name;
    private String text;
    private Vector parts = new Vector();

    static {
        CalraRel.classLoaded("w");
    }

    /**
     * @param kind XmlReader.START_TAG for an element, XmlReader.TEXT for a text part
     */
    Element(Element parent, int kind, String namespace, String name, String text) {
        this.parent = parent;
        this.kind = kind;
        this.namespace = namespace;
        this.name = name;
        this.text = text;
    }

    final void addPart(Element part) {
        parts.addElement(part);
    }

    /**
     * Null for a text part.
     */
    public final String getName() {
        return name;
    }

    public final String getNamespace() {
        return namespace;
    }

    /**
     * A text part's text, or the text parts of an element joined, without those of its children.
     */
    public final String getText() {
        if (kind == XmlReader.TEXT) {
            return text;
        }
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < parts.size(); i++) {
            if (getKind(i) == XmlReader.TEXT) {
                buffer.append(getChild(i).text);
            }
        }
        return buffer.toString();
    }

    public final int getChildCount() {
        return parts.size();
    }

    public final Element getChild(int index) {
        return (Element) parts.elementAt(index);
    }

    public final int getKind(int index) {
        return getChild(index).kind;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("w");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
