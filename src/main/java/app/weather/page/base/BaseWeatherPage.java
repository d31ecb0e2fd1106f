/*
 * Base class for page helpers that hold a Context and start activities with a custom enter and
 * exit transition.
 */
package app.weather.page.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lu.weatherlib.R;

public abstract class BaseWeatherPage {

    public Context context; //内部context引用
    public BaseWeatherPage(Context context) {
        this.context=context;
    }


     /**
      * Returns null for a non-Activity context, such as an application context, so callers must
      * check the result.
      */
     public Activity getActivity(){
        if (context instanceof Activity){
            return (Activity) context;
        }
        return null;
    }

    public void startActivityWithAnim(Intent intent) {

        context.startActivity(intent);
        System.out.println("fragment finish");
        // The transition is applied only when the context is an Activity; otherwise the start uses
        // the default animation.
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.activity_trans_anim_enter, R.anim.activity_trans_anim_out);
        }
    }

}
