/*
 * Shows one intro screen whose layout resource id is passed in through the fragment arguments.
 * Buttons with the ids onNext, onIgnore and onEnd are wired to post the matching string on the
 * default EventBus, so the screen reports what the user chose without holding a reference to its
 * host. The welcome text is filled with the configured company name, and the subtitle text depends
 * on whether the user is an old client. Any of these views can be absent from a given layout, and
 * each one is found and set up only if it is present.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;

import org.greenrobot.eventbus.EventBus;

public class IntroFragment extends Fragment {
    /**
     * The layout id is stored under "res". onCreateView reads it from that key, so both places
     * must use the same key.
     */
    public static IntroFragment newInstance(@LayoutRes int id){
        Bundle args = new Bundle();
        args.putInt("res", id);
        IntroFragment introFragment = new IntroFragment();
        introFragment.setArguments(args);
        return introFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If "res" is missing, the empty fragment layout is used. None of the optional views below
        // are then expected to exist.
        View view = inflater.inflate(getArguments().getInt("res", R.layout.fragment_empty), container, false);
        View comp;

        // Every lookup is null-checked because different intro layouts carry different subsets of
        // these views.
        comp = view.findViewById(R.id.onNext);
        if(comp != null)
            comp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                onNext(v);
                }
            });

        comp = view.findViewById(R.id.onIgnore);
        if(comp != null)
            comp.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onIgnore(v);
                        }
                    });

        comp = view.findViewById(R.id.welcomeText);
        if(comp != null)
            ((TextView)comp).setText(String.format("Bem vindo ao App do portal de relacionamento da %s", App.configs().COMPANY_NAME()));

        comp = view.findViewById(R.id.intro_start_subtitle);
        // Previous users get text about changes in the new version, and new users get a general
        // introduction.
        if(comp != null)
            ((TextView)comp).setText(App.configs().isOldClient() ? "Ocorreram algumas mudanças nessa nova versão do App. Vamos conferir?" : "Essa é uma breve introdução para mostrar o que você pode fazer com nosso app");


        comp = view.findViewById(R.id.onEnd);
        if(comp != null)
            comp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onEnd(v);
                }
            });
        return view;
    }

    /**
     * The event is the plain String, so a listener has to match on this exact text.
     */
    public void onIgnore(View view){
        EventBus.getDefault().post("onIgnore");

    }
    public void onNext(View view){
        EventBus.getDefault().post("onNext");
    }
    public void onEnd(View view){
        EventBus.getDefault().post("onEnd");
    }
}
