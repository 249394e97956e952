/*
 * Binds Shop_Schema rows into shop_item views, putting each row's name and text into two text
 * views. Each whole row becomes a button that opens its link with an ACTION_VIEW intent, started
 * through the context given to the adapter.
 */
package com.almeto.baby;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One row an app: its name and text; a tap opens its link.
 */
public class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ViewHolder> {

    private ArrayList<Shop_Schema> data;
    private Context context;

    public ShopAdapter(ArrayList<Shop_Schema> data, Context context) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // final so the click listener can capture this row's item. Every bind sets a fresh
        // listener, so a recycled view opens the link of the row it now shows, not one it showed
        // before.
        final Shop_Schema shop = data.get(position);
        holder.name.setText(shop.getName());
        holder.text.setText(shop.getText());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link is parsed as stored. startActivity throws ActivityNotFoundException
                // when no app can view it, and it runs on the adapter's context, so that context
                // has to be able to start activities.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(shop.getLink())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView name, text;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            text = itemView.findViewById(R.id.text);
        }
    }
}
