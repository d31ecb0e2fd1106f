/*
 * A libGDX ApplicationListener that draws a Stage holding one SpineBackgroundActor per background
 * identifier and cross-fades between them. setBackground may be called before create. In that case
 * the background is only stored, and create builds the camera, batch, stage and renderer and then
 * shows it through showInitial. After that, changes are posted with Gdx.app.postRunnable so that
 * actors are created and their actions are changed on the render thread. A new identifier gets a
 * new actor via showNext, while a known one is made visible again via switchVisible. keys holds
 * identifiers in load order, which decides the fade direction, and actors maps each identifier to
 * its actor until dispose frees them.
 */
package app.weather.background;

import android.os.SystemClock;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.DelegateAction;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.lu.base.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;

import app.device.LocaleUtils;
import app.device.Logger;

public class BackgroundScene implements ApplicationListener {

    /**
     * 控制帧率
     */
    private float frameInterval = 1f / 30f;

    private OrthographicCamera camera;
    private Stage stage;
    private PolygonSpriteBatch batch;
    private SkeletonRenderer renderer;
    private SpineBackgroundActor.LoadListener listener;

    /**
     * currentBackground is the most recently requested background. shownBackground is the one
     * whose actor was last brought forward, and switchVisible compares the positions of the two in
     * keys.
     */
    private WeatherBackground currentBackground;
    private SpineBackgroundActor currentActor;
    private WeatherBackground shownBackground;
    /**
     * Entries are added once per new identifier and stay until dispose. Replaced actors are
     * hidden, not removed, so their atlases stay loaded.
     */
    private HashMap<String, SpineBackgroundActor> actors = new HashMap<>();
    private ArrayList<String> keys = new ArrayList<>();

    // 是否暂停渲染
    private boolean paused = false;

    // 视口高度的附加偏移量
    private int offsetY;

    private boolean topAdapt;

    public BackgroundScene(boolean topAdapt) {
        this.topAdapt = topAdapt;
    }

    @Override
    public void create() {

        this.camera = new OrthographicCamera();
        this.batch = new PolygonSpriteBatch();
        this.stage = new Stage(new ScreenViewport(this.camera), this.batch);
        this.renderer = new SkeletonRenderer();
        // Tells the Spine renderer to blend as if the atlas textures use premultiplied alpha.
        this.renderer.setPremultipliedAlpha(true);
        this.paused = false;

        showInitial();
    }

    /**
     * Shows the background stored before create at full opacity, with no fade.
     */
    private void showInitial() {

        if (currentBackground != null) {
            currentActor = new SpineBackgroundActor(renderer, currentBackground, listener, topAdapt);
            keys.add(currentBackground.getIdentifier());
            actors.put(currentBackground.getIdentifier(), currentActor);
            stage.addActor(currentActor);
            shownBackground = currentBackground;
        }
    }

    /**
     * With isSwitch, the new actor appears at once and the old actor fades out over 0.5 s and then
     * hides. Otherwise the new actor fades in over 1 s, while the old one waits 1 s, fades for 0.5
     * s and is hidden at 1.5 s. Either way the old actor stays on the stage.
     */
    private void showNext(boolean isSwitch) {

        SpineBackgroundActor nextActor = new SpineBackgroundActor(renderer, currentBackground, listener, topAdapt);

        stage.addActor(nextActor);

        if (currentActor != null) {

            float delayTime = 1.0f;
            if (!isSwitch) {
                nextActor.clearActions();
                nextActor.getColor().a = 0f;
                nextActor.addAction(Actions.parallel(Actions.fadeIn(delayTime), Actions.show()));
            }

            DelegateAction delayAction = new DelayAction(isSwitch ? 0f : delayTime);
            delayAction.setAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.hide()));

