// Stand-in for the host (teach-pendant UI): saves programs as XML and loads them back.
package host;

import com.ur.polyscope.persistence.PersistReader;
import com.ur.polyscope.persistence.PersistWriter;
import com.ur.polyscope.program.nodes.ProgramNode;
import com.ur.polyscope.program.persist.ProgramComponentConversionStrategy;
import com.ur.urcap.api.contribution.program.CreationContext;

import java.util.Set;

import javax.inject.Inject;

/**
 * Saves a program tree as XML: a URCap node as a "URCapProgramNode" element (its service class
 * and its data model), any other node through the first bound conversion strategy that writes it;
 * the children follow as child elements. Loading makes the nodes again (URCap nodes with the
 * saved data model, created as loaded) and adds the children.
 */
public class ProgramPersistence {

    static final String URCAP_NODE_ELEMENT = "URCapProgramNode";
    private static final String SERVICE_CLASS_ATTRIBUTE = "serviceClass";

    private final Set<ProgramComponentConversionStrategy> strategies;
    private final RealProgramNodeProviderImpl realProgramNodeProvider;
    private final URCapServiceProviderImpl serviceProvider;

    @Inject
    public ProgramPersistence(Set<ProgramComponentConversionStrategy> strategies,
            RealProgramNodeProviderImpl realProgramNodeProvider, URCapServiceProviderImpl serviceProvider) {
        this.strategies = strategies;
        this.realProgramNodeProvider = realProgramNodeProvider;
        this.serviceProvider = serviceProvider;
    }

    /** The XML of the node and everything below it. */
    public String save(ProgramNode node) {
        PersistWriter writer = new PersistWriter();
        write(node, writer);
        return writer.toXml();
    }

    /** The node (with everything below it) saved in the XML. */
    public ProgramNode load(String xml) {
        return read(PersistReader.fromXml(xml));
    }

    private void write(ProgramNode node, PersistWriter writer) {
        if (node instanceof URCapProgramNode) {
            URCapProgramNode urCapNode = (URCapProgramNode) node;
            writer.startNode(URCAP_NODE_ELEMENT);
            writer.addAttribute(SERVICE_CLASS_ATTRIBUTE, urCapNode.getServiceClass().getName());
            urCapNode.getDataModel().write(writer);
        } else {
            writerOf(node).write(node, writer);
        }
        for (ProgramNode child : node.getChildren()) {
            write(child, writer);
        }
        writer.endNode();
    }

    private ProgramNode read(PersistReader reader) {
        ProgramNode node;
        if (URCAP_NODE_ELEMENT.equals(reader.getNodeName())) {
            String className = reader.getStringAttribute(SERVICE_CLASS_ATTRIBUTE);
            Class<?> serviceClass = serviceProvider.getProgramNodeServiceClass(className);
            if (serviceClass == null) {
                throw new IllegalArgumentException("No program node service for " + className);
            }
            DataModelImpl dataModel = realProgramNodeProvider.createDataModel();
            for (PersistReader child : reader.getChildren()) {
                if (DataModelImpl.ELEMENT.equals(child.getNodeName())) {
                    dataModel.read(child);
                }
            }
            node = realProgramNodeProvider.create(serviceClass, dataModel, CreationContext.NodeCreationType.LOAD);
        } else {
            node = readerOf(reader.getNodeName()).read(reader);
        }
        for (PersistReader child : reader.getChildren()) {
            if (!DataModelImpl.ELEMENT.equals(child.getNodeName())) {
                node.addChild(read(child));
            }
        }
        return node;
    }

    private ProgramComponentConversionStrategy writerOf(ProgramNode node) {
        for (ProgramComponentConversionStrategy strategy : strategies) {
            if (strategy.canWrite(node)) {
                return strategy;
            }
        }
        throw new IllegalArgumentException("No conversion strategy writes " + node.getClass().getName());
    }

    private ProgramComponentConversionStrategy readerOf(String nodeName) {
        for (ProgramComponentConversionStrategy strategy : strategies) {
            if (strategy.canRead(nodeName)) {
                return strategy;
            }
        }
        throw new IllegalArgumentException("No conversion strategy reads " + nodeName);
    }
}
