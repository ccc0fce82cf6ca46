// Stand-in for the Places SDK's widget.Autocomplete, which places 6.x (the only versions served
// here) dropped: builds the intent that opens the address search (AutocompleteActivity) and reads
// the Place it hands back. The served Places SDK supplies Place itself.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_FIELDS = "places/autocomplete/fields";
    static final String EXTRA_PLACE = "places/autocomplete/place";

    private Autocomplete() {
    }

    /** The place the user picked, from the result of AutocompleteActivity. */
    public static Place getPlaceFromIntent(Intent intent) {
        if (Build.VERSION.SDK_INT >= 33) {
            return intent.getParcelableExtra(EXTRA_PLACE, Place.class);
        }
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    public static class IntentBuilder {
        private final List<Place.Field> fields;

        /** The stand-in has one look for every mode; fields are the ones the picked Place carries. */
        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(context, AutocompleteActivity.class).putStringArrayListExtra(EXTRA_FIELDS, names);
        }
    }
}
