// Stand-in for the host (teach-pendant UI): reads saved program/installation data from XML.
package com.ur.polyscope.persistence;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads one element of a saved XML document: its name, its attributes and its child elements.
 */
public class PersistReader {

    private final Element element;

    public PersistReader(Element element) {
        this.element = element;
    }

    /** A reader of the top element of the XML text. */
    public static PersistReader fromXml(String xml) {
        try {
            return new PersistReader(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement());
        } catch (ParserConfigurationException | SAXException | IOException e) {
            throw new IllegalArgumentException("Not readable XML", e);
        }
    }

    public String getNodeName() {
        return element.getTagName();
    }

    /** The attribute's value, or null when the element has no such attribute. */
    public String getStringAttribute(String name) {
        return element.hasAttribute(name) ? element.getAttribute(name) : null;
    }

    /** Readers of the child elements, in document order. */
    public List<PersistReader> getChildren() {
        List<PersistReader> children = new ArrayList<PersistReader>();
        NodeList nodes = element.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            if (nodes.item(i).getNodeType() == Node.ELEMENT_NODE) {
                children.add(new PersistReader((Element) nodes.item(i)));
            }
        }
        return children;
    }
}
