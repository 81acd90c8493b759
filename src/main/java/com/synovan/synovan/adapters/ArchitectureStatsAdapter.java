/*
 * Lists architecture summaries in a RecyclerView, one row per Summary.Architecture.
 * onCreateViewHolder inflates the view_stats layout, and StatsViewHolder finds its icon and three
 * text views once, so onBindViewHolder only fills them. Binding picks an icon from the row
 * position and formats the client count, current version and latest version into their string
 * resources. The list passed to the constructor is kept as given and read on every count and bind.
 */
package com.synovan.synovan.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovan.synovan.R;
import com.synovan.synovan.models.Summary;

import java.util.List;

public final class ArchitectureStatsAdapter extends RecyclerView.Adapter<ArchitectureStatsAdapter.StatsViewHolder> {
   private List<Summary.Architecture> architectures;

   @Override
   public int getItemCount() {
      return this.architectures.size();
   }

   @Override
   public void onBindViewHolder( final StatsViewHolder holder,  int position) {
      Summary.Architecture item = this.architectures.get(position);
      // Rows 0 to 2 get the Windows, Apple and server icons.
      Integer imageId;
      // The icon follows the row's position, not the item, so the list order decides which
      // platform icon a row shows.
      switch(position) {
      case 0:
         imageId = R.drawable.windows;
         break;
      case 1:
         imageId = R.drawable.apple;
         break;
      case 2:
         imageId = R.drawable.server;
         break;
      default:
         imageId = null;
      }

      Context ctx = holder.getItemView().getContext();
      // For position 3 onward no drawable is set, so the image view keeps whatever it last showed.
      if (imageId != null) {
         holder.getImageView().setImageDrawable(androidx.core.content.ContextCompat.getDrawable(ctx, imageId.intValue()));
      }

      // Each value fills the placeholder of its format string; for example, a count of 12 becomes
      // the sole argument of summary_stats_clients.
      holder.getClientsText().setText(ctx.getString(R.string.summary_stats_clients, new Object[]{item.getCount()}));
      holder.getVersionText().setText(ctx.getString(R.string.summary_stats_version, new Object[]{item.getCurrentVersion()}));
      holder.getLatestText().setText(ctx.getString(R.string.summary_stats_latest, new Object[]{item.getLatestVersion()}));
   }

   @Override
   public StatsViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_stats, parent, false);
      return new StatsViewHolder(view);
   }

   public ArchitectureStatsAdapter(List<Summary.Architecture> values) {
      super();
      this.architectures = values;
   }

   public final class StatsViewHolder extends RecyclerView.ViewHolder {
      private final View itemView;
      private final ImageView imageView;
      private final TextView clientsText;
      private final TextView versionText;
      private final TextView latestText;

      public final TextView getClientsText() {
         return clientsText;
      }

      public final ImageView getImageView() {
         return imageView;
      }

      public final TextView getLatestText() {
         return this.latestText;
      }

      public final View getItemView() {
         return this.itemView;
      }

      public final TextView getVersionText() {
         return this.versionText;
      }

      /**
       * Runs once per inflated row; the four findViewById results are kept in final fields and
       * reused on every bind.
       */
      public StatsViewHolder( View view) {
         super(view);
         this.itemView = view;
         this.imageView = (ImageView)this.itemView.findViewById(R.id.imageView);
         this.clientsText = (TextView)this.itemView.findViewById(R.id.clients_txt);
         this.versionText = (TextView)this.itemView.findViewById(R.id.version_txt);
         this.latestText = (TextView)this.itemView.findViewById(R.id.latest_txt);
      }
   }
}
