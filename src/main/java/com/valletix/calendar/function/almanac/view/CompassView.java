/*
 * Compass drawn into a view of a size fixed by the constructor. It shows a ring image turned by
 * rotation, an upright centre image, up to eight direction groups of god icons and a pointer moved
 * by tilt. setData parses "name—direction" strings into jiShenList and counts each direction.
 * onDraw turns the canvas so the groups follow the ring while each icon stays upright.
 * setCompassRotation and setPointerOffset change only drawing state and call invalidate.
 * selectJiShen swaps each entry's icon between its normal and selected resource.
 */
package com.valletix.calendar.function.almanac.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.widget.ImageView;

import com.lu.calendar.R;

import java.util.ArrayList;

import app.device.DensityUtils;

/**
 * 指南针 View
 */
public class CompassView extends ImageView {
    public Context context;
    //吉神图标宽高
    public int bitmapWidth;
    public int bitmapHeight;
    //吉神默认图标
    public final int[] normalIconIds = new int[]{R.mipmap.ic_huangli_god_1,R.mipmap.ic_huangli_god_3,R.mipmap.ic_huangli_god_2,R.mipmap.ic_huangli_god_4,R.mipmap.ic_huangli_god_5};
    public Bitmap centerBitmap;

    //吉神选中图标
    public final int[] selectedIconIds = new int[]{R.mipmap.ic_huangli_god_select_1,R.mipmap.ic_huangli_god_select_3,R.mipmap.ic_huangli_god_select_2,R.mipmap.ic_huangli_god_select_4,R.mipmap.ic_huangli_god_select_5};
    public Bitmap pointerBitmap;
    public Bitmap ringBitmap;
    public int iconGap;//两个或多个icon 之间相距距离
    public int pointerOffsetX;
    public int pointerOffsetY;
    public ArrayList<JiShenBean> jiShenList = new ArrayList<>();
    public int ringRadius;
    public int viewWidth = 0;
    public int viewHeight = 0;
    //旋转角度
    public float rotation = 0f;
    //八个方向的吉神数量
    public int[] countPerDirection = new int[8];

    public int pointerDistance;

    // 指针图标尺寸
    public int centerIconSize;

    /**
     * The given width and height, not the measured size, drive every position in initSizes and
     * onDraw.
     */
    public CompassView(Context context, int viewWidth, int viewHeight) {
        super(context);
        this.context = context;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;

        initSizes();
    }

