/*
 * Runs XmlRequestExtractor's main with standard output redirected into a buffer, then checks that
 * the printed text is the request element of a SOAP body, without the Body wrapper or a root
 * element.
 */
package signature;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class XmlRequestExtractorTest {

    @Test
    public void printsRequestElementOfSoapBody() {
        PrintStream original = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes each println reach the buffer, and the finally block restores System.out
        // even if main throws.
        System.setOut(new PrintStream(captured, true));
        try {
            XmlRequestExtractor.main(new String[0]);
        } finally {
            System.setOut(original);
        }
        String output = captured.toString();

        assertTrue(output, output.startsWith("<request xmlns=\"http://api-v1.gen.mm.vodafone.com/mminterface/request\">"));
        assertTrue(output, output.contains("<CommandID>PaySalary</CommandID>"));
        assertTrue(output, output.contains("Request Tag Content:"));
        // These negative checks show the extracted fragment starts inside the SOAP body rather
        // than echoing the whole envelope.
        assertFalse(output, output.contains("soapenv:Body"));
        assertFalse(output, output.contains("<root"));
    }
}
