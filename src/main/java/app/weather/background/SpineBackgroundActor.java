/*
 * A Scene2D actor that loads one Spine skeleton and draws it with the SkeletonRenderer it is
 * given. The skeleton comes from a binary .skel and an .atlas, read by absolute path from the
 * background's resource path. The constructor does all loading: it reads the atlas, scales the
 * skeleton to the screen width using the "bg" region, builds the skeleton data and animation
 * state, picks the first animation and sets the vertical offset. Any exception disposes the atlas,
 * leaves loaded false so that draw renders nothing, and notifies the LoadListener. The scene can
 * call playAnimation again to switch between the default and "_max" animations as the text size
 * changes.
 */
package app.weather.background;

import android.text.TextUtils;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBinary;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Skin;
import com.lu.base.BaseApplication;
import com.lu.textsize.TextSizeManager;

import app.device.CrashHandler;
import app.device.Logger;
import app.weather.util.WidgetBitmapUtils;

public class SpineBackgroundActor extends Actor {

    /**
     * 动画加载失败回调
     */
    public interface LoadListener {
        void onLoadFailed(WeatherBackground background);
    }

    private SkeletonRenderer renderer;
    private FileHandle skelFile;
    private FileHandle atlasFile;
    private SkeletonBinary skeletonBinary;
    private TextureAtlas atlas;
    private SkeletonData skeletonData;
    private AnimationState animationState;
    private AnimationStateData stateData;
    private String lastAnimation;
    private String currentAnimation;
    private Skeleton skeleton;
    /**
     * Crossfade time, in seconds, between two animations set on the same track.
     */
    private float defaultMix = 0.3f;
    private boolean loaded = false;
    private boolean topAdapt;

    public SpineBackgroundActor(SkeletonRenderer renderer, final WeatherBackground background, LoadListener listener, boolean topAdapt) {
        this.renderer = renderer;
        this.topAdapt = topAdapt;
        load(background, listener);
    }

    /**
     * With several skins, the last animation whose name ends in "_max" becomes the max animation
     * and the last of the others becomes the default, and the skin named after the background's
     * animation is applied. With one skin, names must match exactly. For example, "rain" with
     * animations [rain, rain_max] picks "rain_max" at MAX text size and "rain" otherwise. If no
     * default matches, the last animation in the list is used.
     */
    public void playAnimation(WeatherBackground background) {

        String animationName = background.getAnimationName();
        String maxAnimationName = animationName + "_max";
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("设置动画 默认和最大分别是：" + animationName + "..." + maxAnimationName);
        }

        Array<Skin> skins = skeletonData.getSkins();
        boolean isMultiSkins = skins.size > 1;
        if (BaseApplication.isSdkInitialized()) {
            for (Skin item : skins) {
                Logger.i("动画 皮肤" + item.getName());
            }
        }

        Animation defAnimation = null;
        Animation maxAnimation = null;
        Array<Animation> animations = skeletonData.getAnimations();
        for (Animation animation : animations) {
            String animationItemName = animation.getName();
            if (isMultiSkins) {

                // 带皮肤分级的动画，以_max结尾的为最大字号动画
                if (!TextUtils.isEmpty(animationItemName)) {
                    if (animationItemName.endsWith("_max")) {
                        maxAnimation = animation;
                    } else {
                        defAnimation = animation;
                    }
                }
            } else {

                // 不带皮肤分级的动画
                if (animationName.equals(animationItemName)) {
                    defAnimation = animation;
                } else if (maxAnimationName.equals(animationItemName)) {
                    maxAnimation = animation;
                }
            }

            if (BaseApplication.isSdkInitialized()) {
                Logger.i("当前动画文件包含动画名称：" + animationItemName);
            }
        }

        // When the data has no animations, size - 1 is -1 and Array.get throws. Inside load this
        // lands in the catch and is reported as a failure.
        if (defAnimation == null) {
            defAnimation = animations.get(animations.size - 1);
        }

        if (TextSizeManager.TextSizeType.MAX == TextSizeManager.currentSize) {
            if (maxAnimation != null) {
                currentAnimation = maxAnimation.getName();
            } else {
                currentAnimation = defAnimation.getName();
            }
        } else {
            currentAnimation = defAnimation.getName();
        }

        // The margin offset is read again here so that switching back to this actor picks up the
        // current layout.
        if (skeleton != null) {
            int offsetY = WidgetBitmapUtils.calcMarginOffset(BaseApplication.getAppContext(), true, topAdapt);
            skeleton.setY(-offsetY);

            if (isMultiSkins) {
                skeleton.setSkin(animationName);
            }
        }

        // The track is reset only when the name changes, so a repeated call does not restart a
        // looping animation.
        if (!currentAnimation.equals(lastAnimation)) {

            lastAnimation = currentAnimation;

            if (BaseApplication.isSdkInitialized()) {
                Logger.i("当前动画名称: " + lastAnimation);
            }

            // 播放动画，true循环播放
            animationState.setAnimation(0, lastAnimation, true);
        }
    }

    /**
     * The scale is the screen width over the width of the "bg" region. For example, 1080 / 720
     * gives 1.5. A missing "bg" region returns null and fails in the catch below.
     */
    private void load(WeatherBackground background, LoadListener listener) {

        if (background == null) {
            return;
        }
        try {
            atlasFile = Gdx.files.getFileHandle(background.getResourcePath() + ".atlas", Files.FileType.Absolute);
            skelFile = Gdx.files.getFileHandle(background.getResourcePath() + ".skel", Files.FileType.Absolute);
            atlas = new TextureAtlas(atlasFile);
            // bg是背景
            int bgWidth = atlas.findRegion("bg").getRegionWidth();
            skeletonBinary = new SkeletonBinary(atlas);
            float bgScale = (float) Gdx.graphics.getWidth() / bgWidth;
            if (BaseApplication.isSdkInitialized()) {
                Logger.i("动画背景缩放倍数" + bgScale + " 背景原始宽度 " + bgWidth);
            }
            skeletonBinary.setScale(bgScale);

            skeletonData = skeletonBinary.readSkeletonData(skelFile);
            stateData = new AnimationStateData(skeletonData);
            stateData.setDefaultMix(defaultMix);
            animationState = new AnimationState(stateData);
            skeleton = new Skeleton(skeletonData);

            // 播放动画
            playAnimation(background);

            int offsetY = WidgetBitmapUtils.calcMarginOffset(BaseApplication.getAppContext(), true, topAdapt);
            skeleton.setPosition(0, -offsetY);

            loaded = true;

        } catch (Exception e) {

            if (BaseApplication.isSdkInitialized()) {
                Logger.i("加载背景动画异常。。。" + CrashHandler.getStackTraceText(e));
            }

            dispose();

            if (listener != null) {
                listener.onLoadFailed(background);
            }
        }

    }

    /**
     * Frees the atlas textures. The scene calls this when it is disposed.
     */
    public void dispose() {
        if (atlas != null) {
            atlas.dispose();
            atlas = null;
        }
    }

    /**
     * Animation time advances only while the actor is loaded and visible. The actor's alpha is
     * copied onto the skeleton so that the stage's fade actions apply to the Spine drawing.
     */
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        if (loaded && isVisible()) {
            animationState.update(Gdx.graphics.getDeltaTime());
            animationState.apply(skeleton);
            skeleton.updateWorldTransform();
            Color color = this.getColor();
            skeleton.getColor().a = color.a;
            renderer.draw(batch, skeleton);
        }
    }
}
