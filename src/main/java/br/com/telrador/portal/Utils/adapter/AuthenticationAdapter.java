package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.view.ViewGroup;

import br.com.telrador.portal.Models.AuthenticationHistory;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.Base.BaseViewHolder;
import br.com.telrador.portal.databinding.ListItemAuthenticationBinding;

/**
 * Lists authentication history entries in a RecyclerView. Item storage, lookup and the shared
 * context come from BaseRecyclerviewAdapter.
 */
public class AuthenticationAdapter extends BaseRecyclerviewAdapter<AuthenticationHistory, AuthenticationAdapter.ViewHolder> {

    /**
     * Constructor
     *
     * @param context context
     */
    public AuthenticationAdapter(Context context) {
        super(context);
    }

    /**
     * On create view holder.
     *
     * @param parent   parent
     * @param viewType view type
     * @return view holder
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The new holder goes through bindViewHolder before it is returned, so any setup the base
        // adapter applies to holders also applies here.
        return super.bindViewHolder(new ViewHolder(super.inflate(ListItemAuthenticationBinding.class, parent, R.layout.list_item_authentication)));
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
    class ViewHolder extends BaseViewHolder<AuthenticationHistory, ListItemAuthenticationBinding> {

        /**
         * Constructor
         *
         * @param binding binding
         */
        ViewHolder(ListItemAuthenticationBinding binding) {
            super(binding);
        }

        /**
         * Set data.
         *
         * @param item authentication
         */
        @Override
        public void setData(AuthenticationHistory item) {
            // Stores the item on the holder before binding, so value always matches the row being
            // shown.
            super.value = item;
            // The layout gets the context as well as the item.
            binding.setContext(context);
            binding.setAuthentication(item);
        }
    }
}
