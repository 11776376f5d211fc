package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.view.ViewGroup;

import br.com.telrador.portal.Models.Invoice;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.Base.BaseViewHolder;
import br.com.telrador.portal.databinding.ListItemNoteBinding;

/**
 * Lists invoices in a RecyclerView using the note item layout and its binding. Item storage and
 * lookup come from BaseRecyclerviewAdapter.
 */
public class InvoiceAdapter extends BaseRecyclerviewAdapter<Invoice, InvoiceAdapter.ViewHolder> {

    /**
     * Constructor
     *
     * @param context activity context
     */
    public InvoiceAdapter(Context context) {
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
        return super.bindViewHolder(new ViewHolder(super.inflate(ListItemNoteBinding.class, parent, R.layout.list_item_note)));
    }

    /**
     * On bind view holder.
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
    class ViewHolder extends BaseViewHolder<Invoice, ListItemNoteBinding> {

        /**
         * Constructor
         *
         * @param itemView item view
         */
        public ViewHolder(ListItemNoteBinding itemView) {
            super(itemView);
        }

        /**
         * Set item data.
         *
         * @param item item
         */
        @Override
        public void setData(Invoice item) {
            // Stores the invoice on the holder first. Only the invoice is bound; unlike the other
            // list adapters here, no context is set on this binding.
            super.value = item;
            binding.setInvoice(item);
        }
    }
}
