/*
 * Shows one open bill as a pager page; newInstance stores the bill as a JSON string and its pager
 * position in the arguments, and onCreateView parses the bill back for the data-bound layout.
 * Tapping the page posts the position as an Integer on EventBus, which
 * FinancialFragment.onItemPress takes to download that bill. Tapping the typeful line copies its
 * text to the clipboard and shows a toast.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.Models.Financial;
import br.com.telrador.portal.R;
import br.com.telrador.portal.databinding.FinancialSliderItemBinding;

import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class FinancialSliderFragment extends Fragment {

    private FinancialSliderItemBinding binding;

    public static FinancialSliderFragment newInstance(Financial financial, int position) {

        Bundle arguments = new Bundle();
        // The arguments Bundle is kept when the fragment is recreated, so the bill is rebuilt from
        // this JSON and not held in a field.
        arguments.putString("financial", new Gson().toJson(financial));
        arguments.putInt("position", position);

        FinancialSliderFragment fragment = new FinancialSliderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.financial_slider_item, container, false);
        binding.setFinancial(new Gson().fromJson(getArguments().getString("financial"), Financial.class));
        binding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored position this posts -1, which onItemPress skips.
                EventBus.getDefault().post(getArguments().getInt("position", -1));
            }
        });

        binding.typefulLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE); //Clipboard Manager
                // The clip's label and its text are both the shown typeful line.
                ClipData clip = ClipData.newPlainText(binding.typefulLine.getText(), binding.typefulLine.getText());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(App.getContext(), R.string.ClipboardCopy, Toast.LENGTH_SHORT).show();

            }
        });

        return binding.getRoot();
    }

}
