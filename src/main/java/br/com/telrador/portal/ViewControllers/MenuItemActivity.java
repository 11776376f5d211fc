package br.com.telrador.portal.ViewControllers;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseFragment;
import br.com.telrador.portal.databinding.ActivityMenuItemBinding;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Shows one menu screen: the BaseFragment whose class name MainActivity passes in the "className"
 * extra, under the toolbar titled by the fragment. Fragments whose showHeader is false get no
 * toolbar.
 */
public class MenuItemActivity extends AppCompatActivity {
    private ActivityMenuItemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_menu_item);
        setSupportActionBar(binding.includedToolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        BaseFragment fragment = (BaseFragment) Fragment.instantiate(this, getIntent().getStringExtra("className"));
        setTitle(fragment.getTitle());
        if (!fragment.showHeader()) {
            binding.includedToolbar.getRoot().setVisibility(View.GONE);
        }

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.containerView, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
