/*
 * Binds a list of Solicitation models into RecyclerView rows through data binding. Each row's view
 * holder pushes the adapter's context and its model into the generated binding.
 */
package br.com.telrador.portal.Utils.adapter;

import android.content.Context;
import android.view.ViewGroup;

import br.com.telrador.portal.Models.Solicitation;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseRecyclerviewAdapter;
import br.com.telrador.portal.Utils.Base.BaseViewHolder;
import br.com.telrador.portal.databinding.ListItemSolicitationBinding;

public class SolicitationsAdapter extends BaseRecyclerviewAdapter<Solicitation, SolicitationsAdapter.ViewHolder> {

	public SolicitationsAdapter(Context context) {
		super(context);
	}

	@Override
	public SolicitationsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return super.bindViewHolder(new ViewHolder(super.inflate(ListItemSolicitationBinding.class, parent, R.layout.list_item_solicitation)));
	}

	@Override
	public void onBindViewHolder(SolicitationsAdapter.ViewHolder holder, int position) {
		// Rebinds a recycled holder with the model at this position.
		holder.setData(getItem(position));
	}

	class ViewHolder extends BaseViewHolder<Solicitation, ListItemSolicitationBinding> {

		ViewHolder(ListItemSolicitationBinding itemView) {
			super(itemView);
		}

		@Override
		public void setData(Solicitation data) {
			// Keeps the bound model in the inherited value field, then hands it to the layout
			// binding along with the outer adapter's context.
			value = data;
			binding.setContext(SolicitationsAdapter.this.context);
			binding.setSolicitation(data);
		}
	}
}
