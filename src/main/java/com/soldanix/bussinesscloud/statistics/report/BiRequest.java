/*
 * Wraps one BiReport as the top-level object that BiService passes to the uploader.
 */
package com.soldanix.bussinesscloud.statistics.report;

public class BiRequest {
    private BiReport report;

    public BiReport getReport() {
        return report;
    }

    public void setReport(BiReport report) {
        this.report = report;
    }
}
