package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.view.ViewGroup;

import br.com.telrador.portal.Models.Financial;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.Base.BaseViewHolder;
import br.com.telrador.portal.databinding.ListItemBillsBinding;

/**
 * Lists financial entries in a RecyclerView using the bills item layout. Item storage and lookup
 * come from BaseRecyclerviewAdapter.
 */
public class FinancialAdapter extends BaseRecyclerviewAdapter<Financial, FinancialAdapter.ViewHolder> {

    public FinancialAdapter(Context context) {
        super(context);
    }

    /**
     * Create view holder.
     *
     * @param parent   parent container
     * @param viewType view type
     * @return view holder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wrapped by bindViewHolder so the base adapter can set up every holder it creates.
        return super.bindViewHolder(new ViewHolder(super.inflate(ListItemBillsBinding.class, parent, R.layout.list_item_bills)));
    }

    /**
     * Bind view holder.
     *
     * @param holder   holder
     * @param position element position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(getItem(position));
    }

    /**
     * View holder.
     */
    class ViewHolder extends BaseViewHolder<Financial, ListItemBillsBinding> {

        /**
         * Constructor.
         *
         * @param binding binding
         */
        ViewHolder(ListItemBillsBinding binding) {
            super(binding);
        }

        /**
         * Set data.
         *
         * @param financial financial information
         */
        @Override
        public void setData(Financial financial) {
            // Stores the entry on the holder first, so value always matches the row shown. The
            // layout then gets the context and the entry.
            super.value = financial;
            binding.setContext(context);
            binding.setFinancial(financial);
        }
    }
}
