/* Stand-in for iFlytek MSC (com.iflytek.cloud.RecognizerResult): recognised text (none is produced here). */
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}
