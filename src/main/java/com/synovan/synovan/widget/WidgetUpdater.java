/*
 * Tells the home-screen widgets to reload their list data. WidgetType ties each kind of widget to
 * its provider class and the id of its list view, and updateWidget uses both to find every placed
 * instance of the widget and mark that list as changed. updateAll simply does this for each widget
 * type. The single instance holds no state, and each call gets the context again from
 * MainApplication.
 */
package com.synovan.synovan.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;

import com.synovan.synovan.MainApplication;
import com.synovan.synovan.R;
import com.synovan.synovan.widgets.auditlog.AuditLogWidgetProvider;
import com.synovan.synovan.widgets.requests.RequestWidgetProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class WidgetUpdater {
    public static final WidgetUpdater INSTANCE = new WidgetUpdater();

    private WidgetUpdater() {
    }

    /**
     * Iterates over WidgetType.values(), so a new widget type is refreshed here as soon as it is
     * declared.
     */
    public final void updateAll() {
        for (WidgetType widgetType : WidgetType.values()) {

            INSTANCE.updateWidget(widgetType);
        }
    }

    // Tell the widget's list view to reload its data
    public final void updateWidget(WidgetType widgetType) {
        Intrinsics.checkNotNullParameter(widgetType, "widget");

        // Uses the application-wide context from MainApplication, so this can run without an
        // activity.
        Context context = MainApplication.companion.getContext();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // Returns every placed instance of this provider; an empty array means none is on the home
        // screen.
        int[] appWidgetIds = manager.getAppWidgetIds(
                new ComponentName(context, widgetType.getProviderClass()));

        // Only the list view with this id is marked as changed, which makes the widget's list
        // adapter fetch its data again; other views in the widget are not redrawn.
        manager.notifyAppWidgetViewDataChanged(appWidgetIds, widgetType.getListViewId());
    }

    // List of all widgets
    public enum WidgetType {
        REQUESTS,
        AUDIT_LOG;

        /**
         * The provider class must match the one registered for the widget, or getAppWidgetIds
         * finds no instances.
         */
        public final Class<?> getProviderClass() {
            switch (this) {
                case REQUESTS:
                    return RequestWidgetProvider.class;

                case AUDIT_LOG:
                    return AuditLogWidgetProvider.class;

                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        /**
         * Must be the id of the list inside that provider's layout; REQUESTS uses
         * requests_widget_list and AUDIT_LOG uses audit_log_widget_list.
         */
        public final int getListViewId() {
            switch (this) {
                case REQUESTS:
                    return R.id.requests_widget_list;

                case AUDIT_LOG:
                    return R.id.audit_log_widget_list;

                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }
}
