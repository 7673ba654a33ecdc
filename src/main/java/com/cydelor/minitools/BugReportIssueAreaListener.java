package com.cydelor.minitools;

import android.view.View;

/**
 * The issue-area button listener of BugReportForm. BugReportForm supplies onClick; the issue-area
 * dialog's BugReportClickListener reads the form through it.
 */
public abstract class BugReportIssueAreaListener implements View.OnClickListener {
    public final BugReportForm form;

    public BugReportIssueAreaListener(BugReportForm form) {
        this.form = form;
    }
}
