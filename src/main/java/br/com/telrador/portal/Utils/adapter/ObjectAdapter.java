package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.view.ViewGroup;

import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.Base.BaseViewHolder;
import br.com.telrador.portal.databinding.ListItemObjectBinding;

/**
 * Lists items of the models' Object type. The name is fully qualified so it does not clash with
 * java.lang.Object.
 */
public class ObjectAdapter extends BaseRecyclerviewAdapter<br.com.telrador.portal.Models.Object, ObjectAdapter.ViewHolder> {

    /**
     * Constructor
     *
     * @param context activity context
     */
    public ObjectAdapter(Context context) {
        super(context);
    }

    /**
     * On create view holder.
     *
     * @param parent parent
     * @param viewType view type
     * @return view holder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wrapped by bindViewHolder so the base adapter can set up every holder it creates.
        return super.bindViewHolder(new ViewHolder(super.inflate(ListItemObjectBinding.class, parent, R.layout.list_item_object)));
    }

    /**
     * Bind view holder.
     *
     * @param holder view holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    /**
     * View holder.
     */
    class ViewHolder extends BaseViewHolder<br.com.telrador.portal.Models.Object, ListItemObjectBinding> {

        /**
         * Constructor
         *
         * @param binding binding
         */
        public ViewHolder(ListItemObjectBinding binding) {
            super(binding);
        }

        /**
         * Set item data.
         *
         * @param item object
         */
        @Override
        public void setData(br.com.telrador.portal.Models.Object item) {
            // Stores the item on the holder first, so value always matches the row shown. The
            // layout then gets the context and the item.
            super.value = item;
            binding.setContext(context);
            binding.setObject(item);
        }
    }
}
