/*
 * Converts objects both ways between XmlReader input and XmlWriter output.
 */
package app.xml;

import Rb.XmlReader;
import Rb.XmlWriter;
import Rb.a;

public interface XmlConverter {
    Object fromXml(XmlReader xmlReader, a config);

    void toXml(XmlWriter xmlWriter, a config, Object obj, String str);
}
