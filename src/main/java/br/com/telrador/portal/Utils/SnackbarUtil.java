/*
 * Shows snackbars anchored to a given view, from either raw strings or string resource ids. Plain
 * messages use the short duration, while action snackbars use the long duration and run the
 * supplied listener when the action text is tapped. Each method shows the snackbar at once and
 * returns nothing, so callers keep no handle to dismiss it.
 */
package br.com.telrador.portal.Utils;

import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtil {

    public static void SimpleSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show();
    }

    public static void SimpleSnackbar(View view, @StringRes int resId) {
        Snackbar.make(view, resId, Snackbar.LENGTH_SHORT).show();
    }

    public static void ActionSnackbar(View view, String message, String action, View.OnClickListener onActionClick) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(action, onActionClick)
                .show();
    }

    public static void ActionSnackbar(View view, @StringRes int message, @StringRes int action, View.OnClickListener onActionClick) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(action, onActionClick)
                .show();
    }

}
