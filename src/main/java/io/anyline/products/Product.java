/*
 * Maps each supported product to the lowercase identifier string used for it, and maps that string
 * back to the product. A lookup table keyed by the identifier is built once when the enum class
 * initializes. fromString reads that table, and getProduct and toString return the identifier, so
 * fromString(DIAL_METER.toString()) yields DIAL_METER.
 */
package io.anyline.products;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum Product {
    BARCODE("barcode"),
    METER("meter"),
    DIAL_METER("dial_meter"),
    UNIVERSAL_ID("universal_id"),
    MRZ("mrz"),
    GERMAN_ID_FRONT("german_id_front"),
    VIN("vin"),
    TIN("tin"),
    COMMERCIAL_TIRE_ID("commercial_tire_id"),
    TIRE_SIZE("tire_size"),
    CONTAINER("container"),
    CONTAINER_VERTICAL("container_vertical"),
    LICENSE_PLATE("license_plate"),
    OCR("ocr"),
    DOCUMENT("document"),
    JAPANESE_LANDING_PERMISSION("japanese_landing_permission"),
    VEHICLE_REGISTRATION_CERTIFICATE("vehicle_registration_certificate");

    private static final Map<String, Product> productsByName;

    static {
        Map<String, Product> tmpProductByName = new ConcurrentHashMap<>();
        for (Product product : Product.values()) {
            tmpProductByName.put(product.getProduct(), product);
        }
        productsByName = Collections.unmodifiableMap(tmpProductByName);
    }

    private final String product;

    Product(String product) {
        this.product = product;
    }

    /**
     * Returns null for an identifier that no constant uses. A null argument throws
     * NullPointerException, because the backing map is a ConcurrentHashMap.
     */
    public static Product fromString(String productName) {
        return productsByName.get(productName);
    }

    public String getProduct() {
        return product;
    }

    @Override
    public String toString() {
        return product;
    }
}
