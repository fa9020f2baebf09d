/*
 * Parses a fixed SOAP body string into a namespace-aware DOM, finds the element named request in
 * its declared namespace, and prints that element back out as XML text. The main method builds the
 * document and does the lookup, while nodeToString turns any DOM node into a string through an
 * identity transform. Parsing and printing failures are caught and reported as stack traces rather
 * than thrown to the caller.
 */
package signature;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlRequestExtractor {
	
	public static void main(String[] args) {
	       
      // The inner request element declares its own default namespace, so every descendant such as
      // Transaction and Identity takes that namespace URI, not the one declared on root.
      String xmlString = "<soapenv:Body xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><root xmlns=\"http://ws.apache.org/ns/synapse\"><request xmlns=\"http://api-v1.gen.mm.vodafone.com/mminterface/request\"><Transaction><CommandID>PaySalary</CommandID><LanguageCode>0</LanguageCode><OriginatorConversationID>20240619104905011919</OriginatorConversationID><ConversationID/><Remark>MPESA B2C Transaction from example lender</Remark><Parameters><Parameter><Key>Amount</Key><Value>100</Value></Parameter></Parameters><ReferenceData><ReferenceItem><Key>QueueTimeoutURL</Key><Value>\"http://203.0.113.10:8080/mfmbs/mbintf/processB2Cmpesarequest.jsp\"</Value></ReferenceItem></ReferenceData><Timestamp>2024-08-12T15:06:59+00:00</Timestamp></Transaction><Identity><Caller><CallerType>2</CallerType><ThirdPartyID>THIRD_PARTY_ID</ThirdPartyID><Password>PASSWORD_PLACEHOLDER</Password><CheckSum>CheckSum0</CheckSum><ResultURL>\"http://203.0.113.10:8080/mfmbs/mbintf/processB2Cmpesarequest.jsp\"</ResultURL></Caller><Initiator><IdentifierType>11</IdentifierType><Identifier>testAPI</Identifier><SecurityCredential>SECURITY_CREDENTIAL_PLACEHOLDER</SecurityCredential><ShortCode>SHORT_CODE</ShortCode></Initiator><PrimaryParty><IdentifierType>4</IdentifierType><Identifier>PRIMARY_SHORT_CODE</Identifier><ShortCode/></PrimaryParty><ReceiverParty><IdentifierType>1</IdentifierType><Identifier>254700000000</Identifier><ShortCode>254700000000</ShortCode></ReceiverParty><AccessDevice><IdentifierType>1</IdentifierType><Identifier>Identifier3</Identifier></AccessDevice></Identity><KeyOwner>1</KeyOwner></request></root></soapenv:Body>";

        // Any failure from encoding, parser setup or parsing lands in the single catch below,
        // which prints the stack trace and lets main return normally.
        try {
            // Convert string to InputStream
            InputStream inputStream = new ByteArrayInputStream(xmlString.getBytes("UTF-8"));

            // Create DocumentBuilderFactory and DocumentBuilder
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Without namespace awareness the parser records no namespace URIs, so the
            // getElementsByTagNameNS lookup below would return an empty list.
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();

            // Parse XML InputStream into Document
            Document document = builder.parse(inputStream);

            // Normalize XML structure
            document.getDocumentElement().normalize();

            // Namespace URI for the 'request' element
            String requestNamespaceUri = "http://api-v1.gen.mm.vodafone.com/mminterface/request";

            // Find <request> tag content
            NodeList requestNodes = document.getElementsByTagNameNS(requestNamespaceUri, "request");
            
            System.out.println(nodeToString(requestNodes.item(0)));
            

            // With the sample string exactly one request element exists, so this branch prints the
            // heading and the same serialized element again.
            if (requestNodes.getLength() > 0) {
                System.out.println("Request Tag Content:");
                System.out.println(nodeToString(requestNodes.item(0)));
            } else {
                System.out.println("<request> tag not found.");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes a node and its whole subtree with a Transformer created without a stylesheet,
     * which copies the DOM unchanged into a StringWriter. The XML declaration is suppressed, so
     * the string starts directly with the element's markup. Returns null after printing the trace
     * if the transform fails.
     */
    private static String nodeToString(Node node) {
        try {
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
            DOMSource source = new DOMSource(node);
            StringWriter writer = new StringWriter();
            StreamResult result = new StreamResult(writer);
            transformer.transform(source, result);
            return writer.getBuffer().toString();
        } catch (TransformerException e) {
            e.printStackTrace();
            return null;
        }
    }

}
