/*
 * Mutable holder pairing a product info object with a product object; both fields stay null until
 * assigned.
 */
package app.product.data;

import com.samsung.scsp.odm.dos.product.ProductInfoV2;
import com.samsung.scsp.odm.dos.product.ScspProduct;

public final class ProductBundle {
    public ProductInfoV2 productInfo;
    public ScspProduct product;

    public ProductBundle() {
    }

}
