/*
 * Tests the home-screen widgets. The factory of WidgetRowsService builds the rows for the request
 * and audit log widget types. AuditLogWidgetProvider schedules a repeating alarm when it is
 * enabled and cancels it when it is disabled. RecordingAppWidgetManager replaces Robolectric's
 * AppWidgetManager shadow for this class, so the test can see which widget lists the alarm marked
 * as changed.
 */
package com.synovan.synovan.widgets;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViewsService;

import com.synovan.synovan.AppTest;
import com.synovan.synovan.R;
import com.synovan.synovan.widgets.auditlog.AuditLogWidgetProvider;
import com.synovan.synovan.widgets.requests.RequestWidgetProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = WidgetsTest.RecordingAppWidgetManager.class)
public class WidgetsTest extends AppTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records which widget lists were told that their data changed. */
    @Implements(AppWidgetManager.class)
    public static class RecordingAppWidgetManager extends ShadowAppWidgetManager {
        /**
         * The list is static, so it collects entries across instances and tests; it is cleared
         * before the alarm fires, so only that alarm's notifications are compared.
         */
        static final List<String> notified = new ArrayList<>();

        @Implementation
        protected void notifyAppWidgetViewDataChanged(int[] appWidgetIds, int viewId) {
            // Each widget id is stored with the view id as "id:viewId", and the call is not passed
            // on to the parent shadow.
            for (int appWidgetId : appWidgetIds) notified.add(appWidgetId + ":" + viewId);
        }
    }

    private List<List<String>> rows(String widgetType) {
        Intent intent = new Intent(context, WidgetRowsService.class).putExtra(WidgetRowsService.EXTRA_WIDGET_TYPE, widgetType);
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.buildService(WidgetRowsService.class, intent).create().get().onGetViewFactory(intent);
        // onDataSetChanged loads the rows, and getCount is read only after it.
        factory.onDataSetChanged();
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            // Each RemoteViews is applied into a throwaway FrameLayout so that its texts and
            // avatar can be read; a row without an avatar drawable fails the test.
            android.view.View row = factory.getViewAt(i).apply(context, new FrameLayout(context));
            assertNotNull(((ImageView) row.findViewById(R.id.widget_avatar)).getDrawable());
            rows.add(texts(row));
        }
        return rows;
    }

    @Test
    public void theRowsAreThePendingRequestsAndTheLatestAdminSessions() {
        // A request widget is created before the rows of either type are built.
        shadowOf(AppWidgetManager.getInstance(context)).createWidget(RequestWidgetProvider.class, R.layout.requests_widget);
        assertEquals(List.of(List.of("Anna Berg", "PC-ANNA"), List.of("Bo Lund", "PC-BO")), rows("REQUESTS"));
        assertEquals(List.of(List.of("Anna Berg", "PC-ANNA"), List.of("Bo Lund", "PC-BO")), rows("AUDIT_LOG"));
    }

    @Test
    public void enablingSchedulesTheRefreshAlarmThatReloadsTheListAndDisablingCancelsIt() {
        int widget = shadowOf(AppWidgetManager.getInstance(context)).createWidget(AuditLogWidgetProvider.class, R.layout.audit_log_widget);
        AuditLogWidgetProvider provider = new AuditLogWidgetProvider();
        // The ENABLED and DISABLED broadcasts are passed straight to onReceive.
        provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // 15 * 60 * 1000 is 900,000 ms, a repeat every 15 minutes.
        assertEquals(15 * 60 * 1000, alarm.getIntervalMs());

        RecordingAppWidgetManager.notified.clear();
        alarms.fireAlarm(alarm);
        waitFor(() -> true);
        // Firing the alarm must notify exactly once, for the created widget's
        // audit_log_widget_list view.
        assertEquals(List.of(widget + ":" + R.id.audit_log_widget_list), RecordingAppWidgetManager.notified);

        provider.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}
