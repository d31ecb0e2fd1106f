/*
 * Shows the air-quality forecast items from the arguments under "DATA_KEY" in a NonScrollGridView
 * through an AqiForecastAdapter, set up once the activity is created.
 */
package com.lu.weather.fragment.aqi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lu.weather.view.NonScrollGridView;
import com.lu.weatherlib.R;

import java.util.List;

import app.weather.adapter.AqiForecastAdapter;

public class LumpForecastFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_aqi_lumpforecast, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        NonScrollGridView gridView = (NonScrollGridView) getView().findViewById(R.id.noGridView);
        AqiForecastAdapter itemAdapter = new AqiForecastAdapter(getActivity());
        // The adapter is attached before its items are set, so the grid is filled by the setItems
        // call below.
        gridView.setAdapter(itemAdapter);
        // The list is handed to the adapter as is, with no date filtering.
        List dataList = (List) getArguments().getSerializable("DATA_KEY");
        itemAdapter.setItems(dataList);
    }
}
