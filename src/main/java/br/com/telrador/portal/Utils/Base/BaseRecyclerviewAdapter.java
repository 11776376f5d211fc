/*
 * Generic RecyclerView adapter that holds a list of items, binds each one to a BaseViewHolder by
 * position, and relays item clicks and long clicks to optional listeners. Subclasses inflate
 * data-binding layouts with inflate and pass new holders through bindViewHolder so that each
 * holder knows its adapter. The protected onItemClick and onItemLongClick forward to whichever
 * listeners are registered. updateData replaces the list, addData appends to it and invalidateData
 * empties it, and each one ends with a full refresh.
 */
package br.com.telrador.portal.Utils.Base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerviewAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> data;

    private OnItemClick<T> onItemClick;
    private OnItemLongClick<T> onItemLongClick;

    public BaseRecyclerviewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // A null or empty list gives a count of 0.
        return isDataValid() ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // getItem returns null for a position past the end of the list, so setData can receive
        // null.
        holder.setData(getItem(position));
    }

    protected final <BA extends ViewDataBinding> BA inflate(Class<BA> t, ViewGroup root, @LayoutRes int layoutId) {
        return t.cast(DataBindingUtil.inflate(this.inflater, layoutId, root, false));
    }

    protected final VH bindViewHolder(VH holder) {
        holder.setAdapter(this);
        return holder;
    }

    public final T getItem(int position) {
        return isDataValid(position) ? data.get(position) : null;
    }

    public final void updateData(List<T> data) {
        // A null list is replaced by an empty one. Any other list is stored as given, not copied,
        // so later changes by the caller show up after the next refresh.
        this.data = data != null ? data : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public final void addData(List<T> data) {
        // Appends into the current list, which may be the same list object the caller passed to
        // updateData.
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public final void invalidateData() {
        this.data = new ArrayList<>();
        notifyDataSetChanged();
    }


    public void setOnItemClick(OnItemClick<T> onItemClick) {
        this.onItemClick = onItemClick;
    }

    public void setOnItemLongClick(OnItemLongClick<T> onItemLongClick) {
        this.onItemLongClick = onItemLongClick;
    }

    protected final void onItemClick(T data, long position){
        if (this.onItemClick != null) {
            this.onItemClick.onItemClickListener(data, position);
        }
    }

    /**
     * Returns true only when a long-click listener is set. This matches the consumed flag that a
     * View long-click callback returns.
     */
    protected final boolean onItemLongClick(T data, long position) {
        boolean longClickImplemented = false;
        if (this.onItemLongClick != null) {
            this.onItemLongClick.onItemLongClickListener(data, position);
            longClickImplemented = true;
        }
        return longClickImplemented;
    }


    private final boolean isDataValid() {
        return data != null && data.size() > 0;
    }

    private boolean isDataValid(int position) {
        return data != null && data.size() > 0 && position < data.size();
    }

    protected final LayoutInflater inflater;
    protected final Context context;

    public interface OnItemClick<T> {
        void onItemClickListener(T data, long position);
    }

    public interface OnItemLongClick<T> {
        void onItemLongClickListener(T data, long position);
    }
}
