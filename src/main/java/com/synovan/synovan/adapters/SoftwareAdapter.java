/*
 * Lists InventorySoftware entries in the same simple item layout that SimpleItemAdapter uses, and
 * fills all three of its text lines. Each bind shows "name version" as the title, the vendor as
 * the subtitle, and the install date or a fallback text as the second subtitle. The holder caches
 * the three views, so a bind only sets text.
 */
package com.synovan.synovan.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovan.synovan.R;
import com.synovan.synovan.models.InventorySoftware;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public final class SoftwareAdapter extends RecyclerView.Adapter<SoftwareAdapter.SoftwareHolder> {

    /**
     * Locale-default SHORT date style, created once per adapter and used only for install dates.
     */
    private final DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT);

    private final List<InventorySoftware> softwareList;

    public SoftwareAdapter(List<InventorySoftware> software) {
        this.softwareList = software;
    }

    @Override
    public int getItemCount() {
        return this.softwareList.size();
    }

    /**
     * The lint suppression covers the concatenated strings built below, which do not come from
     * resources.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(SoftwareHolder holder, int position) {
        InventorySoftware software = this.softwareList.get(position);

        // Joined with a single space. For example, name "Editor" and version "2.1" give "Editor
        // 2.1"; a null part would show as "null" through string concatenation.
        holder.getTitle().setText(software.getName() + " " + software.getVersion());
        holder.getSubtitle().setText(software.getVendor());
        // A missing install date shows "Unknown install date" instead of being formatted, because
        // DateFormat.format cannot take null.
        holder.getSecondSubtitle().setText(software.getInstallDate() != null ? ("Install date: " + this.dateFormat.format(software.getInstallDate())) : "Unknown install date");
    }

    @Override
    public SoftwareHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_inventory_simple_item, parent, false);
        return new SoftwareHolder(view);
    }

    /**
     * The root is stored, but only the three text views are exposed through getters.
     */
    public final class SoftwareHolder extends RecyclerView.ViewHolder {

        private final View root;

        private final TextView secondSubtitle;

        private final TextView subtitle;

        private final TextView title;

        public SoftwareHolder(View view) {
            super(view);

            this.root = view;

            this.title = view.findViewById(R.id.simple_item_title);

            this.subtitle = view.findViewById(R.id.simple_item_subtitle);

            this.secondSubtitle = view.findViewById(R.id.simple_item_second_subtitle);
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
