/*
 * Orders a mixed list of Report and Note objects by creation date, newest first. Items of other
 * types, or items with no date, get a null date and sort before every dated item. Two undated
 * items compare as equal.
 */
package br.com.telrador.portal.Utils.Comparator;

import br.com.telrador.portal.Models.Note;
import br.com.telrador.portal.Models.Report;

import java.util.Comparator;
import java.util.Date;

public class HistoryComparator implements Comparator {

    @Override
    public int compare(Object o, Object t1) {
        Date d1 = null;
        Date d2 = null;

        if (o instanceof Report) {
            Report object = (Report)o;
            if (object.getCreated() != null) {
                d1 = object.getCreated();
            }
        } else if (o instanceof Note) {
            Note object = (Note)o;
            if (object.getCreated() != null) {
                d1 = object.getCreated();
            }
        }

        if (t1 instanceof Report) {
            Report object = (Report)t1;
            if (object.getCreated() != null) {
                d2 = object.getCreated();
            }
        } else if (t1 instanceof Note) {
            Note object = (Note)t1;
            if (object.getCreated() != null) {
                d2 = object.getCreated();
            }
        }


        // The sign is computed for oldest-first order and then negated. For example, a Report with
        // no date and a dated Note give sign 1, then -1, so the undated Report comes first.
        int sign = 0;
        if (d1 != null && d2 == null) {
            sign = -1;
        } else if (d1 == null && d2 != null) {
            sign = 1;
        } else if (d1 != null) {
            // d2 is non-null here because the case with d1 set and d2 null was handled above.
            sign = d1.compareTo(d2);
        }

        return sign*-1;
    }

}
