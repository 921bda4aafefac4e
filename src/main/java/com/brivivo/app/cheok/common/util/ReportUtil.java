/*
 * Sends click events through the shared ReportManager. Each call builds a ReportInfo that carries
 * the action id and reports it at once.
 */
package com.brivivo.app.cheok.common.util;

import com.brivivo.app.commonlib.report.ReportInfo;
import com.brivivo.app.commonlib.report.ReportManager;

import java.util.HashMap;

public class ReportUtil {
    public static void reportClick(String actionId){
        ReportInfo reportInfo = ReportManager.getInstance().newReportBuilder()
                .setActionId(actionId)
                .build();
        ReportManager.getInstance().report(reportInfo);
    }

    public static void reportClick(String actionId,HashMap<String,String> extra){
        ReportInfo reportInfo = ReportManager.getInstance().newReportBuilder()
                .setActionId(actionId)
                .build();
        // The extras are set on the built ReportInfo, after build() and just before reporting.
        reportInfo.setExtras(extra);
        ReportManager.getInstance().report(reportInfo);
    }
}
