/*
 * Contract for a report cache: take one record, flush everything held, and expose limit values and
 * a readiness check.
 */
package com.brivivo.app.commonlib.report;

public interface IReport {

    void report(ReportInfo reportInfo) ;

    long getLimitCount() ;

    long getLimitDuration();

    boolean canReport() ;

    void reportAll();
}
