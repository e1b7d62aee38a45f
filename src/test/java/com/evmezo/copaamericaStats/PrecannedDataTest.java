/*
 * Runs the stats exporter over a newly built model, helper and stats bundle, then compares each
 * asset it writes byte for byte with the copy under src/main/assets. Both tests set the static
 * MainActivity.settings before they build AppConfig. The second test passes a folder that does not
 * exist and checks that exportAll wraps the failure to open a file in a RuntimeException whose
 * cause is a FileNotFoundException.
 */
package com.evmezo.copaamericaStats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.evmezo.copaamericaStats.Activities.MainActivity;
import com.evmezo.copaamericaStats.helpers.StatsHelper;
import com.evmezo.copaamericaStats.model.AppConfig;
import com.evmezo.copaamericaStats.model.DefaultSettings;
import com.evmezo.copaamericaStats.model.data.StatFlags;
import com.evmezo.copaamericaStats.storage.CountryStatMatrix;
import com.evmezo.copaamericaStats.storage.HeadToHeadCache;
import com.evmezo.copaamericaStats.storage.StatRankings;
import com.evmezo.copaamericaStats.storage.StatsBundle;
import com.evmezo.copaamericaStats.storage.StatsExporter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

/**
 * The assets that MainActivity loads are what StatsExporter writes from the match data. With
 * -Dprecanned.write=true this writes them into src/main/assets instead of checking them.
 */
@RunWith(RobolectricTestRunner.class)
public class PrecannedDataTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void shippedFilesEqualAFreshExport() throws Exception {
        File assets = new File("src/main/assets");
        // With precanned.write set, dir and assets are the same folder, so the loop below compares
        // each freshly written file with itself and passes; without it, the export goes to this
        // test's temporary folder.
        File dir = Boolean.getBoolean("precanned.write") ? assets : temp.getRoot();
        MainActivity.settings = new DefaultSettings();
        StatFlags statFlags = new StatFlags();
        AppConfig statsModel = new AppConfig(statFlags);
        // This bundle gets all three caches, unlike the failure test, which passes a bare
        // StatsBundle.
        StatsBundle cacheHolder = new StatsBundle();
        cacheHolder.countryMatrix = new CountryStatMatrix();
        cacheHolder.statTables = new StatRankings();
        cacheHolder.headToHeadCaches = new HeadToHeadCache();
        new StatsExporter(statsModel, statFlags, new StatsHelper(statsModel, statFlags), cacheHolder).exportAll(dir);
        // A file that the export did not write makes Files.readAllBytes throw, so the test errors
        // out instead of failing the assertion.
        for (String name : new String[] {"BNcS.dat", "BNcR.dat", "BNcH.dat"}) {
            assertArrayEquals(name, Files.readAllBytes(new File(dir, name).toPath()), Files.readAllBytes(new File(assets, name).toPath()));
        }
    }

    @Test
    public void anExportThatCannotOpenItsFileFailsWithTheCause() {
        MainActivity.settings = new DefaultSettings();
        StatFlags statFlags = new StatFlags();
        AppConfig statsModel = new AppConfig(statFlags);
        StatsExporter exporter = new StatsExporter(statsModel, statFlags, new StatsHelper(statsModel, statFlags), new StatsBundle());
        // "missing" is never created under the temporary root, so the first file the export opens
        // inside it cannot be opened.
        RuntimeException failure = assertThrows(RuntimeException.class, () -> exporter.exportAll(new File(temp.getRoot(), "missing")));
        assertTrue(failure.getCause() instanceof FileNotFoundException);
    }
}