            currentActor.clearActions();
            currentActor.addAction(delayAction);
        }

        currentActor = nextActor;

        shownBackground = currentBackground;

        keys.add(currentBackground.getIdentifier());
        actors.put(currentBackground.getIdentifier(), currentActor);
    }

    /**
     * True when exactly one background has been loaded into the scene.
     */
    public boolean isSingle() {
        return keys.size() == 1;
    }

    /**
     * Ignores null and ignores a background whose identifier matches the current one. The posted
     * runnables read currentBackground when they run, not the argument, so two calls made before a
     * frame both act on the later background. An exception while building the actor is reported to
     * the listener as a load failure.
     */
    public void setBackground(WeatherBackground background, final boolean isSwitch) {

        if (background == null) {
            return;
        }

        if ((renderer == null) && (currentBackground == null)) {
            this.currentBackground = background;
            return;
        }

        if ((currentBackground != null)
                && (currentBackground != null)
                && (currentBackground.getIdentifier() != null)
                && currentBackground.getIdentifier().equals(background.getIdentifier())) {
            return;
        }

        this.currentBackground = background;

        // The identifier is checked again inside the runnable because actors is only changed on
        // the render thread.
        if (actors.containsKey(background.getIdentifier())) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (actors.containsKey(currentBackground.getIdentifier())) {
                        switchVisible();
                    }
                }
            });
            return;
        }

        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                try {
                    if (actors.containsKey(currentBackground.getIdentifier())) {
                        switchVisible();
                        return;
                    }
                    showNext(isSwitch);
                } catch (Exception e) {
                    if (listener != null) {
                        listener.onLoadFailed(currentBackground);
                    }
                }
            }
        });
    }

    public void setListener(SpineBackgroundActor.LoadListener listener) {
        this.listener = listener;
    }

    // 切换到已加载过的背景，按加载顺序决定切换动画
    private void switchVisible() {
        int currentIndex = keys.indexOf(currentBackground.getIdentifier());
        int shownIndex = keys.indexOf(shownBackground.getIdentifier());
        SpineBackgroundActor nextActor = actors.get(currentBackground.getIdentifier());
        nextActor.playAnimation(currentBackground);
        if (BaseApplication.isSdkInitialized()) {
            Logger.i("动态背景可见切换 选中背景 标识" + currentBackground.getIdentifier() + "。。。位置..." + currentIndex);
            Logger.i("动态背景可见切换 隐藏背景 标识" + shownBackground.getIdentifier() + "。。。位置..." + shownIndex);
        }
        if (currentIndex == shownIndex) {
            nextActor.clearActions();
            nextActor.addAction(Actions.show());
            nextActor.getColor().a = 1f;
        } else if (currentIndex < shownIndex) {
            nextActor.clearActions();
            nextActor.addAction(Actions.show());
            nextActor.getColor().a = 1f;

            currentActor.clearActions();
            currentActor.addAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.hide()));

        } else {
            nextActor.clearActions();
            nextActor.getColor().a = 0f;
            nextActor.addAction(Actions.parallel(Actions.fadeIn(1f), Actions.show()));
            DelegateAction delayAction = new DelayAction(1f);
            delayAction.setAction(Actions.sequence(Actions.fadeOut(0.5f), Actions.hide()));
            currentActor.clearActions();
            currentActor.addAction(delayAction);
        }

        currentActor = nextActor;
        shownBackground = currentBackground;
    }

    /**
     * The sleep uses the previous frame's delta. For example, a delta of 0.010 s gives (0.0333 -
     * 0.010) * 1000 = 23 ms of sleep. A value outside 1 to 999 ms is skipped.
     */
    @Override
    public void render() {

        try {
            if (paused) return;

            if (stage != null) {
                Gdx.gl.glClearColor(0, 0, 0, 1);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                stage.act();
                stage.draw();

                float deltaTime = Gdx.graphics.getDeltaTime();
                if (deltaTime < frameInterval) {
                    long sleepTime = (long) ((frameInterval - deltaTime) * 1000);
                    if (sleepTime > 0 && sleepTime < 1000) {
                        SystemClock.sleep(sleepTime);
                    }
                }
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onLoadFailed(currentBackground);
            }
        }
    }

    /**
     * In RTL, the height is extended by offsetY and the camera is left where it is. Otherwise
     * centerCamera=true puts world (0, 0) at the bottom-left of the screen.
     */
    @Override
    public void resize(int width, int height) {

        if (LocaleUtils.isRtl()) {
            if (offsetY != 0) {
                height += offsetY;
            }
            stage.getViewport().update(width, height, false);
        } else {
            stage.getViewport().update(width, height, true);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Actor atlases are freed before the stage and the batch. The SkeletonRenderer holds nothing
     * that this method releases.
     */
    @Override
    public void dispose() {

        if (actors != null) {
            for (SpineBackgroundActor actor : actors.values()) {
                actor.dispose();
            }
            actors.clear();
        }

        if (keys != null) {
            keys.clear();
        }

        if (stage != null) {
            stage.dispose();
        }

        if (batch != null) {
            batch.dispose();
        }
    }
}
