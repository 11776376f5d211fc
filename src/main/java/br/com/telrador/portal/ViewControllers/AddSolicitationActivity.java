/*
 * Drives a form for creating a solicitation through four cascading spinners: incident type,
 * service tag, catalog service and service level. onCreate loads the types. Picking a real item in
 * one spinner clears the levels below and requests the next list, and each response callback fills
 * its adapter, auto-selecting when exactly one option comes back. PlaceholderSpinnerAdapter
 * returns id -1 for its placeholder row, so every check uses id > 0 to mean a real choice.
 * Submitting checks all four picks and the problem text, then posts the solicitation and closes on
 * success.
 */
package br.com.telrador.portal.ViewControllers;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.CatalogService;
import br.com.telrador.portal.Models.IncidentType;
import br.com.telrador.portal.Models.RequestArray;
import br.com.telrador.portal.Models.RequestSingle;
import br.com.telrador.portal.Models.ServiceLevelAgreement;
import br.com.telrador.portal.Models.ServiceTag;
import br.com.telrador.portal.Models.Solicitation;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.DialogUtil;
import br.com.telrador.portal.Utils.ServiceManager.ServiceManager;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.adapter.PlaceholderSpinnerAdapter;
import br.com.telrador.portal.databinding.ActivityAddSolicitationBinding;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AddSolicitationActivity extends AppCompatActivity {

	private ActivityAddSolicitationBinding binding;
	private PlaceholderSpinnerAdapter<IncidentType> typesAdapter;
	private PlaceholderSpinnerAdapter<ServiceTag> tagAdapter;
	private PlaceholderSpinnerAdapter<CatalogService> catalogAdapter;
	private PlaceholderSpinnerAdapter<ServiceLevelAgreement> situationAdapter;
	private MaterialDialog progressDialog;
	@Inject Gson gson;
	@Inject ServiceManager serviceManager;
	@Inject UserPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @Inject fields; this must run before the service call below uses
		// serviceManager, preferences and gson.
		App.getInjector().inject(this);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_add_solicitation);
		binding.setActivity(this);
		setSupportActionBar(binding.includedToolbar.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// The types adapter starts with a loading prompt, and each lower adapter's default prompt
		// asks for the level above.
		typesAdapter = new PlaceholderSpinnerAdapter<IncidentType>(this, "Carregando..");
		tagAdapter = new PlaceholderSpinnerAdapter<ServiceTag>(this, "Selecione um tipo de solicitação");
		catalogAdapter = new PlaceholderSpinnerAdapter<CatalogService>(this, "Selecione uma etiqueta");
		situationAdapter = new PlaceholderSpinnerAdapter<ServiceLevelAgreement>(this, "Selecione um catálogo de serviço");
		progressDialog = DialogUtil.providesProgressDialog(this);

		binding.addSolicitationType.setAdapter(typesAdapter);
		binding.addSolicitationTag.setAdapter(tagAdapter);
		binding.addSolicitationCatalog.setAdapter(catalogAdapter);
		binding.addSolicitationSituation.setAdapter(situationAdapter);

		// The situation spinner has no listener; its choice is only read when submitting.
		binding.addSolicitationType.setOnItemSelectedListener(incidentChange);
		binding.addSolicitationTag.setOnItemSelectedListener(serviceChange);
		binding.addSolicitationCatalog.setOnItemSelectedListener(catalogChange);

		// The progress indicator stays visible until the types callback answers, whether it
		// succeeds or fails.
		binding.typeProgress.setVisibility(View.VISIBLE);
		serviceManager.getSolicitationService().GetIncidentTypes("id,code,title", "clientView", "1").enqueue(requestIncidentTypes);

		// Label clears the tag, catalog and situation adapters so they start on their default
		// prompts.
		reset(ResetLevel.Label);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar's up arrow closes the screen.
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void attachBaseContext(Context newBase) {
		// Wraps the base context with Calligraphy so its font settings apply to this activity's
		// views.
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	private retrofit2.Callback<RequestArray<IncidentType>> requestIncidentTypes
			= new retrofit2.Callback<RequestArray<IncidentType>>() {
		@Override
		public void onResponse(Call<RequestArray<IncidentType>> call, Response<RequestArray<IncidentType>> response) {
			binding.typeProgress.setVisibility(View.INVISIBLE);
			// Only a 200 response with a body fills the list; any other status passes the error
			// body, with gson, to App.showErrors.
			if (response.code() == 200 && response.body() != null) {
				typesAdapter.updateData(response.body().getData());
				// With one type returned, position 1 is that item because position 0 is the
				// placeholder, and selecting it triggers incidentChange to load tags without user
				// input.
				if (response.body().getData().size() == 1) {
					binding.addSolicitationType.setSelection(1);
				}
			} else {
				App.showErrors(gson, response.errorBody());
			}
		}

		@Override
		public void onFailure(Call<RequestArray<IncidentType>> call, Throwable t) {
			binding.typeProgress.setVisibility(View.INVISIBLE);
			// A canceled call shows no error.
			if (!call.isCanceled()) {
				App.showErrors(t);
			}
		}
	};

	private AdapterView.OnItemSelectedListener incidentChange = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// The placeholder gives id -1, so a zero or negative id clears the tag list instead of
			// requesting one.
			if (id > 0) {
				// Catalog level clears the catalog and situation adapters, which depend on the tag
				// about to be reloaded.
				reset(ResetLevel.Catalog);
				binding.tagProgress.setVisibility(View.VISIBLE);
				// Tags are requested by the stored user id, not by the chosen type id.
				serviceManager.getSolicitationService().GetServiceTag(preferences.getUserId(gson), true).enqueue(requestServiceTag);
			} else {
				tagAdapter.invalidateData();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	};

	private retrofit2.Callback<RequestArray<ServiceTag>> requestServiceTag
			= new retrofit2.Callback<RequestArray<ServiceTag>>() {
		@Override
		public void onResponse(Call<RequestArray<ServiceTag>> call, Response<RequestArray<ServiceTag>> response) {
			// Follows the same pattern as the types callback: hide progress, fill on success, and
			// auto-select a single tag so serviceChange fires.
			binding.tagProgress.setVisibility(View.INVISIBLE);
			if (response.code() == 200 && response.body() != null) {
				tagAdapter.updateData(response.body().getData());
				if (response.body().getData().size() == 1) {
					binding.addSolicitationTag.setSelection(1);
				}
			} else {
				App.showErrors(gson, response.errorBody());
			}
		}

		@Override
		public void onFailure(Call<RequestArray<ServiceTag>> call, Throwable t) {
			binding.tagProgress.setVisibility(View.INVISIBLE);
			if (!call.isCanceled()) {
				App.showErrors(t);
			}
		}
	};

	private AdapterView.OnItemSelectedListener serviceChange = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (id > 0) {
				// Clears catalog and situation before their new list arrives.
				reset(ResetLevel.Catalog);
				binding.catalogProgress.setVisibility(View.VISIBLE);
				// The catalog list is requested with the selected tag's id.
				serviceManager.getSolicitationService().GetServiceCatalog(id).enqueue(requestServiceCatalog);
			} else {
				catalogAdapter.invalidateData();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	};

	private retrofit2.Callback<RequestArray<CatalogService>> requestServiceCatalog
			= new retrofit2.Callback<RequestArray<CatalogService>>() {
		@Override
		public void onResponse(Call<RequestArray<CatalogService>> call, Response<RequestArray<CatalogService>> response) {
			binding.catalogProgress.setVisibility(View.INVISIBLE);
			if (response.code() == 200 && response.body() != null) {
				catalogAdapter.updateData(response.body().getData());
				if (response.body().getData().size() == 1) {
					binding.addSolicitationCatalog.setSelection(1);
				}
			} else {
				App.showErrors(gson, response.errorBody());
			}
		}

		@Override
		public void onFailure(Call<RequestArray<CatalogService>> call, Throwable t) {
			binding.catalogProgress.setVisibility(View.INVISIBLE);
			if (!call.isCanceled()) {
				App.showErrors(t);
			}
		}
	};

	private AdapterView.OnItemSelectedListener catalogChange = new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if (id > 0) {
				binding.situationProgress.setVisibility(View.VISIBLE);
				// The service level depends on all three upper choices, each read from its
				// spinner's selected id.
				serviceManager.getSolicitationService().GetServiceLevel(
					binding.addSolicitationType.getSelectedItemId(),
					binding.addSolicitationTag.getSelectedItemId(),
					binding.addSolicitationCatalog.getSelectedItemId())
					.enqueue(requestServiceLevel);
			} else {
				// With no real catalog chosen, the situation list goes back to its default prompt.
				situationAdapter.invalidateData();
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
	};

	private retrofit2.Callback<RequestArray<ServiceLevelAgreement>> requestServiceLevel
			= new retrofit2.Callback<RequestArray<ServiceLevelAgreement>>() {
		@Override
		public void onResponse(Call<RequestArray<ServiceLevelAgreement>> call, Response<RequestArray<ServiceLevelAgreement>> response) {
			// Fills the last spinner; a single returned level is selected automatically.
			binding.situationProgress.setVisibility(View.INVISIBLE);
			if (response.code() == 200 && response.body() != null) {
				situationAdapter.updateData(response.body().getData());
				if (response.body().getData().size() == 1) {
					binding.addSolicitationSituation.setSelection(1);
				}
			} else {
				App.showErrors(gson, response.errorBody());
			}
		}

		@Override
		public void onFailure(Call<RequestArray<ServiceLevelAgreement>> call, Throwable t) {
			binding.situationProgress.setVisibility(View.INVISIBLE);
			if (!call.isCanceled()) {
				App.showErrors(t);
			}
		}
	};

	/**
	 * Names the first level that reset clears; each level also clears every level after it.
	 */
	enum ResetLevel {
		Label,
		Catalog,
		Situation,
	}

	/**
	 * The cases fall through, so Label clears tag, catalog and situation, Catalog clears catalog
	 * and situation, and Situation clears only situation.
	 */
	public void reset(ResetLevel level) {
		switch (level) {
			case Label:
				tagAdapter.invalidateData();
			case Catalog:
				catalogAdapter.invalidateData();
			case Situation:
				situationAdapter.invalidateData();
			break;
		}
	}

	public void onSubmitListener(View v) {
		// Checks run top to bottom and stop at the first missing choice, showing that level's
		// message; an id of 0 or less is the placeholder.
		if (binding.addSolicitationType.getSelectedItemId() <= 0) {
			Toast.makeText(App.getContext(), R.string.NoSolicitationTypeSelected, Toast.LENGTH_SHORT).show();
		} else {
			if (binding.addSolicitationTag.getSelectedItemId() <= 0) {
				Toast.makeText(App.getContext(), R.string.NoTagSelected, Toast.LENGTH_SHORT).show();
			} else {
				if (binding.addSolicitationCatalog.getSelectedItemId() <= 0) {
					Toast.makeText(App.getContext(), R.string.NoCatalogServiceSelected, Toast.LENGTH_SHORT).show();
				} else {
					if (binding.addSolicitationSituation.getSelectedItemId() <= 0) {
						Toast.makeText(App.getContext(), R.string.NoSolicitationSituationSelected, Toast.LENGTH_SHORT).show();
					} else {
						if (binding.addSolicitationProblem.getText().toString().isEmpty()) {
							Toast.makeText(App.getContext(), R.string.RequiredField, Toast.LENGTH_SHORT).show();
						} else {
							// The selected position includes the placeholder offset, which getItem
							// undoes. The tag was already checked as real, so getItem returns a
							// model, and its client id is sent with the request.
							long clientId = tagAdapter.getItem(binding.addSolicitationTag.getSelectedItemPosition()).getClient().getId();
							// Shown here and dismissed in both callbacks, so the dialog closes
							// whether the call succeeds or fails.
							progressDialog.show();
							// Arguments go in this order: client id, the fixed value 9, user id,
							// the four selected ids, the trimmed problem text and the fields to
							// return.
							serviceManager.getSolicitationService().CreateSolicitation(
								clientId,
								9,
								preferences.getUserId(gson),
								binding.addSolicitationType.getSelectedItemId(),
								binding.addSolicitationTag.getSelectedItemId(),
								binding.addSolicitationCatalog.getSelectedItemId(),
								binding.addSolicitationSituation.getSelectedItemId(),
								binding.addSolicitationProblem.getText().toString().trim(),
								Solicitation.VIEW_FIELDS)
								.enqueue(new retrofit2.Callback<RequestSingle<Solicitation>>() {
								@Override
								public void onResponse(Call<RequestSingle<Solicitation>> call, Response<RequestSingle<Solicitation>> response) {
									progressDialog.dismiss();
									if (response.code() == 200 && response.body() != null) {
										Toast.makeText(App.getContext(), "Solicitação adicionada com sucesso.", Toast.LENGTH_SHORT).show();
										// Success closes the screen; other statuses keep it open
										// and show the errors.
										finish();
									} else {
										App.showErrors(gson, response.errorBody());
									}
								}

								@Override
								public void onFailure(Call<RequestSingle<Solicitation>> call, Throwable t) {
									progressDialog.dismiss();
									if (!call.isCanceled()) {
										App.showErrors(t);
									}
								}
							});
						}
					}
				}
			}
		}
	}
}
