package lib.app.webtheme.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表卡片的 ViewHolder：由布局 id 在父布局中创建视图，再把一条数据绑定到视图上。
 * 适配器调用 bind(item)；子类覆盖 bind，或覆盖 bindData（bind 的默认实现即交给它）。
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(T data) {
        bindData(data);
    }

    public void bindData(T data) {
    }
}
