package com.evmezo.copaamericaStats;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.model.StatFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as Android would: starts the manifest's launcher activity,
 * lets its splash hand over, waits for the data loaders, and reads and taps what the screens show.
 */
public final class AppDriver {
    private static Intent mainIntent;

    /**
     * Launches the launcher activity; the first time, through the splash and its relaunch.
     */
    public static MainActivity start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (mainIntent == null) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
            waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
            mainIntent = shadowOf(splash).getNextStartedActivity();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(mainIntent), mainIntent).setup();
        waitFor(() -> MainActivity.settings.fileFlags[StatFile.COUNTRY_STATS.ordinal()]
                && MainActivity.settings.fileFlags[StatFile.COUNTRY_RECORDS.ordinal()]
                && MainActivity.settings.fileFlags[StatFile.COUNTRY_H2H.ordinal()]);
        return (MainActivity) controller.get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /** Idles the main looper until the condition holds, for at most 20 seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** The list that the current tab shows. */
    public static ListView list(Activity activity) {
        ShadowLooper.idleMainLooper();
        return findList(activity.findViewById(com.evmezo.worldChampionshipStatsUltimate.R.id.realtabcontent));
    }

    private static ListView findList(View view) {
        if (view instanceof ListView && view.isShown()) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Each row of the list as the text its views show, in order. */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            rows.add(text(adapter.getView(i, null, list)));
        }
        return rows;
    }

    /** The row's view, built as the list builds it. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The texts of the visible TextViews under the view, joined by " | ". */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t.length() > 0) out.append(out.length() > 0 ? " | " : "").append(t);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first row whose text contains the given text. */
    public static int find(ListView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) return i;
        }
        throw new AssertionError("no row with " + text + " in " + rows);
    }

    /** Taps a view, then lets the main looper run what it posted. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
