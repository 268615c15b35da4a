package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

/**
 * A server's answer read into a tree of Elements.
 */
public final class TranslateResult {
    private Element body;

    static {
        CalraRel.classLoaded("i");
    }

    /**
     * Reads the whole answer. Text outside the root element is left out.
     */
    public final void load(XmlReader parser) throws IOException, ParseException {
        Element current = null;
        ParseEvent event;
        while ((event = parser.read()).getType() != XmlReader.END_DOCUMENT) {
            if (event.getType() == XmlReader.START_TAG) {
                Element element = ((StartTagEvent) event).element;
                if (current == null) {
                    body = element;
                } else {
                    current.addPart(element);
                }
                current = element;
            } else if (event.getType() == XmlReader.END_TAG) {
                current = ((EndTagEvent) event).element.parent;
            } else if (current != null) {
                current.addPart(new Element(current, XmlReader.TEXT, null, null, event.getText()));
            }
        }
    }

    /**
     * @return the root element, or null before load
     */
    public final Element getBody() {
        return body;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("i");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
