package com.synovan.synovan.widgets.requests

import com.synovan.synovan.R
import com.synovan.synovan.widget.WidgetUpdater
import com.synovan.synovan.widgets.ListWidgetProvider

/**
 * The pending-requests widget.
 */
class RequestWidgetProvider : ListWidgetProvider(
    WidgetUpdater.WidgetType.REQUESTS,
    R.layout.requests_widget,
    "com.synovan.synovan.action.REFRESH_REQUESTS_WIDGET"
)
