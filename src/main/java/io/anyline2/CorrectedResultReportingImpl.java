/*
 * Validates a corrected scan result and hands it to TrainerUtilAdapter as JSON text. A
 * ProjectContext, built from the shared context and the optional project id, describes the asset.
 * JsonParser turns the map of corrected values into a JSON object. Both objects are serialized
 * with New Relic's JSONObject instrumentation before the adapter call.
 */
package io.anyline2;

import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import io.anyline2.di.context.ContextProvider;
import io.anyline2.legacy.trainer.AssetContext;
import io.anyline2.legacy.trainer.ProjectContext;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reporting corrected results.
 */
public class CorrectedResultReportingImpl implements CorrectedResultReporting {

    @Override
    public void reportCorrectedResult(String clientSideIdentifier, Map<String, String> correctedResults) throws IllegalArgumentException {
        // The two-argument form forwards a null project id to the three-argument overload.
        reportCorrectedResult(clientSideIdentifier, correctedResults, null);
    }

    @Override
    public void reportCorrectedResult(String clientSideIdentifier, Map<String, String> correctedResults, String projectId) throws IllegalArgumentException {
        // An empty identifier or an empty map is rejected before any context is built or anything
        // reaches the adapter.
        if (clientSideIdentifier.isEmpty()) {
            throw new IllegalArgumentException("BLOB key cannot be empty.");
        }
        if (correctedResults.isEmpty()) {
            throw new IllegalArgumentException("The corrected results cannot be empty");
        }
        AssetContext assetContext = new ProjectContext(ContextProvider.getInstance(), "-", null, projectId);

        TrainerUtilAdapter trainerUtilAdapter = TrainerUtilAdapter.getInstance();
        trainerUtilAdapter.reportCorrectedResult(JSONObjectInstrumentation.toString(assetContext.toJSONObject()), clientSideIdentifier,
                JSONObjectInstrumentation.toString(JsonParser.getInstance().createJSONFromMap(correctedResults)));
    }
}
