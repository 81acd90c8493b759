package com.synovan.synovan.widgets.auditlog

import com.synovan.synovan.R
import com.synovan.synovan.widget.WidgetUpdater
import com.synovan.synovan.widgets.ListWidgetProvider

/**
 * The latest-audit-log widget.
 */
class AuditLogWidgetProvider : ListWidgetProvider(
    WidgetUpdater.WidgetType.AUDIT_LOG,
    R.layout.audit_log_widget,
    "com.synovan.synovan.action.REFRESH_AUDIT_LOG_WIDGET"
)
