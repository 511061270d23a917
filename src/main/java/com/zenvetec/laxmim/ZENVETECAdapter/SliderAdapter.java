/*
 * Feeds the autoimageslider view one slide per DashboardResponse.Slider: the library asks getCount
 * for the number of slides, onCreateViewHolder inflates slider_item for each, and onBindViewHolder
 * writes that item's text into the cached view.
 */
package com.zenvetec.laxmim.ZENVETECAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.zenvetec.laxmim.R;
import com.zenvetec.laxmim.model.DashboardResponse;

import java.util.List;

/**
 * Slides of the dashboard's slider, one per slider item the server sends.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private Context mCtx;
    /**
     * Kept as given and read on each getCount and bind; a null list makes getCount throw, and an
     * empty one shows no slides.
     */
    private List<DashboardResponse.Slider> sliderList;

    public SliderAdapter(Context mCtx, List<DashboardResponse.Slider> sliderList) {
        this.mCtx = mCtx;
        this.sliderList = sliderList;
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.slider_item, parent, false);
        return new SliderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH holder, int position) {
        holder.textSlider.setText(sliderList.get(position).getText());
    }

    @Override
    public int getCount() {
        return sliderList.size();
    }

    /**
     * Holds the slide's text view so each bind skips the findViewById lookup.
     */
    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        TextView textSlider;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            textSlider = itemView.findViewById(R.id.slidertext);
        }
    }
}
