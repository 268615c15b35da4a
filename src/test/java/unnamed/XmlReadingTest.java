/*
 * Tests the XML reader through TranslateResult, plus XmlEscaper. read() parses a string into the
 * body Element tree. The tests check that the declaration and comments are skipped, and that
 * attributes, entities and character references are handled. They also check namespace prefix
 * resolution and that malformed input is rejected with a message naming its place.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;

import org.junit.Test;

/** Reading a server's answer into a tree, and escaping text for XML. */
public class XmlReadingTest {
    static Element read(String xml) throws Exception {
        TranslateResult result = new TranslateResult();
        result.load(new XmlReader(new StringReader(xml)));
        return result.getBody();
    }

    /**
     * Passes only if parsing throws a ParseException whose message contains the given fragment. A
     * successful read fails the test.
     */
    static void assertRejected(String xml, String because) throws Exception {
        try {
            read(xml);
            fail("read " + xml);
        } catch (ParseException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(because));
        }
    }

    @Test
    public void declarationAndCommentsAreSkippedAndTagsWithAttributesBuildTheTree() throws Exception {
        Element root = read("<?xml version=\"1.0\"?>\n<!-- note --><r a='1'><v b=\"2\" />text<!-- x --> more</r>\n");
        assertEquals("r", root.getName());
        assertEquals("", root.getNamespace());
        // The comment inside the text splits it, so r has three children: v, "text" and " more".
        // getText joins the two text children.
        assertEquals(3, root.getChildCount());
        assertEquals("v", root.getChild(0).getName());
        assertEquals(0, root.getChild(0).getChildCount());
        assertEquals(4, root.getKind(1));
        assertEquals("text more", root.getText());
    }

    @Test
    public void entitiesAndCharacterReferencesAreDecoded() throws Exception {
        // &#x1F600; is above U+FFFF, so it must come out as a surrogate pair.
        assertEquals("a < b > c & \"d\" 'e' AB\uD83D\uDE00",
            read("<r>a &lt; b &gt; c &amp; &quot;d&quot; &apos;e&apos; &#65;&#x42;&#x1F600;</r>").getText());
    }

    @Test
    public void prefixesResolveThroughTheNearestBinding() throws Exception {
        // x takes the default namespace, z's xmlns='' unsets it for w, and q's own xmlns:p rebinds
        // p for q alone.
        Element root = read("<p:r xmlns:p='urn:p' xmlns='urn:d'><x/><p:y/><z xmlns=''><w/></z><p:q xmlns:p='urn:q'/></p:r>");
        assertEquals("r", root.getName());
        assertEquals("urn:p", root.getNamespace());
        assertEquals("urn:d", root.getChild(0).getNamespace());
        assertEquals("urn:p", root.getChild(1).getNamespace());
        assertEquals("", root.getChild(2).getChild(0).getNamespace());
        assertEquals("urn:q", root.getChild(3).getNamespace());
    }

    @Test
    public void malformedAnswersAreRejectedWithTheirPlace() throws Exception {
        // The message names the element and the line, here 2 after the newline.
        assertRejected("<a>\n<b></a>", "Unexpected end tag </a> at line 2");
        assertRejected("<a><b>text</b>", "Unexpected end of document in <a>");
        assertRejected("<p:a/>", "Unbound prefix");
        assertRejected("<a>&nbsp;</a>", "Unknown entity &nbsp;");
        // An attribute value with no closing quote.
        assertRejected("<a b=\"1></a>", "attribute value");
    }

    @Test
    public void escapeReplacesTheFourMarkupCharacters() {
        // Only <, >, & and " are replaced; the apostrophe and é pass through unchanged.
        assertEquals("&lt;a href=&quot;x&quot;&gt;Tom &amp; 'Jerry' é&lt;/a&gt;",
            XmlEscaper.escape("<a href=\"x\">Tom & 'Jerry' é</a>", 0));
    }
}
