/*
 * Lists file scan results in a RecyclerView, one row per MDScanResult showing the engine name and
 * its threat. Rows reuse the fragment_detail layout, with the engine going into detail_title and
 * the threat into detail_value, each view found once per holder. The threat text is colored from
 * the result's FileMDStatus, with colorApproved when no color is available.
 */
package com.synovan.synovan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovan.synovan.R;
import com.synovan.synovan.models.FileMDStatus;
import com.synovan.synovan.models.MDScanResult;

import java.util.List;

public final class MdScanAdapter extends RecyclerView.Adapter<MdScanAdapter.ScanViewHolder> {
   private final List<MDScanResult> results;

   @Override
   public int getItemCount() {
      return this.results.size();
   }

   @Override
   public void onBindViewHolder( final ScanViewHolder holder,  int position) {
      Context context = holder.getItemView().getContext();
      MDScanResult item = this.results.get(position);
      holder.getEngineText().setText(item.getEngine());
      String threatLabel = item.getThreat();
      // A result with no threat is shown with the "clean" label.
      if (threatLabel == null) {
         threatLabel = context.getString(R.string.md_clean);
      }

      holder.getThreatText().setText(threatLabel);
      TextView threatText = holder.getThreatText();
      FileMDStatus status = item.getFileMDStatus();
      Integer colorId;
      int color;
      // Falls back to colorApproved when the status is null or has no color id; for example, a
      // result without a status shows its text in the approved color.
      if (status != null && (colorId = status.getColorId()) != null) {
         color = colorId;
      } else {
         color = R.color.colorApproved;
      }

      // getColor turns the color resource id into the actual color value for this context.
      threatText.setTextColor(androidx.core.content.ContextCompat.getColor(context, color));
   }

   @Override
   public ScanViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_detail, parent, false);
      return new ScanViewHolder(view);
   }

   /**
    * The list is stored as given and read on each count and bind.
    */
   public MdScanAdapter(List<MDScanResult> results) {
      super();
      this.results = results;
   }

   public final class ScanViewHolder extends RecyclerView.ViewHolder {
      private final View itemView;
      private final TextView engineText;
      private final TextView threatText;

      public final TextView getEngineText() {
         return this.engineText;
      }

      public final TextView getThreatText() {
         return this.threatText;
      }

      public final View getItemView() {
         return this.itemView;
      }

      public ScanViewHolder( View view) {
         super(view);
         this.itemView = view;
         this.engineText = (TextView)this.itemView.findViewById(R.id.detail_title);
         this.threatText = (TextView)this.itemView.findViewById(R.id.detail_value);
      }
   }
}
