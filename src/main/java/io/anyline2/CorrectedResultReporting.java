/*
 * Reports a corrected scan result, keyed by the result's blob key. The factory gives one shared
 * CorrectedResultReportingImpl.
 */
package io.anyline2;

import java.util.Map;

public interface CorrectedResultReporting {

    void reportCorrectedResult(String clientSideIdentifier, Map<String, String> correctedResults) throws IllegalArgumentException;

    void reportCorrectedResult(String clientSideIdentifier, Map<String, String> correctedResults, String projectId) throws IllegalArgumentException;

    class Factory {
        private static CorrectedResultReporting instance;

        public static CorrectedResultReporting getInstance() {
            if (instance == null) {
                instance = new CorrectedResultReportingImpl();
            }
            return instance;
        }
    }
}
