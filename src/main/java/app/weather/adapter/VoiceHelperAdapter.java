/*
 * Lists the selectable broadcast voices, one row per entry, each with a name, an icon, an audition
 * toggle and a use button. Rows are driven by three index-aligned arrays. The chosen voice is
 * persisted through WeatherStore as an index and a voice name, while selectedIndex keeps the row
 * now auditioning in memory only. Both buttons change state and then call notifyDataSetChanged, so
 * every visible row is rebound and its labels recomputed from the stored default and
 * selectedIndex.
 */
package app.weather.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lu.weatherlib.R;

import app.weather.util.VoiceBroadcaster;
import app.weather.util.WeatherStore;

public class VoiceHelperAdapter extends BaseAdapter {

    public Context context;

    public String[] localizedNames;
    /**
     * The row count comes from this array, so localizedNames and voiceIcons must have at least as
     * many entries, in the same order. Entry 0 is the voice that selectVoice falls back to.
     */
    public String[] voiceNames = new String[] { "xiaoqi", "vinn", "xiaofeng", "xiaoqian",
            "aisxrong", "dalong", "xiaomei", "aisxqiang", "aisxying", "xiaokun" };

    public int[] voiceIcons = new int[] { R.drawable.voice_icon_xiaoqi, R.drawable.voice_icon_nannan,
            R.drawable.voice_icon_xiaofeng, R.drawable.voice_icon_xiaoqian, R.drawable.voice_icon_xiaorong,
            R.drawable.voice_icon_dalong, R.drawable.voice_icon_xiaomei, R.drawable.voice_icon_xiaoqiang,
            R.drawable.voice_icon_xiaoying, R.drawable.voice_icon_xiaokun };

    /**
     * -1 means no row is auditioning. Otherwise it holds the index of the row whose audition label
     * reads stop.
     */
    public int selectedIndex = -1;

    public class VoiceItemHolder {
        public TextView nameView;
        public TextView auditionView;
        public TextView applyView;
        public ImageView iconView;
    }

    public VoiceHelperAdapter(Context context) {
        this.context = context;
        this.localizedNames = new String[] {
                context.getString(R.string.voice_helper_name_xiaoqi),
                context.getString(R.string.voice_helper_name_nannan),
                context.getString(R.string.voice_helper_name_xiaofeng),
                context.getString(R.string.voice_helper_name_xiaoqian),
                context.getString(R.string.voice_helper_name_xiaorong),
                context.getString(R.string.voice_helper_name_dalong),
                context.getString(R.string.voice_helper_name_xiaomei),
                context.getString(R.string.voice_helper_name_xiaoqiang),
                context.getString(R.string.voice_helper_name_xiaoying),
                context.getString(R.string.voice_helper_name_xiaokun) };
    }

    @Override
    public int getCount() {
        return voiceNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VoiceItemHolder holder;
        // Inflated rows keep their holder in the tag and recycled rows reuse it, so the view
        // lookups run once per row view.
        if (convertView == null) {
            holder = new VoiceItemHolder();
            convertView = View.inflate(context, R.layout.voice_helper_adapter_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_voice_user_name);
            holder.auditionView = (TextView) convertView.findViewById(R.id.tv_voice_audition);
            holder.applyView = (TextView) convertView.findViewById(R.id.tv_voice_apply);
            holder.iconView = (ImageView) convertView.findViewById(R.id.iv_voice_user_icon);
            convertView.setTag(holder);
        } else {
            holder = (VoiceItemHolder) convertView.getTag();
        }
        bindVoiceItem(holder, position);
        return convertView;
    }

    // 绑定数据
    public final void bindVoiceItem(final VoiceItemHolder holder, final int position) {
        holder.nameView.setText(localizedNames[position]);
        holder.iconView.setBackgroundResource(voiceIcons[position]);
        if (TextUtils.equals(holder.auditionView.getText(),
                context.getString(R.string.voice_helper_state_stop))) {
            holder.auditionView.setText(context.getString(R.string.voice_helper_state_audition));
        }
        // The stored default is read from WeatherStore on every bind, so the using label follows
        // the persisted choice rather than a cached value.
        if (position == WeatherStore.getDefaultVoiceIndex(context)) {
            holder.applyView.setText(context.getString(R.string.voice_helper_state_using));
            holder.applyView.setTextColor(Color.parseColor("#aaaaaa"));
            holder.applyView.setBackgroundResource(R.drawable.round_voice_item_selected_bg);
            holder.iconView.setImageResource(R.drawable.voice_helper_item_person_selected_bg);
        } else {
            holder.applyView.setText(context.getString(R.string.voice_helper_state_use));
            holder.applyView.setTextColor(Color.parseColor("#03a9f4"));
            holder.applyView.setBackgroundResource(R.drawable.round_voice_item_normal_bg);
            holder.iconView.setImageResource(R.drawable.voice_helper_item_person_normal_bg);
        }
        // Only the auditioning row shows the stop label; every other row shows audition.
        if (selectedIndex != position) {
            holder.auditionView.setText(context.getString(R.string.voice_helper_state_audition));
        } else {
            holder.auditionView.setText(context.getString(R.string.voice_helper_state_stop));
        }
        // Listeners are reassigned on each bind, so the captured position matches the row the
        // recycled view now shows.
        holder.auditionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAudition(holder.auditionView, position);
            }
        });
        holder.applyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectVoice(holder.applyView, position);
            }
        });
    }

    public void selectVoice(TextView applyTV, int position) {
        // Tapping the voice already in use reverts to entry 0. For example, with default 3,
        // tapping row 3 stores index 0 and voiceNames[0], while tapping row 5 stores index 5 and
        // voiceNames[5].
        if (position == WeatherStore.getDefaultVoiceIndex(context)) {
            WeatherStore.setDefaultVoiceIndex(context, 0);
            WeatherStore.setDefaultVoicePersonName(context, voiceNames[0]);
        } else {
            WeatherStore.setDefaultVoiceIndex(context, position);
            WeatherStore.setDefaultVoicePersonName(context, voiceNames[position]);
        }
        // Rebinding all rows moves the using label to the new default.
        notifyDataSetChanged();
    }

    public final void startAudition(TextView auditionTV, int position) {
        // Sets the voice name, stops any current speech, then installs a listener that, when
        // speech finishes, clears selectedIndex, redraws the rows and removes itself.
        final VoiceBroadcaster voiceBroadcaster = VoiceBroadcaster.getInstance();
        voiceBroadcaster.setVoiceName(voiceNames[position]);
        voiceBroadcaster.stop();
        voiceBroadcaster.setListener(new VoiceBroadcaster.SpeakCallback() {
            @Override
            public void onSpeakFinished() {
                selectedIndex = -1;
                notifyDataSetChanged();
                voiceBroadcaster.setListener(null);
            }
        });
        // Acts as a toggle. With selectedIndex 2, tapping row 2 only stops playback and resets it
        // to -1, while tapping row 5 sets it to 5 and speaks the audition phrase.
        if (position == selectedIndex) {
            selectedIndex = -1;
        } else {
            selectedIndex = position;
            voiceBroadcaster.speak(context.getString(R.string.voice_helper_audition_word));
        }
        notifyDataSetChanged();
    }
}