    /**
     * 初始化大小
     */
    public final void initSizes() {
        // 吉神icon
        bitmapWidth = DensityUtils.dp2px(context, 28);
        bitmapHeight = DensityUtils.dp2px(context, 28);
        //多个图标的间距
        iconGap = DensityUtils.dp2px(context, -3);
        //指南针
        int ringSize = viewWidth - bitmapHeight;//指南针盘图片大小
        // The ring is scaled to viewWidth minus one icon height, leaving half an icon of margin on
        // each side; onDraw puts it at (bitmapHeight/2, bitmapHeight/2). With a 300 px view and 84
        // px icons, ringSize is 216. ringRadius is then (216/4)·√2 = 76, so a diagonal group sits
        // about 108 px, half the ring, from the centre. The negative iconGap makes neighbouring
        // icons overlap slightly.
        Bitmap origin = BitmapFactory.decodeResource(getResources(), R.mipmap.ringbg);
        ringBitmap = Bitmap.createScaledBitmap(origin,ringSize,ringSize,true);
        // 斜向吉神组相对中心的偏移
        ringRadius = (int) (ringSize /4* Math.sqrt(2));
        //指针
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_compass_pointer_big);
        // The pointer bitmap is centred using centerIconSize, not its own pixel size.
        // pointerDistance caps its offset: with ringSize 216 it is (int)(47.52)/2 − 5dp, i.e. 23 −
        // 15 = 8 px at 3× density.
        centerIconSize = DensityUtils.dp2px(context, 10);//指针图标尺寸
        //指针最大偏移距离
        pointerDistance = (int) (ringSize*0.22)/2-DensityUtils.dp2px(context, 5);
        centerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_compass_center);
    }

    /**
     * 设置大圆环每组图标数量
     */
    private void getSizeInEveryPos() {
        // Fills countPerDirection for indexes 0–7 so onDraw can skip empty directions; addJiShen
        // only produces indexes in that range.
        for (int i = 0; i < 8; i++) { //0- 7循环
            int count = 0;
            for (JiShenBean bean : jiShenList) {
                if (bean.directionIndex == i) {
                    count++;
                }
            }
            countPerDirection[i] = count;
        }
    }

    public void setCompassRotation(float rotation) {
        this.rotation = rotation;
        invalidate();
    }

    public void setPointerOffset(float y, float x) {
        // The offset is pointerDistance times the sine of each angle; with pointerDistance 8, x =
        // 30° gives 4 px. The first parameter drives the vertical offset.
        pointerOffsetX = (int) (pointerDistance * Math.sin(Math.toRadians(x)));
        pointerOffsetY = (int) (pointerDistance * Math.sin(Math.toRadians(y)));
        invalidate();
    }

    public void recycleBitmaps() {
        if (ringBitmap != null) {
            ringBitmap.recycle();
            ringBitmap = null;
        }
        for (JiShenBean bean : jiShenList) {
            if (bean.bitmap != null) {
                bean.bitmap.recycle();
                bean.bitmap = null;
            }
        }
    }

    public void selectJiShen(String name) {
        // Every entry has its bitmap decoded again: entries whose name matches get the selected
        // icon, all others the normal one. A null name matches no entry, since added names are
        // never empty.
        for (int i = 0; i < jiShenList.size(); i++) {
            JiShenBean jiShen = jiShenList.get(i);
            // Icons are picked by each entry's own god, found from its current icon resource.
            int iconIndex = iconIndexOf(jiShen.resourcesId);
            jiShen.isSelect = TextUtils.equals(jiShen.name, name);
            jiShenList.get(i).setBitmap(jiShen.isSelect? selectedIconIds[iconIndex] : normalIconIds[iconIndex]);
        }
        invalidate();
    }

    /**
     * Matches either icon set, so the index survives an earlier selection; an unknown resource
     * falls back to 0.
     */
    private int iconIndexOf(int resourcesId) {
        for (int k = 0; k < normalIconIds.length; k++) {
            if (normalIconIds[k] == resourcesId || selectedIconIds[k] == resourcesId) {
                return k;
            }
        }
        return 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 按罗盘角度旋转画布
        canvas.rotate(rotation, viewWidth / 2f, viewHeight / 2f);
        // 画指南针圆环
        canvas.drawBitmap(ringBitmap, (bitmapHeight / 2), (bitmapHeight / 2),null);
        // 画中心star
        canvas.rotate(-rotation,viewWidth /2,viewHeight / 2f);
        canvas.drawBitmap(centerBitmap,(viewWidth/2-centerBitmap.getWidth()/2),(viewHeight/2-centerBitmap.getHeight()/2),null);
        canvas.rotate(rotation,viewWidth/2,viewHeight/2);
        // 1 正北,角度对应
        if (countPerDirection[0] > 0) {
            // Each direction has a fixed anchor: straight ones sit half an icon in from the edge
            // and diagonal ones ±ringRadius from the centre. The angle turns the group so its
            // icons line up along the ring.
            ArrayList<JiShenBean> list = getJiShenByDirection(0);
            drawJiShenGroup(canvas, list, viewWidth / 2f, bitmapHeight / 2, 0);
        }
        // 2 东北
        if (countPerDirection[1] > 0) {
            ArrayList<JiShenBean> list = getJiShenByDirection(1);
            drawJiShenGroup(canvas, list, (viewWidth / 2 + ringRadius),(viewHeight / 2 - ringRadius), 45);
        }
        // 3 正东
        if (countPerDirection[2] > 0) {
            ArrayList<JiShenBean> list = getJiShenByDirection(2);
            drawJiShenGroup(canvas, list, (viewWidth - bitmapHeight / 2), viewHeight / 2, 90);
        }
        // 4 东南
        if (countPerDirection[3] > 0) {
            ArrayList<JiShenBean> list = getJiShenByDirection(3);
            drawJiShenGroup(canvas, list, (viewWidth / 2 +(ringRadius)),(viewHeight / 2 + ringRadius), 135);
        }
        // 5 正南
        if (countPerDirection[4] > 0) {
            ArrayList<JiShenBean> list = getJiShenByDirection(4);
            drawJiShenGroup(canvas, list, viewWidth / 2, viewHeight-bitmapHeight/2, 180);
        }
        // 6 西南
        if (countPerDirection[5] > 0) {
            ArrayList<JiShenBean> list = getJiShenByDirection(5);
            drawJiShenGroup(canvas, list, (viewWidth / 2 -ringRadius),(viewHeight / 2 + (ringRadius)), 225);
        }
        // 7 正西
        if (countPerDirection[6] > 0) {
            ArrayList<JiShenBean> list = getJiShenByDirection(6);
            drawJiShenGroup(canvas, list, (bitmapHeight / 2), viewHeight / 2, 270);
        }
        // 8 西北
        if (countPerDirection[7] > 0) {
            ArrayList<JiShenBean> list = getJiShenByDirection(7);
            drawJiShenGroup(canvas, list, (viewWidth / 2 -ringRadius),(viewHeight / 2 -ringRadius), 315);
        }
        // 画中心指针
        canvas.rotate(-rotation, viewWidth / 2, viewHeight /2);
        // The canvas has been turned back, so the pointer is drawn unrotated at the centre plus
        // the offset from setPointerOffset.
        canvas.drawBitmap(pointerBitmap, (viewWidth / 2 + pointerOffsetX - centerIconSize / 2), (viewHeight / 2 + pointerOffsetY - centerIconSize / 2), null);
    }

    /**
     * 画一组吉神
     * angle 为这组的偏转角度
     */
    public final void drawJiShenGroup(Canvas canvas, ArrayList<JiShenBean> list, float x, float y, float angle) {
        // Only groups of one to three icons are laid out; an empty list or a larger group draws
        // nothing.
        if (list == null) return;
        if (list.size() == 0) return;
        //保存当前画布状态
        canvas.save();
        //为这组添加方向
        if (angle != 0) {
            // Turning about the group's own anchor lines multiple icons up along the ring; for
            // example, the east group at 90° stacks its icons vertically on screen.
            canvas.rotate(angle, x, y);
        }
        // x and y move from the anchor to the icon's top-left corner, which is what drawBitmap
        // expects.
        x = x - bitmapWidth / 2;
        y = y - bitmapHeight / 2;
        //每个图标
        if (list.size() == 1) {
            //画一个没有多余偏移
            drawRotatedBitmap(canvas, list.get(0).bitmap, x, y, angle);
        } else if (list.size() == 2) {
            //画两个，左右偏移
            drawRotatedBitmap(canvas, list.get(0).bitmap, (x - bitmapWidth / 2 - iconGap / 2), y, angle);
            // With 84 px icons and an iconGap of -9, iconGap/2 is -4, so the two icons sit ±38 px
            // from the anchor and overlap by 8 px.
            drawRotatedBitmap(canvas, list.get(1).bitmap, (x + bitmapWidth / 2 + iconGap / 2), y, angle);
        } else if (list.size() == 3) {
            //画三个，左中右偏移
            drawRotatedBitmap(canvas, list.get(0).bitmap, (x - bitmapWidth - iconGap), y, angle);
            // With three icons the outer ones sit ±(84 − 9) = ±75 px from the middle one.
            drawRotatedBitmap(canvas, list.get(1).bitmap, (x), y, angle);
            drawRotatedBitmap(canvas, list.get(2).bitmap, (x + bitmapWidth + iconGap), y, angle);
        }
        //恢复画布状态
        canvas.restore();
    }

    /**
     * 获取当前方向的吉神
     */
    public final ArrayList<JiShenBean> getJiShenByDirection(int direction) {
        ArrayList<JiShenBean> jiShenList = new ArrayList<>();
        for (JiShenBean bean : this.jiShenList) {
            if (bean.directionIndex == direction) {
                jiShenList.add(bean);
            }
        }
        return jiShenList;
    }

    /**
     * 画单个图标，并抵消组的偏转角度和罗盘旋转角度，使图标保持正向
     */
    public final void drawRotatedBitmap(Canvas canvas, Bitmap bitmap, float x, float y, float angle) {
        canvas.save();
        // Turning by −angle − rotation about the icon's centre cancels both the group turn and the
        // compass turn. For example, with rotation 30 and the east group, the canvas stands at
        // 120° and the icon at −120°, which leaves it upright.
        canvas.rotate(-angle - rotation, x + bitmapWidth / 2, y + bitmapHeight / 2);
        canvas.drawBitmap(bitmap, x, y, null);
        canvas.restore();
    }

    /**
     * The last entry with a matching name sets the direction; if no name matches, starDirection
     * stays 0 and "正北" is returned.
     */
    public String getDirectionName(String starName) {
        int starDirection = 0;
        for (int i = 0; i < jiShenList.size(); i++) {
            if (TextUtils.equals(starName, jiShenList.get(i).name)) {
                starDirection = jiShenList.get(i).directionIndex;
            }
        }
        //0- 7循环
        if (starDirection == 0) {
            return "正北";
        }if (starDirection == 1) {
            return "东北";
        }if (starDirection == 2) {
            return "正东";
        }if (starDirection == 3) {
            return "东南";
        }if (starDirection == 4) {
            return "正南";
        }if (starDirection == 5) {
            return "西南";
        }if (starDirection == 6) {
            return "正西";
        }if (starDirection == 7) {
            return "西北";
        }
        return  "";
    }

    /**
     * 设置方向
     */
    public void setData(String[] wuxingnames) {
        // A null array is ignored, and the previous data stays drawn.
        if (wuxingnames != null) {
            parseJiShenData(wuxingnames);
            invalidate();
        }
    }

    /**
     * 解析吉神及其方位
     */
    public final void parseJiShenData(String[] data) {
        // Each entry must contain "—", with the name before it and the direction after it. An
        // entry without it throws, and an unknown direction is dropped. getSizeInEveryPos must run
        // after the list is rebuilt so onDraw sees the new counts.
        jiShenList.clear();
        for (String s : data) {
            String[] split = s.split("—");
            String type = split[1];
            String name = split[0];
            if (type.equals("正北")) {
                addJiShen(name, 0);
            } else if (type.equals("东北")) {
                addJiShen(name, 1);
            } else if (type.equals("正东")) {
                addJiShen(name, 2);
            } else if (type.equals("东南")) {
                addJiShen(name, 3);
            } else if (type.equals("正南")) {
                addJiShen(name, 4);
            } else if (type.equals("西南")) {
                addJiShen(name, 5);
            } else if (type.equals("正西")) {
                addJiShen(name, 6);
            } else if (type.equals("西北")) {
                addJiShen(name, 7);
            }
        }
        getSizeInEveryPos();
    }

    /**
     * Only the five names below create an entry; each one takes its icon from normalIconIds by
     * position, so new entries start unselected.
     */
    public final void addJiShen(String name, int direction) {
        if (!TextUtils.isEmpty(name)) {
            if (TextUtils.equals("财神", name)) {
                jiShenList.add(new JiShenBean(name, normalIconIds[0], direction));
            } else if (TextUtils.equals("喜神", name)) {
                jiShenList.add(new JiShenBean(name, normalIconIds[1], direction));
            } else if (TextUtils.equals("福神", name)) {
                jiShenList.add(new JiShenBean(name, normalIconIds[2], direction));
            } else if (TextUtils.equals("阳贵", name)) {
                jiShenList.add(new JiShenBean(name, normalIconIds[3], direction));
            } else if (TextUtils.equals("阴贵", name)) {
                jiShenList.add(new JiShenBean(name, normalIconIds[4], direction));
            }
        }
    }

    /**
     * An inner class that decodes through the outer view's context. resourcesId always names the
     * icon currently held in bitmap.
     */
    public class JiShenBean {
        public String name;
        public int resourcesId;//资源id
        public int directionIndex;//方向 0-7
        public boolean isSelect;
        public Bitmap bitmap;

        public JiShenBean(String name, int resourcesId, int directionIndex) {
            isSelect = false;
            this.name = name;
            this.resourcesId = resourcesId;
            this.directionIndex = directionIndex;
            initBitmap();
        }

        /**
         * Decodes a fresh bitmap on every call and replaces the previous reference.
         */
        public void initBitmap() {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourcesId);
        }

        //切换图标资源
        public void setBitmap(int resourcesId) {
            // Storing the new resource lets iconIndexOf find the icon again in selectedIconIds on
            // the next selection.
            this.resourcesId = resourcesId;
            initBitmap();
        }
    }
}
