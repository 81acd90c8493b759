/*
 * Shows a list of Summary.News entries in a RecyclerView, one inflated view_news row per entry.
 * onCreateViewHolder inflates the row and makes its body links clickable once per view.
 * onBindViewHolder fills the header with the short local date and the title, and renders the body
 * as HTML. The list given to the constructor is read on every count and bind, so it must not be
 * null.
 */
package com.synovan.synovan.adapters;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.synovan.synovan.R;
import com.synovan.synovan.models.Summary;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;

public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsHolder> {

    /**
     * Locale-default SHORT style, created once per adapter and joined to the title on each bind as
     * "date: header".
     */
    private final DateFormat dateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT);

    private List<Summary.News> newsItems;

    public NewsAdapter(List<Summary.News> items) {
        this.newsItems = items;
    }

    @Override
    public int getItemCount() {
        return this.newsItems.size();
    }

    @Override
    public void onBindViewHolder(NewsHolder holder, int position) {
        Summary.News news = this.newsItems.get(position);

        holder.getHeader().setText(dateFormat.format(news.getDate()) + ": " + news.getHeader());

        String newsBody = news.getBody();
        // The fromHtml overload that takes flags exists from Android N (API 24), so older versions
        // fall back to the single-argument form. Compact mode separates block elements with single
        // line breaks.
        holder.getBody().setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(newsBody, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(newsBody));
    }

    @Override
    public NewsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_news, parent, false);

        TextView bodyView = view.findViewById(R.id.news_body);
        // Set when the row is created rather than on bind, so every recycled row keeps it; without
        // it, links in the HTML body are shown but do not respond to taps.
        bodyView.setMovementMethod(LinkMovementMethod.getInstance());

        return new NewsHolder(view);
    }

    /**
     * Looks up the header and body TextViews once per inflated row, so binding does not search the
     * view tree each time.
     */
    public final class NewsHolder extends RecyclerView.ViewHolder {

        private final TextView body;

        private final TextView header;

        private final View root;

        public NewsHolder(View view) {
            super(view);

            this.root = view;

            this.header = view.findViewById(R.id.news_header);

            this.body = view.findViewById(R.id.news_body);
        }

        public final TextView getBody() {
            return this.body;
        }

        public final TextView getHeader() {
            return this.header;
        }

    }

}
