/*
 * Shows a fixed completed-orders layout as a plain Fragment, with no data binding or presenter.
 */
package com.prinorex.jdistributiondriver.ui.order.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.prinorex.jdistributiondriver.R;

public class CompletedListFragment extends Fragment {

    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the view is not attached here and takes no layout
        // params from the container.
        view = View.inflate(getContext(), R.layout.order_completed, null);

        return view;
    }
}
