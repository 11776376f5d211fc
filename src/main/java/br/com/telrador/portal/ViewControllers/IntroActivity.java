/*
 * Shows the intro pages in a pager with a page indicator, and reacts to string events from
 * EventBus. "onNext" moves one page forward, while "onIgnore" and "onEnd" both mark the intro as
 * seen in UserPreferences and close the screen. The activity is registered only while resumed, so
 * it receives no events while paused.
 */
package br.com.telrador.portal.ViewControllers;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.UserPreferences;
import br.com.telrador.portal.Utils.adapter.IntroAdapter;
import br.com.telrador.portal.databinding.ActivityIntroBinding;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntroActivity extends AppCompatActivity {
    private ActivityIntroBinding binding;
    private IntroAdapter adapter;

    @Inject UserPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before any event can arrive, because onEvent uses preferences
        // and registration only happens later in onResume.
        App.getInjector().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro);
        adapter = new IntroAdapter(getSupportFragmentManager());
        binding.introPager.setAdapter(adapter);
        binding.introIndicator.setViewPager(binding.introPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is paired with unregister in onPause, so the activity is never registered twice
        // across resume cycles.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String eventName) {
        if ("onNext".equals(eventName)) {
            binding.introPager.setCurrentItem(binding.introPager.getCurrentItem() + 1, true);
        } else if ("onIgnore".equals(eventName)) {
            preferences.seeIntro();
            finish();
        } else if ("onEnd".equals(eventName)) {
            preferences.seeIntro();
            finish();
        }
    }
}
