package com.almeto.baby;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads what a screen shows: the names in the shown RecyclerView rows.
 */
class Screens {

    static RecyclerView shownList(Activity activity, int id) {
        return shownList(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView shownList(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = shownList(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The names of every name row of the shown list, each bound as the list binds it.
     */
    static List<String> names(Activity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView rv = shownList(activity, R.id.rv);
        if (rv != null) {
            RecyclerView.Adapter adapter = rv.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                if (adapter.getItemViewType(i) == AdapterNameList.item) {
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, AdapterNameList.item);
                    adapter.bindViewHolder(holder, i);
                    names.add(((TextView) holder.itemView.findViewById(R.id.name)).getText().toString());
                }
            }
        }
        return names;
    }
}
