package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.view.ViewGroup;

import br.com.telrador.portal.Models.Notification;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.Base.BaseViewHolder;
import br.com.telrador.portal.databinding.ListItemWarningBinding;

/**
 * Lists notifications in a RecyclerView using the warning item layout. Item storage and lookup
 * come from BaseRecyclerviewAdapter.
 */
public class NotificationAdapter extends BaseRecyclerviewAdapter<Notification, NotificationAdapter.ViewHolder> {

    /**
     * Constructor
     *
     * @param context activity context
     */
    public NotificationAdapter(Context context) {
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
        // Wrapped by bindViewHolder so the base adapter can set up every holder it creates.
        return super.bindViewHolder(new ViewHolder(super.inflate(ListItemWarningBinding.class, parent, R.layout.list_item_warning)));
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
    class ViewHolder extends BaseViewHolder<Notification, ListItemWarningBinding> {

        /**
         * @param binding binding
         */
        public ViewHolder(ListItemWarningBinding binding) {
            super(binding);
        }

        /**
         * Set data.
         *
         * @param notification notification information
         */
        @Override
        public void setData(Notification notification) {
            // Stores the notification on the holder first, so value always matches the row shown.
            // The layout then gets the context and the notification.
            super.value = notification;
            binding.setContext(context);
            binding.setNotification(notification);


        }
    }
}
