/*
 * Binds a list of Rashi_Schema rows into rashi_item views for a RecyclerView. Each row's name and
 * character fill two text views, and its path is looked up at bind time as a drawable in the app's
 * own package. The list and the context are held as given, and every read goes straight to that
 * list.
 */
package com.almeto.baby;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row a rashi: its name, its letters and the drawable named by its path.
 */
public class AdapterRashi extends RecyclerView.Adapter<AdapterRashi.ViewHolder> {

    /**
     * Not copied: getItemCount and onBindViewHolder index this same list, so position n always
     * shows the nth element the caller passed in.
     */
    private ArrayList<Rashi_Schema> data;
    private Context context;

    public AdapterRashi(ArrayList<Rashi_Schema> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so that the row's layout params are built for it.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rashi_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Rashi_Schema rashi = data.get(position);
        holder.name.setText(rashi.getName());
        holder.character.setText(rashi.getCharacter());
        // getIdentifier finds the drawable by the name held in path. A path that names no drawable
        // yields 0, which names no resource, so the row gets no icon.
        holder.icon.setImageResource(context.getResources().getIdentifier(rashi.getPath(), "drawable", context.getPackageName()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, character;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            character = itemView.findViewById(R.id.character);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
