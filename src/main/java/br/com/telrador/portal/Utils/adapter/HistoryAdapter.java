/*
 * Shows a mixed list of Note and Report items in one RecyclerView row layout. getItemViewType
 * sorts each entry by its class, and onBindViewHolder casts the entry and calls the matching
 * setData overload. The holder then fills in the title, the description and a formatted date. Taps
 * go to the single HistoryItemClickListener set on the adapter, together with the Note or Report
 * behind the row.
 */
package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Note;
import br.com.telrador.portal.Models.Report;
import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.ListItemHistoryBinding;

import java.util.Date;
import java.util.List;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    /**
     * Both types are nonzero, so they differ from the 0 the base class returns for any other
     * entry.
     */
    private final static int NOTE_HISTORY = 1;

    private final static int REPORT_HISTORY = 2;

    private final Context context;

    private final LayoutInflater inflater;

    private HistoryItemClickListener listener;

    /**
     * Raw list that may hold Notes, Reports or anything else; other entries get no data bound.
     */
    private List data;

    /**
     * Constructor.
     *
     * @param context context
     */
    public HistoryAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param data history item list (notes and reports)
     */
    public HistoryAdapter(Context context, List data) {
        this(context);
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(inflater, R.layout.list_item_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An entry that is neither type matches no case, so the holder keeps whatever it showed
        // before.
        switch (getItemViewType(position)) {
            case NOTE_HISTORY:
                holder.setData((Note) data.get(position));
                break;
            case REPORT_HISTORY:
                holder.setData((Report) data.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty data both give 0, so getItemViewType and onBindViewHolder are not asked
        // for a position when there is no list.
        return isValidData() ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        Object type = data.get(position);

        if (type instanceof Note) {
            return NOTE_HISTORY;

        } else if (type instanceof Report) {
            return REPORT_HISTORY;
        }

        return super.getItemViewType(position);
    }


    public void setOnHistoryItemClickListener(HistoryItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Dynamic updates data adapter.
     *
     * @param data new item list
     */
    public void updateData(List data) {
        // Empties the previous list in place before dropping it, so any other code holding that
        // list sees it empty.
        if (this.data != null) {
            this.data.clear();
        }
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Validate empty data.
     *
     * @return is valid boolean
     */
    private boolean isValidData() {
        return data != null && data.size() > 0;
    }

    /**
     * Item click listener.
     */
    public interface HistoryItemClickListener {

        void onClickListener(Note item);

        void onClickListener(Report item);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ListItemHistoryBinding binding;

        private Note note;

        private Report report;


        /**
         * The listener field is read at click time, so a listener set after the holders exist
         * still receives clicks.
         */
        ViewHolder(final ListItemHistoryBinding binding) {
            super(binding.getRoot());

            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener nothing happens; otherwise a stored note wins over a stored
                    // report.
                    if (listener != null) {
                        if (note != null) {
                            listener.onClickListener(note);

                        } else if (report != null) {
                            listener.onClickListener(report);
                        }
                    }
                }
            });
        }

        void setData(Note note) {
            this.note = note;

            // Update Views
            Date created = null;
            // Without a creation date the row shows the NotSetted_a string instead.
            if (note.getCreated() != null) {
                created = note.getCreated();
            }

            updateView(note.getTitle(), note.getDescription(), created != null ? App.getDateTimeFormater().format(created) : context.getString(R.string.NotSetted_a));
        }

        void setData(Report report) {
            this.report = report;

            // Update Views
            Date created = null;
            // Reports prefer the beginning date and fall back to the creation date; with neither,
            // NotSetted_a is shown.
            if (report.getBeginningDate() != null) {
                created = report.getBeginningDate();

            } else if (report.getCreated() != null) {
                created = report.getCreated();
            }

            updateView(report.getTitle(), report.getDescription(), created != null ? App.getDateTimeFormater().format(created) : context.getString(R.string.NotSetted_a));
        }

        /**
         * Each text goes through Html.fromHtml, so markup in titles and descriptions is rendered
         * instead of shown as tags.
         */
        private void updateView(String title, String description, String date) {
            binding.historyTitle.setText(Html.fromHtml(title));
            binding.historyDescription.setText(Html.fromHtml(description));
            binding.historyCreateDate.setText(Html.fromHtml(date));
        }
    }
}
