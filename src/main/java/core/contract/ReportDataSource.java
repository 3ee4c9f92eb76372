/*
 * Contract for a cached report source: it accepts a user token, loads and clears cached reports,
 * and estimates a draft's size.
 */
package core.contract;

import report.ReportDraft;

import android.content.Context;

import java.util.ArrayList;

abstract public interface ReportDataSource {
  void setUserToken(String userToken);

  ArrayList loadCachedReports(Context context);

  void clearCache();

  long estimateReportSize(ReportDraft reportDraft);
}
