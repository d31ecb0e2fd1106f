package app.jalsavo.recommend;

import android.view.ViewGroup;

import app.core.webtheme.list.AdEntity2;
import lib.app.webtheme.holder.BaseViewHolder;

public abstract class JalsaVoViewHolder extends BaseViewHolder<AdEntity2> {
    public int position;

    public JalsaVoViewHolder(ViewGroup parent, int resId) {
        super(parent, resId);
    }

    public <T> T findView(int id) {
        return (T) itemView.findViewById(id);
    }

    public void bindItem(AdEntity2 item, int position) {
        // Set the position before calling bind, since subclasses read it while binding.
        // VideoViewHolder picks its grid column from it.
        this.position = position;
        bind(item);
    }
}
