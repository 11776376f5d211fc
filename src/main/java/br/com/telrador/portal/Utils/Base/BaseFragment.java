/*
 * Base fragment whose subclasses override the header flag and title resource; by default it shows
 * a header titled with the app name.
 */
package br.com.telrador.portal.Utils.Base;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import br.com.telrador.portal.R;

public class BaseFragment extends Fragment {

    public boolean showHeader() {
        return true;
    }

    @StringRes
    public int getTitle() {
        return R.string.app_name;
    }
}
