/*
 * Signs in as the admin, opens the summary section and checks each of its parts against the sample
 * data in one test. It checks the stats list with one icon per architecture row and the news list.
 * It checks the recent software list, whose rows open DetailsActivity, and the axis labels of the
 * installs chart.
 */
package com.synovan.synovan.fragments;

import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.synovan.synovan.AppTest;
import com.synovan.synovan.R;
import com.synovan.synovan.activities.DetailsActivity;
import com.synovan.synovan.activities.MainActivity;
import com.synovan.synovan.activities.MainActivityTest;

import org.junit.Test;

import java.text.DateFormat;
import java.util.GregorianCalendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SummaryFragmentTest extends AppTest {

    @Test
    public void showsTheArchitecturesNewsRecentSoftwareAndTheInstallsChart() {
        signIn(ADMIN, "it.admin@example.com");
        MainActivity main = MainActivityTest.openSection(R.id.nav_summary);

        RecyclerView stats = loaded(main.findViewById(R.id.stats_list));
        // The stats rows are expected in Windows, Apple, server order, and each icon is checked by
        // the drawable resource it was created from.
        int[] icons = {R.drawable.windows, R.drawable.apple, R.drawable.server};
        for (int i = 0; i < icons.length; i++) {
            ImageView icon = stats.getChildAt(i).findViewById(R.id.imageView);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertEquals(List.of("Clients: 120", "Current version: 2.3.1", "Latest version: 2.3.2"), texts(stats.getChildAt(0)));

        List<String> news = texts(loaded(main.findViewById(R.id.news_list)));
        // The first news text must end with the version title and the second must start with its
        // body; the message shows the whole list on failure.
        assertTrue(news.toString(), news.get(0).endsWith(": Version 2.3.2") && news.get(1).startsWith("Faster approvals."));

        RecyclerView software = loaded(main.findViewById(R.id.recent_software_list));
        assertEquals(List.of("Notepad++", "Anna Berg"), texts(software.getChildAt(0)).subList(0, 2));
        software.getChildAt(0).performClick();
        // Clicking the first software row must start DetailsActivity with that entry's audit log
        // id, L1.
        Intent details = nextStarted(main);
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("L1", details.getStringExtra("audit_log_id"));

        // Two installs on 11 December and one on the 16th: dates along x, whole counts up y.
        LineChart chart = main.findViewById(R.id.chart);
        DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
        // GregorianCalendar counts months from zero, so 11 is December, and the expected labels
        // are built with the same short date format.
        assertEquals(dateFormat.format(new GregorianCalendar(2026, 11, 11).getTime()), chart.getXAxis().getFormattedLabel(0));
        assertEquals(dateFormat.format(new GregorianCalendar(2026, 11, 16).getTime()), chart.getXAxis().getFormattedLabel(1));
        // With a highest count of 2, the y axis gets the entries 0, 1 and 2, and each must be
        // labelled as a whole number.
        assertEquals(List.of("0", "1", "2"), List.of(chart.getAxisLeft().getFormattedLabel(0), chart.getAxisLeft().getFormattedLabel(1),
                chart.getAxisLeft().getFormattedLabel(2)));
    }
}
