/*
 * Reads from an XmlReader given a target object; may throw IOException.
 */
package app.xml;

import Rb.XmlReader;
import Rb.a;

import java.io.IOException;

public interface XmlDeserializer {
    void fromXml(XmlReader xmlReader, a config, Object obj) throws IOException;
}
