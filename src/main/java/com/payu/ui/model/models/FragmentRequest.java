package com.payu.ui.model.models;

import androidx.fragment.app.Fragment;

/**
 * A fragment to put into CheckoutActivity's fragment_container, with or without a back-stack entry.
 */
public class FragmentRequest {

    public final Fragment fragment;
    public final boolean addToBackStack;
    public final String tag;

    public FragmentRequest(Fragment fragment, boolean addToBackStack, String tag) {
        this.fragment = fragment;
        this.addToBackStack = addToBackStack;
        this.tag = tag;
    }
}
