package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.SpinnerBaseItemBinding;

import java.util.List;

/**
 * ArrayAdapter for spinners whose items expose an id and a title. The closed view and the
 * drop-down rows both use the same bound layout.
 */
public class BaseSpinnerAdapter<T extends BaseSpinnerAdapter.Model> extends ArrayAdapter<T> {

    private final LayoutInflater inflater;

    /**
     * Constructor
     *
     * @param context context
     */
    public BaseSpinnerAdapter(Context context) {
        // Passes resource id 0 because rows are always inflated in getCustomView, never by
        // ArrayAdapter itself.
        super(context, 0);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Constructor
     *
     * @param context context
     * @param data    initial items
     */
    public BaseSpinnerAdapter(Context context, List<T> data) {
        super(context, 0, data);
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Clear current data and refresh.
     */
    public void invalidateData() {
        clear();
        notifyDataSetChanged();
    }

    /**
     * Replace the adapter data with the given list
     *
     * @param data spinner list data to update
     */
    public void updateData(List<T> data) {
        // Replaces the data instead of appending. The list must not be null, because addAll
        // iterates it.
        clear();
        addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Get the id of the item at the given position.
     *
     * @param position item position
     * @return item id, or -1 when there is no item
     */
    @Override
    public long getItemId(int position) {
        // The -1 fallback only covers a null element stored in the list. A position out of range
        // still fails inside getItem.
        Model item = getItem(position);
        return (item != null) ? item.getId() : -1;
    }

    /**
     * Set custom drop view
     *
     * @param position    position
     * @param convertView convert view
     * @param parent      parent
     * @return view
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Set custom view
     *
     * @param position position
     * @param convertView convert view
     * @param parent parent
     * @return view
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * Set custom view
     *
     * @param position position
     * @param convertView convert view
     * @param parent parent
     * @return view
     */
    public View getCustomView(int position, View convertView, ViewGroup parent) {
        // Inflates a new binding on every call. convertView is never reused, so the drop-down and
        // the closed view never share rows.
        SpinnerBaseItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.spinner_base_item, parent, false);

        View view = binding.getRoot();
        if (view != null) {
            binding.setData(getItem(position));
        }
        return view;
    }

    /**
     * Contract for spinner items. getId backs getItemId, and the item itself is bound to the row
     * layout as data.
     */
    public interface Model {

        long getId();

        public String getTitle();
    }
}
