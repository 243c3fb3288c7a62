/*
 * Runs the game inside an Android activity. onCreate builds the platform services, a full-screen
 * RelativeLayout and the Game, adds the game's view to that layout, and only then shows it. Back
 * presses are forwarded to the game's services on the render thread. On resume, input is pointed
 * at the game's renderer again.
 */
package com.game.app;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.appbrain.AppBrain;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.engine.core.services.PlatformServices;
import com.game.scene.Game;

public class GameActivity extends AndroidApplication {

    /**
     * Created in onCreate before startGame, which adds the game view to it; subclasses can add
     * more views in onSetup.
     */
    protected ViewGroup rootLayout;
    /**
     * Volatile because it is set on the UI thread and read inside the runnable that
     * Gdx.app.postRunnable runs on the render thread.
     */
    volatile Game game;

    protected void startGame(AndroidApplicationConfiguration cfg, PlatformServices services) {
        // The game is built from services, and the view gets a fresh configuration.
        game = new Game(services);
        View gameView = initializeForView(game, new AndroidApplicationConfiguration());
        gameView.setLayoutParams(createLayoutParams(false));
        rootLayout.addView(gameView);
    }

    /**
     * Width is always MATCH_PARENT; with fillParent false the height wraps content and the view is
     * pinned to the bottom and centred horizontally, where -1 is RelativeLayout.TRUE.
     */
    protected RelativeLayout.LayoutParams createLayoutParams(boolean fillParent) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                fillParent ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!fillParent) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
        }
        return layoutParams;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception from AppBrain.init is swallowed, so the activity still starts when it
        // fails.
        try {
            AppBrain.init(this);
        } catch (Exception ignored) {

        }

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        PlatformServices services = new PlatformServices(new GameListener(this));
        services.configure("gdgpgncohfcogkhfgoghgmgfcogngbghgjgd");

        rootLayout = new RelativeLayout(this);
        rootLayout.setLayoutParams(createLayoutParams(true));

        // Must follow the rootLayout assignment, since startGame adds the game view to it.
        startGame(config, services);

        onSetup();

        // Called last, so views added by onSetup are already in the layout when it is shown.
        setContentView(rootLayout);
    }


    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    if (game != null && game.getServices() != null) {
                        game.getServices().onBackPressed();
                    }

                }
            });
            // Returns false without calling super, so the superclass's onKeyDown handling is
            // skipped for the back key.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on onCreate having set game, which Android always runs before onResume.
        Gdx.input.setInputProcessor(game.getRenderer());
        game.getServices().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    protected void onSetup() {

    }
}
