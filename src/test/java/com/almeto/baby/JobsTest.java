/*
 * Robolectric tests that drive the app from MainActivity as a user would, one feature each: the
 * first letter's list, tab moves, the gender, religion and search filters, the detail dialog and
 * its shares, favourites, and the shortlist, rashi, shop and premium screens, plus the opening
 * video. Each test gets a fresh MainActivity from Screens.start and reads the same "baby"
 * preferences as the app. Checks that depend on an ad's answer run idle first, because those
 * answers are posted to the main thread.
 */
package com.almeto.baby;

import static com.almeto.baby.Screens.idle;
import static com.almeto.baby.Screens.names;
import static com.almeto.baby.Screens.next;
import static com.almeto.baby.Screens.shownList;
import static com.almeto.baby.Screens.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * One test a job of the app, each driven from MainActivity as a user drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * The six free A names as the page shows them by default. getDataByFirst alone also returns
     * Aisha and Adam, which the page's default religion filter leaves out.
     */
    static final String FREE_HINDU_A = "[Aarav, Arjun, Aditi, Ananya, Ambar, Amrit]";

    /**
     * Field initialisers run again for each test, so every test starts with its own activity,
     * already set up and idled.
     */
    MainActivity main = start(MainActivity.class, null);
    SharedPreferences prefs = main.getSharedPreferences("baby", Context.MODE_PRIVATE);

    /**
     * A click on the tab's view, as a tap makes, fires MainActivity's tab listener; the pager
     * moves only once idle runs.
     */
    static void tapTab(MainActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(position).view.performClick();
    }

    /**
     * The first laid-out row, which in the default list is Aarav's.
     */
    static View firstRow(MainActivity activity) {
        return shownList(activity).getChildAt(0);
    }

    static void watchVideos(PremiumRewards premium, int videos) {
        // Takes the third child of the point text's parent as the reward button, so the layout
        // must keep that order. After each press, idle lets that video's reward be counted before
        // the next press.
        View button = ((ViewGroup) premium.findViewById(R.id.point).getParent()).getChildAt(2);
        for (int i = 0; i < videos; i++) {
            button.performClick();
            idle();
        }
    }

    @Test
    public void browseListsTheFreeNamesOfTheFirstLetter() {
        assertEquals(FREE_HINDU_A, names(main).toString());
    }

    @Test
    public void tappingALetterShowsItAfterTheVideo() {
        tapTab(main, 1);
        // The tap alone leaves the pager on A; only the answer that idle runs moves it to B.
        assertEquals(0, main.viewPager.getCurrentItem());
        idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(names(main).contains("Bhuvan"));
        // the page after B, C (position 2), is built beside it and shows an interstitial
        assertEquals(2, SharedPrefsHelper.get("adsFbFull", 1));
    }

    @Test
    public void genderNarrowsTheLists() {
        // clickMenuItem goes through onOptionsItemSelected, which stores gender 1 and rebuilds the
        // pages; idle lets the new page bind.
        shadowOf(main).clickMenuItem(R.id.boy);
        idle();
        assertEquals(1, prefs.getInt("gender", 0));
        assertEquals("[Aarav, Arjun]", names(main).toString());
    }

    @Test
    public void religionNarrowsTheList() {
        // The list's parent is the page view that also holds the religion button and the search
        // field.
        View page = (View) shownList(main).getParent();
        page.findViewById(R.id.setReligion).performClick();
        // Choosing item 4 of the religion dialog stores indexReligion 4, shows "Islam" and leaves
        // only Aisha.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        idle();
        assertEquals(4, prefs.getInt("indexReligion", 0));
        assertEquals("Islam", ((TextView) page.findViewById(R.id.religionText)).getText().toString());
        assertEquals("[Aisha]", names(main).toString());
    }

    @Test
    public void searchNarrowsTheList() {
        AutoCompleteTextView search = ((View) shownList(main).getParent()).findViewById(R.id.editText);
        // The list keeps the three names containing "ar" in either case, while the suggestions
        // hold only Arjun, the one among them that begins with it.
        search.setText("ar");
        idle();
        assertEquals("[Aarav, Arjun, Ambar]", names(main).toString());
        assertEquals(1, search.getAdapter().getCount());
        assertEquals("Arjun", search.getAdapter().getItem(0));
    }

    @Test
    public void aRowOpensItsDetailsToShare() {
        // Opens Aarav's detail dialog; its meaning and origin views are read from the latest
        // dialog.
        firstRow(main).performClick();
        idle();
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Peaceful, calm", ((TextView) box.findViewById(R.id.meaning)).getText().toString());
        assertEquals("Sanskrit", ((TextView) box.findViewById(R.id.origin)).getText().toString());

        // The text share starts a chooser, whose wrapped intent carries the name and then the
        // meaning.
        box.findViewById(R.id.shareText).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).startsWith("Name : Aarav\n\nMeaning : Peaceful, calm"));

        // The first image press only asks for storage permission. Once it is granted, a second
        // press sends a JPEG through EXTRA_STREAM.
        box.findViewById(R.id.shareImg).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        box.findViewById(R.id.shareImg).performClick();
        Intent image = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", image.getType());
        assertTrue(image.getParcelableExtra(Intent.EXTRA_STREAM) != null);
    }

    @Test
    public void theHeartTogglesTheFavourite() {
        ImageView heart = firstRow(main).findViewById(R.id.like);
        // The first press adds Aarav, whom getFav returns with the name in column 1; the second
        // press removes him, leaving zero favourites.
        heart.performClick();
        assertEquals("Added To The Favourite!", ShadowToast.getTextOfLatestToast());
        Cursor fav = new MyDatabase(main).getFav();
        assertTrue(fav.moveToFirst());
        assertEquals("Aarav", fav.getString(1));
        heart.performClick();
        assertEquals(0, new MyDatabase(main).getFav().getCount());
    }

    @Test
    public void shortlistedListsTheFavouritesAfterTheVideo() {
        firstRow(main).findViewById(R.id.like).performClick();
        // Nothing is started by the menu press alone; Shortlisted opens only after idle runs the
        // ad answer.
        shadowOf(main).clickMenuItem(R.id.shortlisted);
        assertNull(shadowOf(main).peekNextStartedActivity());
        idle();
        Shortlisted shortlisted = next(main, Shortlisted.class);
        assertEquals("[Aarav]", names((RecyclerView) shortlisted.findViewById(R.id.rv)).toString());
    }

    @Test
    public void rashiListsTwelveRashisInBothLanguages() {
        shadowOf(main).clickMenuItem(R.id.rashi);
        idle();
        Rashi rashi = next(main, Rashi.class);
        // Twelve rows, with the English page first and Mesh at the top.
        assertEquals(12, names(rashi).size());
        assertEquals("Mesh", names(rashi).get(0));
        RecyclerView rows = shownList(rashi);
        assertTrue(((ImageView) rows.getChildAt(0).findViewById(R.id.icon)).getDrawable() != null);
        TabLayout tabs = rashi.findViewById(R.id.tabLayout);
        // Unlike MainActivity, Rashi wires its tabs to the pager, so this tap shows the Hindi
        // page.
        tabs.getTabAt(1).view.performClick();
        idle();
        assertEquals("मेष", names(rashi).get(0));
    }

    @Test
    public void otherAppsListsTheShopAndOpensALink() {
        shadowOf(main).clickMenuItem(R.id.shop);
        idle();
        Shop shop = next(main, Shop.class);
        RecyclerView rows = shop.findViewById(R.id.shopRV);
        assertEquals("[Pregnancy Tracker, Baby Photo Editor, Lullabies]", names(rows).toString());
        // The row's click starts an ACTION_VIEW intent for its link; the home item then finishes
        // Shop.
        rows.getChildAt(0).performClick();
        Intent link = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/pregnancy-tracker", link.getDataString());
        shadowOf(shop).clickMenuItem(android.R.id.home);
        assertTrue(shop.isFinishing());
    }

    @Test
    public void threeVideosUnlockPremium() {
        // Opened directly rather than from the menu. Two videos show a count of 2 and leave
        // purchased unset; the third sets it to "yes" and shows msg.
        PremiumRewards premium = start(PremiumRewards.class, null);
        TextView msg = premium.findViewById(R.id.msg);
        watchVideos(premium, 2);
        assertEquals("2", ((TextView) premium.findViewById(R.id.point)).getText().toString());
        assertEquals(View.GONE, msg.getVisibility());
        assertNull(prefs.getString("purchased", null));
        watchVideos(premium, 1);
        assertEquals(View.VISIBLE, msg.getVisibility());
        assertEquals("yes", prefs.getString("purchased", null));
    }

    @Test
    public void premiumNamesOpenOnlyOnceUnlocked() {
        // While purchased is unset, the premium item opens PremiumRewards. After three videos the
        // same item finds "yes" and opens a second MainActivity listing the premium names.
        shadowOf(main).clickMenuItem(R.id.premium);
        PremiumRewards premium = next(main, PremiumRewards.class);
        watchVideos(premium, 3);
        shadowOf(main).clickMenuItem(R.id.premium);
        MainActivity premiumNames = next(main, MainActivity.class);
        assertEquals("[Advait, Aaradhya, Anshu]", names(premiumNames).toString());
    }

    @Test
    public void firstStartPlaysAVideoAndARecreateDoesNot() {
        // An array so the anonymous listener can set it. It records only whether a video load was
        // answered.
        boolean[] loaded = new boolean[1];
        RewardedVideoAdListener recorder = new RewardedVideoAdListener() {
            public void onRewardedVideoAdLoaded() { loaded[0] = true; }
            public void onRewardedVideoAdOpened() { }
            public void onRewardedVideoStarted() { }
            public void onRewardedVideoAdClosed() { }
            public void onRewarded(RewardItem rewardItem) { }
            public void onRewardedVideoAdLeftApplication() { }
            public void onRewardedVideoAdFailedToLoad(int i) { }
            public void onRewardedVideoCompleted() { }
        };
        // create alone leaves the stand-in's answer to the opening video's load pending
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).create();
        // The recorder is set after create and before idle, so it receives the load answer that
        // idle delivers.
        MobileAds.getRewardedVideoAdInstance(main).setRewardedVideoAdListener(recorder);
        idle();
        assertTrue(loaded[0]);
        loaded[0] = false;
        Bundle state = new Bundle();
        // The saved state makes the second create's bundle non-null, so onCreate skips the opening
        // video and no load is answered.
        first.saveInstanceState(state);
        Robolectric.buildActivity(MainActivity.class).create(state);
        MobileAds.getRewardedVideoAdInstance(main).setRewardedVideoAdListener(recorder);
        idle();
        assertFalse(loaded[0]);
    }
}
