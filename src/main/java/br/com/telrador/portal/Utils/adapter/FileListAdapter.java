package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.view.ViewGroup;

import br.com.telrador.portal.Models.File;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.Base.BaseViewHolder;
import br.com.telrador.portal.databinding.ListItemFileBinding;

/**
 * Lists files in a RecyclerView. Item storage, lookup and the shared context come from
 * BaseRecyclerviewAdapter.
 */
public class FileListAdapter extends BaseRecyclerviewAdapter<File, FileListAdapter.ViewHolder> {

    /**
     * Constructor
     *
     * @param context activity context
     */
    public FileListAdapter(Context context) {
        super(context);
    }

    /**
     * On create view holder.
     *
     * @param parent   viewGroup parent
     * @param viewType view type
     * @return view holder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder goes through bindViewHolder before it is returned, so the base adapter's
        // holder setup applies here too.
        return super.bindViewHolder(new ViewHolder(super.inflate(ListItemFileBinding.class, parent, R.layout.list_item_file)));
    }

    /**
     * On bind view holder.
     *
     * @param holder   view holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    /**
     * View holder.
     */
    class ViewHolder extends BaseViewHolder<File, ListItemFileBinding> {

        /**
         * Constructor.
         *
         * @param binding binding.
         */
        public ViewHolder(ListItemFileBinding binding) {
            super(binding);
        }

        /**
         * Set data.
         *
         * @param file file information
         */
        @Override
        public void setData(File file) {
            // Stores the file on the holder first, so value always matches the row shown. The
            // layout then gets the context and the file.
            super.value = file;
            binding.setContext(context);
            binding.setFile(file);
        }
    }
}
