/*
 * Stand-in for the native core's trainer client (libanylineCore is not here). Compile-level for
 * now: the key names of an asset context; the client's requests come with the trainer issue.
 */
package io.anyline2.core;

public class TrainerUtil {

    public static final String k_apiKey = "apiKey";
    public static final String k_projectID = "projectID";
    public static final String k_productName = "product";
    public static final String k_stage = "stage";
    public static final String k_assetVersion = "assetVersion";
    public static final String k_assetID = "assetID";
    public static final String k_anylineVersion = "anylineVersion";
    public static final String k_tokenCacheDirectory = "tokenCacheDirectory";
    public static final String k_configCacheDirectory = "configCacheDirectory";
}
