/*
 * Reports a corrected scan result, keyed by the result's blob key. The factory holds the
 * implementation that was set (CorrectedResultReportingImpl is handed in with the trainer client).
 */
package io.anyline2;

import java.util.Map;

public interface CorrectedResultReporting {

    void reportCorrectedResult(String clientSideIdentifier, Map<String, String> correctedResults) throws IllegalArgumentException;

    void reportCorrectedResult(String clientSideIdentifier, Map<String, String> correctedResults, String projectId) throws IllegalArgumentException;

    class Factory {
        private static CorrectedResultReporting instance;

        public static CorrectedResultReporting getInstance() {
            return instance;
        }

        public static void setInstance(CorrectedResultReporting reporting) {
            instance = reporting;
        }
    }
}
