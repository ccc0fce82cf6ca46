// Stand-in for the Places SDK's widget.model.AutocompleteActivityMode, which places 6.x (the only
// versions served here) dropped: how the autocomplete screen is shown.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY
}
