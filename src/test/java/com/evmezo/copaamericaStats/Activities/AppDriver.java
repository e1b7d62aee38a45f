package com.evmezo.copaamericaStats.Activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evmezo.copaamericaStats.model.StatFile;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Drives the app under Robolectric as Android would: starts the manifest's launcher activity,
 * lets its splash hand over, waits for the data loaders, and reads and taps what the screens show.
 */
public final class AppDriver {
    private static Intent mainIntent;
    /** The running MainActivity's lifecycle. */
    public static ActivityController<? extends Activity> controller;

    /** The splash screen of the last launch. */
    public static Activity splash;

    /**
     * Launches the manifest's launcher activity as Android does on a cold start: it shows the
     * splash, which relaunches the activity with its own intent.
     */
    public static MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        MainActivity.initialized = false;
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        mainIntent = shadowOf(splash).getNextStartedActivity();
        return start();
    }

    /** Starts the app: launches it the first time, then starts the relaunched activity again. */
    public static MainActivity start() throws Exception {
        if (mainIntent == null) return launch();
        Arrays.fill(MainActivity.settings.fileFlags, false);
        controller = Robolectric.buildActivity(activityClass(mainIntent), mainIntent).setup();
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
    public static ListView list(Activity activity) throws InterruptedException {
        View content = activity.findViewById(com.evmezo.worldChampionshipStatsUltimate.R.id.realtabcontent);
        waitFor(() -> findList(content) != null);
        return findList(content);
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

    /** The first row whose text starts with the given text. */
    public static int find(ListView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith(text)) return i;
        }
        throw new AssertionError("no row with " + text + " in " + rows);
    }

    /**
     * Taps a view that opens the selector, picks the row showing the text there, and comes back
     * to the app as Android would: the app pauses while the selector shows, then resumes.
     */
    public static void choose(View opener, String text) throws Exception {
        Activity main = controller.get();
        tap(opener);
        Intent intent = shadowOf(main).getNextStartedActivity();
        controller.pause().stop();
        ActivityController<? extends Activity> selector = Robolectric.buildActivity(activityClass(intent), intent).setup();
        ListView list = selector.get().findViewById(com.evmezo.worldChampionshipStatsUltimate.R.id.listViewSelector);
        tap(row(list, rows(list).indexOf(text)).findViewById(com.evmezo.worldChampionshipStatsUltimate.R.id.row_selector__name));
        selector.pause().stop().destroy();
        controller.restart().start().resume();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view with the id in the first row of the tab's list that starts with the text. */
    public static void tapRow(Activity activity, String text, int id) throws InterruptedException {
        ListView list = list(activity);
        tap(row(list, find(list, text)).findViewById(id));
    }

    /** Taps a tab's indicator, as the user does. */
    public static void tapTab(MainActivity main, int index) {
        tap(main.tabHost.getTabWidget().getChildTabViewAt(index));
    }

    /** Presses back. */
    public static void back(MainActivity main) {
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    /** The rows of the selector that the intent opens. */
    public static List<String> selectorRows(Intent intent) throws Exception {
        Activity selector = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        return rows(selector.findViewById(com.evmezo.worldChampionshipStatsUltimate.R.id.listViewSelector));
    }

    /** Taps a view, then lets the main looper run what it posted. */
    public static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
