/*
 * Turns a character stream into a sequence of events, reading one character at a time through peek
 * and next. read looks at the next character: text runs up to '<', and a '<' leads to a skipped
 * declaration, comment or doctype, to an end tag, or to open. open and close keep two matching
 * stacks, scope for tag names and prefix bindings and current for the Element tree. A start tag
 * pushes both, an end tag pops both, and the EndTagEvent carries the same Element as its
 * StartTagEvent. The one-character lookahead and closeEmpty carry over from one read to the next.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

import calrarel.CalraRel;

/**
 * Reads XML from a reader as ParseEvents: start tags, end tags, text and the end of the document.
 * The XML declaration, comments and doctype are skipped. line and column are those of the last
 * character read, and every XmlParseException copies them.
 */
public final class XmlReader {
    public static final int END_DOCUMENT = 1;
    public static final int START_TAG = 2;
    public static final int END_TAG = 3;
    public static final int TEXT = 4;

    /**
     * Advanced only by next, so a character that has been peeked but not consumed is not counted
     * yet.
     */
    int line = 1;
    int column = 0;
    private Reader reader;
    // -2 means that no character is waiting.
    private int peeked = -2;
    // The open elements, innermost first, each with the prefix bindings in effect inside it.
    private ElementScope scope;
    /**
     * The innermost open Element; each new element takes it as its parent, and close steps back to
     * that parent.
     */
    private Element current;
    // Set by an empty tag, whose end tag is the next event.
    private boolean closeEmpty;

    static {
        CalraRel.classLoaded("x");
    }

    public XmlReader(Reader reader) {
        this.reader = reader;
    }

    /**
     * @return the next event; END_DOCUMENT once the input ends with no element open
     */
    public final ParseEvent read() throws IOException, ParseException {
        // An empty tag such as <a/> gives its START_TAG from open and its END_TAG from this call,
        // before any more input is read.
        if (closeEmpty) {
            closeEmpty = false;
            return close();
        }
        int c = peek();
        if (c == -1) {
            if (scope != null) {
                throw error("Unexpected end of document in <".concat(scope.name).concat(">"));
            }
            return new ParseEvent(END_DOCUMENT, null);
        }
        // Whitespace between tags is not dropped; it comes back as TEXT events too.
        if (c != '<') {
            return new ParseEvent(TEXT, readText('<'));
        }
        next();
        c = peek();
        // The XML declaration and processing instructions are skipped up to '?>', then read calls
        // itself for the next event.
        if (c == '?') {
            skipPast("?>");
            return read();
        }
        if (c == '!') {
            next();
            // After '<!', a '-' starts a comment that ends at '-->'; anything else, such as a
            // doctype, ends at the first '>'.
            skipPast(peek() == '-' ? "-->" : ">");
            return read();
        }
        if (c == '/') {
            next();
            String name = readName();
            skipSpace();
            expect('>');
            // The full name, prefix included, must equal the innermost open tag's name, so
            // <a:x></x> is rejected.
            if (scope == null || !name.equals(scope.name)) {
                throw error("Unexpected end tag </".concat(name).concat(">"));
            }
            return close();
        }
        return open();
    }

    private ParseEvent open() throws IOException, ParseException {
        String name = readName();
        // Bindings start from the enclosing element's, so a child sees its ancestors' prefixes;
        // each declaration here is chained in front of them.
        Namespace bindings = scope == null ? Namespace.ROOT : scope.namespace;
        while (true) {
            skipSpace();
            int c = peek();
            if (c == '>') {
                next();
                break;
            }
            if (c == '/') {
                next();
                expect('>');
                closeEmpty = true;
                break;
            }
            String attribute = readName();
            skipSpace();
            expect('=');
            skipSpace();
            // Either quote kind may open the value, which runs to the same quote; the next() after
            // readText consumes that closing quote.
            int quote = next();
            if (quote != '"' && quote != '\'') {
                throw error("Quote expected");
            }
            String value = readText(quote);
            next();
            // Only the prefix bindings are kept; no caller reads other attributes.
            if (attribute.equals("xmlns")) {
                bindings = new Namespace(bindings, "", value);
            } else if (attribute.startsWith("xmlns:")) {
                bindings = new Namespace(bindings, attribute.substring(6), value);
            }
        }
        // The prefix is resolved only after all attributes are read, so an element may use a
        // prefix it declares itself, as in <p:a xmlns:p="u">.
        int colon = name.indexOf(':');
        String uri = bindings.lookupUri(colon < 0 ? "" : name.substring(0, colon));
        if (uri == null) {
            throw error("Unbound prefix in <".concat(name).concat(">"));
        }
        scope = new ElementScope(scope, bindings, name);
        // For "p:a", colon is 1 and the local name is "a"; with no colon it is -1 and substring(0)
        // keeps the whole name.
        current = new Element(current, START_TAG, uri, name.substring(colon + 1), null);
        return new StartTagEvent(START_TAG, current);
    }

