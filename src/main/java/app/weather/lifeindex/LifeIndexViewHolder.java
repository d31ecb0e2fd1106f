/*
 * Wraps a LifeIndexPresenter as a card. createView inflates the life-index layout and hands it to
 * bindView, and refresh later calls bindData, so createView has to run before refresh for anything
 * to show.
 */
package app.weather.lifeindex;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lu.weatherlib.R;

import app.core.webtheme.list.CardBindable;

public class LifeIndexViewHolder implements CardBindable {

    public LifeIndexPresenter presenter;

    public LifeIndexViewHolder(LifeIndexPresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void refresh() {
        if (presenter != null) {
            try {
                presenter.bindData();
            } catch (Exception e) {
                Log.i("devlog", "onBind: exception是" + e);

            }
        }
    }

    @Override
    public View createView(ViewGroup parent) {
        if (parent == null) {
            // A null parent yields no view, and the presenter is left unbound.
            return null;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_head_life_index_detail, parent, false);
        if (presenter != null) {
            presenter.bindView(view);
        }
        return view;
    }
}
