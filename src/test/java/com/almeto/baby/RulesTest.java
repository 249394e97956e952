/*
 * Robolectric tests of the rules the user-facing jobs rest on: the gender and premium filters of
 * getDataByFirst, where the adapter places ad rows, how the "removed" flag skips the videos, what
 * each ad failure shows, and how a page hides its list when nothing matches. Each test gets its
 * own MainActivity and the shared "baby" preferences. namesOf reads a cursor and shownDialog reads
 * the latest dialog, each into one string for comparison.
 */
package com.almeto.baby;

import static com.almeto.baby.JobsTest.tapTab;
import static com.almeto.baby.Screens.idle;
import static com.almeto.baby.Screens.names;
import static com.almeto.baby.Screens.shownList;
import static com.almeto.baby.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules and branches that the jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    MainActivity main = start(MainActivity.class, null);
    SharedPreferences prefs = main.getSharedPreferences("baby", Context.MODE_PRIVATE);

    String namesOf(int gender, String msg) {
        List<String> names = new ArrayList<>();
        // Reads letter A straight from the database, without the page's religion and search
        // filters, so all eight free A names come back when gender is 0.
        Cursor data = new MyDatabase(main).getDataByFirst("A", gender, msg);
        // The cursor starts before its first row, so moveToNext visits each row once; column 1 is
        // the name.
        while (data.moveToNext()) {
            names.add(data.getString(1));
        }
        return names.toString();
    }

    static String shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage();
    }

    @Test
    public void getDataByFirstFiltersGenderAndPremium() {
        assertEquals("[Aarav, Arjun, Aditi, Ananya, Ambar, Amrit, Aisha, Adam]", namesOf(0, "free"));
        assertEquals("[Aarav, Arjun, Adam]", namesOf(1, "free"));
        assertEquals("[Aditi, Ananya, Aisha]", namesOf(2, "free"));
        assertEquals("[Ambar, Amrit]", namesOf(3, "free"));
        assertEquals("[Advait, Aaradhya, Anshu]", namesOf(0, "premium"));
        assertEquals("[Anshu]", namesOf(3, "premium"));
        // A gender code outside 0 to 3, here 4, gets null rather than an empty cursor.
        assertNull(new MyDatabase(main).getDataByFirst("A", 4, "free"));
    }

    @Test
    public void adRowsTakeEveryThirtiethRowAndHideNoName() {
        ArrayList<Name_Schema> data = new ArrayList<>();
        List<String> all = new ArrayList<>();
        // 61 rows cover positions 0 to 60, so the checked positions 30 and 60 fall on thirtieth
        // rows.
        for (int i = 0; i < 61; i++) {
            data.add(new Name_Schema("" + i, "Name " + i, "", "Hindu", "", "Boy", 0));
            all.add("Name " + i);
        }
        RecyclerView rv = new RecyclerView(main);
        rv.setLayoutManager(new LinearLayoutManager(main));
        rv.setAdapter(new AdapterNameList(data, main));
        int[] positions = {0, 1, 30, 60};
        // With removed unset, positions 30 and 60 get types 1 and 3; "no" gives 1 at both, and
        // "yes" gives no other type. All 61 names are still listed in every case, so ad rows are
        // added beside the names, not put in place of them.
        String[] expected = {"[0, 0, 1, 3]", "[0, 0, 0, 0]", "[0, 0, 1, 1]"};
        String[] removed = {null, "yes", "no"};
        for (int r = 0; r < removed.length; r++) {
            // Only the preference changes between rounds, on the same adapter, so getItemViewType
            // reads "removed" each time it is called.
            prefs.edit().putString("removed", removed[r]).apply();
            List<Integer> types = new ArrayList<>();
            for (int position : positions) {
                types.add(rv.getAdapter().getItemViewType(position));
            }
            assertEquals("removed = " + removed[r], expected[r], types.toString());
            assertEquals("removed = " + removed[r], all, names(rv));
        }
    }

    @Test
    public void removedAdsOpenAtOnce() {
        // With removed "yes" a tab tap moves the pager without idle, and showRewarded starts
        // Shortlisted at once.
        prefs.edit().putString("removed", "yes").apply();
        tapTab(main, 2);
        assertEquals(2, main.viewPager.getCurrentItem());
        new RewardedAction(main, "shortlisted").showRewarded();
        assertEquals(Shortlisted.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aVideoClosedBeforeItsEndAsksToWatchAgain() {
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        RewardedAction action = new RewardedAction(main, "tabs");
        // The listener methods are called directly, as the ad would call them. A close before the
        // reward shows the watch-again dialog; its button tries again, and after idle the pager
        // reaches tab 3.
        action.showRewardedTabs(main.viewPager, tabs.getTabAt(3));
        action.onRewardedVideoAdClosed();
        assertEquals("Opps !!! / Please, watch video till end.", shownDialog());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(3, main.viewPager.getCurrentItem());
    }

    @Test
    public void aFailedVideoLoadAsksToWatch() {
        RewardedAction action = new RewardedAction(main, "shop");
        // The same failure code shows different dialogs: RewardedAction asks for internet or the
        // ad-free version, while PremiumRewards asks only for internet.
        action.showRewarded();
        action.onRewardedVideoAdFailedToLoad(3);
        assertEquals("Opps !!! / Please, start your internet and watch reward video ad. To use app without watching ads. You can purchase ads free version.", shownDialog());

        PremiumRewards premium = start(PremiumRewards.class, null);
        premium.show(null);
        premium.onRewardedVideoAdFailedToLoad(3);
        assertEquals("Opps !! / Please, check your internet connection.", shownDialog());
    }

    @Test
    public void theOpeningVideoFallsBackToAnInterstitial() {
        // A failed load of the opening video shows an interstitial instead, seen as adsFbFull,
        // read with default 1, reaching 2.
        new Rewarded(main).onRewardedVideoAdFailedToLoad(3);
        idle();
        assertEquals(2, SharedPrefsHelper.get("adsFbFull", 1));
    }

    @Test
    public void noMatchHidesTheList() {
        // A search with no match hides the list, so shownList gives null; clearing the search
        // brings back the six default names. Religion item 9 matches no A name either and hides
        // the list again.
        View page = (View) shownList(main).getParent();
        ((AutoCompleteTextView) page.findViewById(R.id.editText)).setText("xyz");
        assertNull(shownList(main));
        ((AutoCompleteTextView) page.findViewById(R.id.editText)).setText("");
        assertEquals(6, names(main).size());

        page.findViewById(R.id.setReligion).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(9);
        assertNull(shownList(main));
    }
}
