package br.com.telrador.portal.Utils.Base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of BaseRecyclerviewAdapter. Subclasses show an item in setData and keep it in value;
 * taps and long presses on the row reach the adapter's listeners with that value.
 */
public abstract class BaseViewHolder<T, B extends ViewDataBinding> extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    protected final B binding;
    protected T value;
    private BaseRecyclerviewAdapter<T, ?> adapter;

    public BaseViewHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    void setAdapter(BaseRecyclerviewAdapter<T, ?> adapter) {
        this.adapter = adapter;
    }

    public abstract void setData(T data);

    @Override
    public void onClick(View view) {
        adapter.onItemClick(value, getAdapterPosition());
    }

    @Override
    public boolean onLongClick(View view) {
        return adapter.onItemLongClick(value, getAdapterPosition());
    }
}
