package app.weather.util;

import com.lu.weather.bean.heweather.PreventionGuide;
import com.lu.weather.bean.heweather.PreventionGuideEntity;

import java.util.ArrayList;

/**
 * Defence guide of an alert that came without one (GaoFen alerts): the steps depend on the alert
 * type; red and orange alerts of any type add "室内活动" when the list lacks it.
 */
public class AlarmGuide {

    public static ArrayList<PreventionGuideEntity> getGuide(String type, String level) {
        PreventionGuide[] steps;
        String t = type == null ? "" : type;
        if (t.contains("台风")) {
            steps = new PreventionGuide[]{PreventionGuide.REINFORCED_DOORS, PreventionGuide.CAREFUL_FALL, PreventionGuide.AWAY_TREES, PreventionGuide.CUT_POWER};
        } else if (t.contains("暴雨")) {
            steps = new PreventionGuide[]{PreventionGuide.CARRY_RAINGEAR, PreventionGuide.ATTENTION_ROAD_CONDITIONS, PreventionGuide.CUT_POWER};
        } else if (t.contains("暴雪") || t.contains("道路结冰")) {
            steps = new PreventionGuide[]{PreventionGuide.ATTENTION_TO_SLIP, PreventionGuide.DRIVE_CAREFULLY, PreventionGuide.KEEP_WARM, PreventionGuide.REINFORCED_SCAFFOLDING};
        } else if (t.contains("寒潮") || t.contains("霜冻")) {
            steps = new PreventionGuide[]{PreventionGuide.KEEP_WARM, PreventionGuide.ATTENTION_ANTIFREEZE};
        } else if (t.contains("大风") || t.contains("沙尘")) {
            steps = new PreventionGuide[]{PreventionGuide.ATTENTION_WINDPROOF, PreventionGuide.CLOSE_DOWER, PreventionGuide.CAREFUL_FALL, PreventionGuide.ATTENTION_PROTECTION};
        } else if (t.contains("高温")) {
            steps = new PreventionGuide[]{PreventionGuide.HEATSTROKE_PREVENTION, PreventionGuide.ADD_WATER, PreventionGuide.ATTENTION_SUN};
        } else if (t.contains("干旱")) {
            steps = new PreventionGuide[]{PreventionGuide.RESERVE_WATER, PreventionGuide.RESTRICT_WATER_USE, PreventionGuide.ARTIFICIAL_PRECIPITATION};
        } else if (t.contains("雷")) {
            steps = new PreventionGuide[]{PreventionGuide.NO_ELECTRICAL_APPLIANCES, PreventionGuide.AWAY_WIRES, PreventionGuide.CLOSE_PHONE, PreventionGuide.AWAY_TREES};
        } else if (t.contains("冰雹")) {
            steps = new PreventionGuide[]{PreventionGuide.CAREFUL_FALL, PreventionGuide.REINFORCED_SCAFFOLDING};
        } else if (t.contains("雾") || t.contains("霾")) {
            steps = new PreventionGuide[]{PreventionGuide.DRIVE_CAREFULLY, PreventionGuide.ATTENTION_PROTECTION, PreventionGuide.CLOSE_DOWER};
        } else if (t.contains("火")) {
            steps = new PreventionGuide[]{PreventionGuide.ATTENTION_FIRE};
        } else {
            steps = new PreventionGuide[]{PreventionGuide.ATTENTION_PROTECTION};
        }
        ArrayList<PreventionGuideEntity> guide = new ArrayList<>();
        for (PreventionGuide step : steps) {
            guide.add(new PreventionGuideEntity(step.getLabel(), step.getValue()));
        }
        if (level != null && (level.contains("红色") || level.contains("橙色"))) {
            boolean hasIndoor = false;
            for (PreventionGuide step : steps) {
                hasIndoor |= step == PreventionGuide.INDOOR_ACTIVITIES;
            }
            if (!hasIndoor) {
                guide.add(new PreventionGuideEntity(PreventionGuide.INDOOR_ACTIVITIES.getLabel(), PreventionGuide.INDOOR_ACTIVITIES.getValue()));
            }
        }
        return guide;
    }
}