    /**
     * scope is set here: an end tag reaches this only after its name matched scope.name, and an
     * empty tag has just been pushed by open.
     */
    private ParseEvent close() {
        int colon = scope.name.indexOf(':');
        EndTagEvent event = new EndTagEvent(END_TAG, current,
                colon < 0 ? null : scope.name.substring(0, colon), scope.name.substring(colon + 1));
        scope = scope.parent;
        current = current.parent;
        return event;
    }

    /**
     * Reads up to the delimiter, which stays unread, decoding entities and character references.
     * Only text may end with the document.
     */
    private String readText(int delimiter) throws IOException, ParseException {
        StringBuffer buffer = new StringBuffer();
        int c;
        // A '<' delimiter ends text and a quote ends an attribute value; either way the delimiter
        // is left for the caller.
        while ((c = peek()) != delimiter) {
            if (c == -1) {
                if (delimiter == '<') {
                    break;
                }
                throw error("Unexpected end of document in an attribute value");
            }
            next();
            if (c == '&') {
                readEntity(buffer);
            } else {
                buffer.append((char) c);
            }
        }
        return buffer.toString();
    }

    private void readEntity(StringBuffer buffer) throws IOException, ParseException {
        StringBuffer name = new StringBuffer();
        int c;
        // An entity name may hold at most nine characters before its ';'. A tenth character, a
        // '<', an '&' or the end of input fails.
        while ((c = next()) != ';') {
            if (c == -1 || c == '<' || c == '&' || name.length() > 8) {
                throw error("Unterminated entity &".concat(name.toString()));
            }
            name.append((char) c);
        }
        String entity = name.toString();
        if (entity.equals("lt")) {
            buffer.append('<');
        } else if (entity.equals("gt")) {
            buffer.append('>');
        } else if (entity.equals("amp")) {
            buffer.append('&');
        } else if (entity.equals("quot")) {
            buffer.append('"');
        } else if (entity.equals("apos")) {
            buffer.append('\'');
        } else if (entity.startsWith("#")) {
            int code;
            try {
                // &#x41; is read as hex 41 and &#65; as decimal 65, and both give 'A'.
                code = entity.startsWith("#x") ? Integer.parseInt(entity.substring(2), 16)
                        : Integer.parseInt(entity.substring(1));
            } catch (NumberFormatException e) {
                throw new XmlParseException(this, "Bad character reference &".concat(entity).concat(";"), e);
            }
            // A character past the first plane takes a surrogate pair.
            if (code > 0xFFFF) {
                // For &#x1F600; code becomes 0xF600, so the high surrogate is 0xD800 + 0x3D =
                // 0xD83D and the low one is 0xDC00 + 0x200 = 0xDE00.
                code -= 0x10000;
                buffer.append((char) (0xD800 + (code >> 10)));
                code = 0xDC00 + (code & 0x3FF);
            }
            buffer.append((char) code);
        } else {
            throw error("Unknown entity &".concat(entity).concat(";"));
        }
    }

    private String readName() throws IOException, ParseException {
        StringBuffer name = new StringBuffer();
        int c;
        // A name ends only at space, '>', '/', '=' or the end of input, so a prefixed name keeps
        // its ':'.
        while ((c = peek()) != -1 && c != '>' && c != '/' && c != '=' && !isSpace(c)) {
            name.append((char) next());
        }
        if (name.length() == 0) {
            throw error("Name expected");
        }
        return name.toString();
    }

    private void skipPast(String end) throws IOException, ParseException {
        StringBuffer seen = new StringBuffer();
        // Every skipped character is kept and the end is tested after each one, so overlapping
        // text still matches: "--->" ends a comment.
        while (!seen.toString().endsWith(end)) {
            int c = next();
            if (c == -1) {
                throw error("Unexpected end of document, ".concat(end).concat(" expected"));
            }
            seen.append((char) c);
        }
    }

    private void expect(char expected) throws IOException, ParseException {
        // The character is consumed even when it does not match, so the error's column counts it.
        if (next() != expected) {
            throw error(new StringBuffer().append('\'').append(expected).append("' expected").toString());
        }
    }

    private void skipSpace() throws IOException {
        while (isSpace(peek())) {
            next();
        }
    }

    private static boolean isSpace(int c) {
        return c == ' ' || c == '\t' || c == '\r' || c == '\n';
    }

    private int peek() throws IOException {
        // The cached character, -1 included, is returned until next clears it, so repeated peeks
        // read the stream only once.
        if (peeked == -2) {
            peeked = reader.read();
        }
        return peeked;
    }

    private int next() throws IOException {
        int c = peek();
        peeked = -2;
        if (c == '\n') {
            line++;
            column = 0;
        } else {
            column++;
        }
        return c;
    }

    /**
     * Returned rather than thrown, so callers write throw error(...); line and column are copied
     * at this moment.
     */
    private XmlParseException error(String message) {
        return new XmlParseException(this, message, null);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("x");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
