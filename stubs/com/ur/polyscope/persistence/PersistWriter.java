// Stand-in for the host (teach-pendant UI): writes saved program/installation data as XML.
package com.ur.polyscope.persistence;

import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Builds an XML document element by element: {@link #startNode(String)} opens an element inside
 * the open one, {@link #addAttribute(String, String)} sets an attribute of the open element and
 * {@link #endNode()} closes it. {@link #toXml()} gives the text of the whole document.
 */
public class PersistWriter {

    private final Document document;
    private Node current;

    public PersistWriter() {
        try {
            document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        }
        current = document;
    }

    public void startNode(String name) {
        Element element = document.createElement(name);
        current.appendChild(element);
        current = element;
    }

    /** A null value is left out. */
    public void addAttribute(String name, String value) {
        if (value != null) {
            ((Element) current).setAttribute(name, value);
        }
    }

    public void endNode() {
        current = current.getParentNode();
    }

    public String toXml() {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter text = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(text));
            return text.toString();
        } catch (TransformerException e) {
            throw new IllegalStateException(e);
        }
    }
}
