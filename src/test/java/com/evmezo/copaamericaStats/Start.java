package com.evmezo.copaamericaStats;

import com.evmezo.copaamericaStats.Activities.AppDriver;
import com.evmezo.copaamericaStats.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, Robolectric being its host: launches the launcher activity, lets the
 * splash hand over, waits for the data loaders, and prints the Information tab's first screen.
 * Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        MainActivity main = AppDriver.start();
        for (String row : AppDriver.rows(AppDriver.list(main))) {
            System.out.println(row);
        }
    }
}
