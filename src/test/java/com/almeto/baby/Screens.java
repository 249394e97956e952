package com.almeto.baby;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app as a user does and reads what its screens show.
 */
class Screens {

    /** Runs what is posted to the main thread: the ad stand-ins' answers among it. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start and resume and makes the activity visible. idle then delivers
        // what they posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each started activity can be taken only
        // once.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("not started: " + type.getSimpleName() + ", but " + intent);
        }
        return start(type, intent);
    }

    /** The list of the page that the activity's pager shows, or null when that list is hidden. */
    static RecyclerView shownList(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // instantiateItem gives the fragment that the pager holds for its current position.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        RecyclerView rv = page.getView().findViewById(R.id.rv);
        // A hidden list returns null, so names gives an empty list for it.
        return rv.getVisibility() == RecyclerView.VISIBLE ? rv : null;
    }

    static List<String> names(Activity activity) {
        return names(shownList(activity));
    }

    /** The text of every row's "name" view, each row bound as the list binds it; none when rv is null. */
    static List<String> names(RecyclerView rv) {
        List<String> names = new ArrayList<>();
        if (rv != null) {
            RecyclerView.Adapter adapter = rv.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Rows of any other view type are skipped.
                if (adapter.getItemViewType(i) == AdapterNameList.item) {
                    // A fresh holder for each row binds every position, not only the rows laid out
                    // on screen.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, AdapterNameList.item);
                    adapter.bindViewHolder(holder, i);
                    names.add(((TextView) holder.itemView.findViewById(R.id.name)).getText().toString());
                }
            }
        }
        return names;
    }
}
