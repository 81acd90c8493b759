/*
 * Shows HeaderItem entries as title-only rows using the fragment_inventory_simple_item layout,
 * which also contains two subtitle views. onBindViewHolder styles each row from the item's
 * selectable flag and hides both subtitles on every bind. The holder keeps the root and the three
 * text views, and binding reads the root's Context to resolve colors.
 */
package com.synovan.synovan.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.synovan.synovan.R;

import java.util.List;

public final class SimpleItemAdapter extends RecyclerView.Adapter<SimpleItemAdapter.SimpleItemHolder> {

    private final List<HeaderItem> items;

    public SimpleItemAdapter(List<HeaderItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SimpleItemHolder holder, int position) {
        HeaderItem item = items.get(position);

        Context context = holder.getRoot().getContext();

        holder.getTitle().setText(item.getTitle());
        // Selectable items get centered text in the approved color and no background. Other items
        // get start-aligned white text over list_background. Every branch sets gravity, color and
        // background, so a recycled row never keeps the styling of a previous item.
        holder.getTitle().setGravity(item.getSelectable() ? Gravity.CENTER : Gravity.START);
        holder.getTitle().setTextColor(ContextCompat.getColor(context, item.getSelectable() ? R.color.colorApproved : R.color.colorWhite));
        // Passing 0 to setBackgroundResource removes any background from the row.
        if (item.getSelectable())
            holder.getRoot().setBackgroundResource(0);
        else
            holder.getRoot().setBackgroundResource(R.drawable.list_background);

        // Hidden on every bind because HeaderItem supplies only a title. SoftwareAdapter inflates
        // the same layout and fills these views, so they must not be assumed hidden by the layout
        // itself.
        holder.getSubtitle().setVisibility(View.GONE);
        holder.getSecondSubtitle().setVisibility(View.GONE);
    }

    @Override
    public SimpleItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_inventory_simple_item, parent, false);
        return new SimpleItemHolder(view);
    }

    /**
     * Holds the row root and its three TextViews, each looked up by id once per inflated view.
     */
    public final class SimpleItemHolder extends RecyclerView.ViewHolder {

        private final TextView secondSubtitle;

        private final TextView subtitle;

        private final View root;

        private final TextView title;

        public SimpleItemHolder(View view) {
            super(view);

            this.root = view;

            this.title = view.findViewById(R.id.simple_item_title);

            this.subtitle = view.findViewById(R.id.simple_item_subtitle);

            this.secondSubtitle = view.findViewById(R.id.simple_item_second_subtitle);
        }

        public final View getRoot() {
            return this.root;
        }

        public final TextView getSecondSubtitle() {
            return this.secondSubtitle;
        }

        public final TextView getSubtitle() {
            return this.subtitle;
        }

        public final TextView getTitle() {
            return this.title;
        }
    }
}
