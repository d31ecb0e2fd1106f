/*
 * Chooses a stable avatar for the user from ten drawables. The index is stored in preferences
 * under "user_icons" and reused on later calls.
 */
package app.feedback.list;

import com.valletix.calendar.R;
import com.valletix.calendar.base.MyApplication;

import java.util.Random;

import app.common.SpUtils;

public class UserIconHelper {

    /**
     * Returns the stored user icon, picking and storing a random one if none is valid.
     */
    public static int getUserIconResId() {
        int vipUserPos = SpUtils.getInt(MyApplication.getContext(), "user_icons", -1);
        // A missing value reads as -1, so the first call, or any stored index outside 0..9, draws
        // a new random index and saves it.
        if (vipUserPos < 0 || vipUserPos > 9) {
            vipUserPos = new Random().nextInt(10);
            SpUtils.putInt(MyApplication.getContext(), "user_icons", vipUserPos);
        }

        int[] icons = new int[]{
                R.drawable.user1,
                R.drawable.user2,
                R.drawable.user3,
                R.drawable.user4,
                R.drawable.user5,
                R.drawable.user6,
                R.drawable.user7,
                R.drawable.user8,
                R.drawable.user9,
                R.drawable.user10,
        };
        // Index 0..9 maps to user1..user10.
        return icons[vipUserPos];
    }

}
