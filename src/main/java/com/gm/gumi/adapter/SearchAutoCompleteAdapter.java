/*
 * Shows a list of strings as autocomplete suggestions, where each suggestion is the typed text
 * joined in front of one of the original strings. The constructor keeps a private copy of the
 * starting list. The filter rebuilds the shown rows from that copy every time, and publishResults
 * replaces the adapter contents with them. getView inflates or reuses a row, shows the current
 * item, and hands row taps to the optional click listener.
 */
package com.gm.gumi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.gm.gumi.R;

import java.util.ArrayList;
import java.util.List;

public class SearchAutoCompleteAdapter extends ArrayAdapter<String> {

    /**
     * Taken once from the constructor's context and reused for every new row.
     */
    private LayoutInflater inflater;
    private List<String> items;
    /**
     * Shared by all rows and reassigned on each getView call, so it only means something inside
     * the call that set it.
     */
    private SearchViewHolder holder;
    /**
     * May stay null; getView checks it at tap time, so a listener set later still gets taps on
     * rows that are already shown.
     */
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, String text);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static class SearchViewHolder {
        TextView textView;
    }

    public SearchAutoCompleteAdapter(Context context, int resource, List<String> items) {
        super(context, resource, items);
        inflater = LayoutInflater.from(context);
        // ArrayAdapter keeps the passed list as its backing store, and publishResults clears that
        // store. This copy keeps the original strings so that every filter pass starts from all of
        // them.
        this.items = new ArrayList<>(items);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // Inflates only when no view is being recycled; otherwise it takes back the holder stored
        // in the view's tag.
        if (view == null) {
            view = inflater.inflate(R.layout.adapter_search_auto_complete, parent, false);
            holder = new SearchViewHolder();
            holder.textView = (TextView) view.findViewById(R.id.tv_name);
            view.setTag(holder);
        } else {
            holder = (SearchViewHolder) view.getTag();
        }

        // Reads the adapter's current filtered contents, not the private copy.
        final String item = getItem(position);
        holder.textView.setText(item);
        // The listener is replaced on each bind, so a recycled row reports this position and text
        // and not those of its earlier item.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, item);
                }
            }
        });

        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults filterResults = new FilterResults();
                ArrayList<String> suggestions = new ArrayList<String>();
                // Nothing is removed; every stored string yields one suggestion. For example,
                // typing "60" over items "0001" and "0002" gives "600001" and "600002". A null
                // constraint is joined as the text "null".
                for (String item : items) {
                    suggestions.add(charSequence + item);
                }
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Clearing first makes the new suggestions replace the old ones instead of adding
                // to them.
                clear();
                addAll((ArrayList<String>) filterResults.values);
            }
        };
    }
}
