/*
 * Feeds an Android spinner from a list of models while keeping position 0 for a synthetic
 * placeholder row. Real items sit one slot later, so every position-based method subtracts one.
 * getItemId yields -1 for the placeholder, so callers can test for a real pick with id > 0. The
 * placeholder text follows the load state that invalidateData and updateData set.
 */
package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.SpinnerPlaceholderItemBinding;

import java.util.List;

public class PlaceholderSpinnerAdapter<T extends PlaceholderSpinnerAdapter.Model> extends ArrayAdapter<T> {

	/**
	 * Set by updateData and cleared by invalidateData; it decides whether the placeholder shows
	 * the default title or a loaded-state message.
	 */
	private boolean itemsLoaded = false;
	private final LayoutInflater inflater;
	private final String defaultTitle;

	public PlaceholderSpinnerAdapter(Context context, String title) {
		super(context, 0);
		inflater = LayoutInflater.from(context);
		defaultTitle = title;
	}

	public void invalidateData() {
		clear();
		itemsLoaded = false;
		notifyDataSetChanged();
	}

	public void updateData(List<T> data) {
		clear();
		addAll(data);
		itemsLoaded = true;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Adds the placeholder row, so three loaded items give a count of 4.
		return super.getCount() + 1;
	}

	@Nullable
	@Override
	public T getItem(int position) {
		if (position == 0) {
			return null;
		} else {
			// Position 3 maps to stored index 2.
			return super.getItem(position - 1);
		}
	}

	@Override
	public long getItemId(int position) {
		T item = getItem(position);
		return item != null ? item.getId() : -1;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getCustomView(position, convertView, parent);
	}

	public View getCustomView(int position, View convertView, ViewGroup parent) {

		SpinnerPlaceholderItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.spinner_placeholder_item, parent, false);
		View view = binding.getRoot();
		if (view != null) {
			if (position == 0) {
				binding.setData(new Model() {
					@Override
					public String getTitle() {
						if (itemsLoaded) {
							// getCount includes the placeholder, so more than one means at least
							// one real item.
							return getCount() > 1 ? "Selecione uma opção" : "Nenhuma opção encontrada";
						}
						return defaultTitle;
					}

					@Override
					public long getId() {
						return -1;
					}
				});
			} else {
				binding.setData(getItem(position));
			}
		}
		return view;
	}

	public interface Model {
		long getId();

		String getTitle();
	}
}
