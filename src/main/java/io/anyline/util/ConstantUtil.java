/*
 * Holds fixed lowercase string keys, one per product type, as shared public constants so every
 * caller compares against the same spelling.
 */
package io.anyline.util;

/**
 * A Utility class for constants
 */
public class ConstantUtil {
    public static final String PRODUCT_OCR = "ocr";
    public static final String PRODUCT_METER = "meter";
    public static final String PRODUCT_DIAL_METER = "dial_meter";
    public static final String PRODUCT_CONTAINER = "container";
    /**
     * Exact string matching treats this key and the plain container key as distinct products,
     * though one is a prefix of the other.
     */
    public static final String PRODUCT_CONTAINER_VERTICAL = "container_vertical";
    public static final String PRODUCT_LICENSEPLATE = "license_plate";
    public static final String PRODUCT_MRZ = "mrz";
    public static final String PRODUCT_UNIVERSAL_ID = "universal_id";
    public static final String PRODUCT_GERMAN_ID_FRONT = "german_id_front";
    public static final String PRODUCT_VIN = "vin";
    public static final String PRODUCT_BARCODE = "barcode";
    public static final String PRODUCT_JAPANESE_LANDING_PERMISSION = "japanese_landing_permission";
    public static final String PRODUCT_TIRE_SIZE = "tire_size";
    public static final String PRODUCT_COMMERCIAL_TIRE_ID = "commercial_tire_id";
    public static final String PRODUCT_TIN = "tin";
    public static final String PRODUCT_DOCUMENT = "document";
    public static final String PRODUCT_VEHICLE_REGISTRATION_CERTIFICATE = "vehicle_registration_certificate";

}
