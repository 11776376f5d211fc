/*
 * Contact screen with no header. Its three entries hand the configured site, e-mail address and
 * phone number to other apps through intents. Each click listener calls one open method. Only the
 * e-mail path catches a failure from startActivity, and it shows a toast in that case.
 */
package br.com.telrador.portal.ViewControllers.Fragments;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import br.com.telrador.portal.App;
import br.com.telrador.portal.R;
import br.com.telrador.portal.Utils.Base.BaseFragment;
import br.com.telrador.portal.databinding.FragmentContactBinding;

public class ContactFragment extends BaseFragment
{
    /**
     * Set in onCreateView; the click listeners are attached through it.
     */
    FragmentContactBinding binding;

    public static ContactFragment newInstance()
    {
        return new ContactFragment();
    }

    @Override
    public int getTitle()
    {
        return R.string.TitleContact;
    }

    @Override
    public boolean showHeader()
    {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_contact, container, false);

        binding.contactSite.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openSite();
            }
        });

        binding.contactEmail.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openMail();
            }
        });

        binding.contactPhone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openPhone();
            }
        });

        return binding.getRoot();
    }

    void openPhone()
    {
        // ACTION_DIAL opens the dialer with the number filled in and places no call; the user must
        // still confirm.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + App.configs().getPhone()));
        startActivity(intent);
    }

    void openMail()
    {
        String[] emails = new String[]{App.configs().getEmail()};

        Intent email = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: with the address in EXTRA_EMAIL limits the match to apps that handle
        // e-mail, with the recipient prefilled.
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_EMAIL, emails);

        try
        {
            // Any exception from startActivity is caught, and a toast says no e-mail client is
            // installed.
            startActivity(Intent.createChooser(email, "Choose an Email client :"));
        }
        catch (Exception e)
        {
            Toast.makeText(getContext(), "Você não possui um cliente de e-mails instalado.", Toast.LENGTH_SHORT).show();
        }
    }

    void openSite()
    {
        // The configured site string is parsed as the URI that a viewer such as a browser opens.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(App.configs().getSite()));
        startActivity(browserIntent);
    }
}
