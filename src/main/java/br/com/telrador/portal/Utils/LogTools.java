/*
 * Dumps a view hierarchy to the debug log under the ListViews tag, one line per view with its
 * simple class name and tag. The public entry logs the root with a "|> " prefix, then the private
 * overload walks the children depth-first and adds one "-" per level: direct children get "|->",
 * and their children get "|-->".
 */
package br.com.telrador.portal.Utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

public class LogTools {

    public static void SubViews(ViewGroup view){

        String viewDescriptor = String.format("%s Class of %s with tag %s", "|> ", view.getClass().getSimpleName(), view.getTag());
        Log.d("ListViews", viewDescriptor);

        SubViews(view, "|");

    }

    /**
     * A null parent, a childless group or a null child each logs a marker line instead of
     * recursing.
     */
    private static void SubViews(ViewGroup view, String levelString){

        if(view != null){

            int total = view.getChildCount();
            String thisLevel = levelString+"-";
            String thisLevelComplete = thisLevel+">";
            if(total > 0){

                for (int i = 0; i < total; i++) {

                    View currentView = view.getChildAt(i);

                    if(currentView != null){

                        String viewDescriptor = String.format("%s Class of %s with tag %s", thisLevelComplete, currentView.getClass().getSimpleName(), currentView.getTag());
                        Log.d("ListViews", viewDescriptor);

                        if(currentView instanceof ViewGroup)
                            SubViews((ViewGroup)currentView, thisLevel);

                    } else {

                        Log.d("ListViews", thisLevelComplete+"Null View");

                    }

                }

            } else {

                Log.d("ListViews", thisLevelComplete+" No child view");

            }

        } else {

            Log.d("ListViews", "Null View");

        }

    }
}
