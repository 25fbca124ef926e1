/*
 * Hands a corrected result to the core's trainer client, which posts it through a network
 * implementation from NetworkInterfaceProvider; a failed report is logged through Logger.
 */
package io.anyline2;

import io.anyline2.core.NetworkResult;
import io.anyline2.core.NetworkStatus;
import io.anyline2.core.TrainerUtil;
import io.anyline2.di.reporting.NetworkInterfaceProvider;

import java.nio.charset.StandardCharsets;

public class TrainerUtilAdapter {

    private static TrainerUtilAdapter instance;

    public static TrainerUtilAdapter getInstance() {
        if (instance == null) {
            instance = new TrainerUtilAdapter();
        }
        return instance;
    }

    public void reportCorrectedResult(String assetContextJson, String blobKey, String correctedResultJson) {
        NetworkResult result = TrainerUtil.reportCorrectedResult(assetContextJson, blobKey, correctedResultJson,
                NetworkInterfaceProvider.INSTANCE.provideNetworkInterface());
        if (result.getStatus() != NetworkStatus.Success) {
            Logger.getInstance().logError("TrainerUtilAdapter", "Corrected result not reported: " + result.getStatusCode() + " "
                    + new String(result.getData(), StandardCharsets.UTF_8), null);
        }
    }
}
