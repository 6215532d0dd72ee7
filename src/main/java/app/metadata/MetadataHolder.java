/*
 * Creates one MetadataInfo through its factory at class load and shares it.
 */
package app.metadata;

import binary.MetadataInfo;
import binary.MetadataInfoFactory;

public abstract class MetadataHolder {
    public static final MetadataInfo metadataInfo = MetadataInfoFactory.create();
}
