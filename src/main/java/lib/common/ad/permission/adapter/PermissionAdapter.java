package lib.common.ad.permission.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lu.calendar.R;
import com.lu.figerflyads.permission.ben.PermissionBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限列表：每行显示权限名称和说明。
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {
    private final List<PermissionBean> data = new ArrayList<>();

    public void setData(List<PermissionBean> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_permission, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PermissionBean bean = data.get(position);
        holder.title.setText(bean.getTitle());
        holder.desc.setText(bean.getDesc());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView desc;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_permission_title);
            desc = itemView.findViewById(R.id.tv_permission_desc);
        }
    }
}
