/*
 * BaseActivity keeps static, process-wide state that every screen extending it shares: the sound
 * and music controllers, the level packs with one rank adapter each, the tile bitmaps per theme,
 * and the inventory flag. onCreate reads the inventory once and loads the level packs once, then
 * calls the onDataRefresh or onDataError hook, which subclasses override. onResume starts the
 * music; onPause saves the inventory and stops the music. loadSounds, loadMusic and loadImages
 * each check for null or empty first, so any screen may call them again. GameEvents turns game
 * events into SoundManager sounds and plays nothing until loadSounds has run.
 */
package com.cytatec.game;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cytatec.game.view.indicator.RankAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BackgroundMusicController;
import unnamed.BitmapUtil;
import unnamed.GameConfig;
import unnamed.GameState;
import unnamed.LevelLoader;
import unnamed.LevelPack;
import unnamed.ServiceLocator;
import unnamed.SoundManager;
import unnamed.TreasureSettings;
import unnamed.ViewIds;

/**
 * What the three screens share: the sounds and the music, the levels and their rank pages, the
 * tile images, and the player's items.
 */
public class BaseActivity extends Activity {
    /**
     * Null until loadMusic creates it, and every use below checks for null first.
     */
    public static BackgroundMusicController musicController;
    /**
     * Created once by loadSounds; while it is null, every sound call is skipped without error.
     */
    public static SoundManager soundManager;
    /** The sounds of the game's events. */
    public static final GameEvents gameEvents = new GameEvents();
    /** The signed-in player, when there is one. */
    public static SessionInfo sessionInfo;

    /** One pack of levels per mode, in the menu's modeIndex order. */
    public static List<LevelPack> packs;
    /** The rank pages of each pack, by modeIndex. */
    public static RankAdapter[] packArray;
    /** Every level by its id. */
    public static Map<Integer, GameState> levels = new HashMap<>();
    /** The tile images of each theme, in GameConfig.themeNames order. */
    public static List<List<Bitmap>> pieceSets = Collections.synchronizedList(new ArrayList<List<Bitmap>>());
    /** The tile images scaled to a cell size, by theme and size. */
    public static Map<String, List<Bitmap>> scaledCache = Collections.synchronizedMap(new HashMap<String, List<Bitmap>>());
    /**
     * Static, so only the first onCreate in the process reads the preferences; later screens use
     * GameState.inventory as it stands in memory.
     */
    public static boolean inventoryLoaded;

    /**
     * One helper per activity, so each screen adds its own spinner.
     */
    public LoadingHelper loadingHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the level load below, so an onDataRefresh or onDataError override can
        // already show or hide the spinner.
        loadingHelper = new LoadingHelper();
        if (!inventoryLoaded) {
            loadInventory();
        }
        // packs is assigned only after a successful load, so a null here means no load has
        // succeeded yet, and a failed load is tried again on the next onCreate.
        if (packs == null) {
            try {
                List<LevelPack> loaded = LevelLoader.load(getApplicationContext());
                // The map is replaced as a whole, so no ids from an earlier load remain.
                levels.clear();
                levels.putAll(LevelLoader.byId(loaded));
                // Adapter i belongs to pack i. The adapters start with no stages; a screen fills
                // them later through RankAdapter.update.
                packArray = new RankAdapter[loaded.size()];
                for (int i = 0; i < loaded.size(); i++) {
                    packArray[i] = new RankAdapter();
                }
                // Assigned last, after levels and packArray are ready, so a non-null packs means
                // all three are set.
                packs = loaded;
                // Runs inside onCreate, before this screen's onResume.
                onDataRefresh();
            } catch (IOException e) {
                // packs stays null here, so the load is tried again by the next screen that is
                // created.
                onDataError();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        playBackgroundMusic();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saved on every pause, so the counts survive if the process is killed while in the
        // background; apply writes in the background.
        saveInventory();
        if (musicController != null) {
            musicController.stopMusic();
        }
    }

    /** The levels have been (re)loaded. */
    public void onDataRefresh() {
    }

    /** The levels could not be loaded. */
    public void onDataError() {
    }

    /** Starts this screen's background music, when the music switch is on. */
    public void playBackgroundMusic() {
        // Does nothing until loadMusic has created the controller.
        if (musicController != null) {
            musicController.startMusic();
        }
    }

    /**
     * The click uses the controller's page sound; it is silent until loadSounds has run.
     */
    public void playClickSound() {
        if (soundManager != null) {
            soundManager.playPage();
        }
    }

    public void loadSounds() {
        if (soundManager == null) {
            // Uses the application context because the manager is static and outlives this
            // activity.
            soundManager = new SoundManager(getApplicationContext());
        }
    }

    public void loadMusic() {
        if (musicController == null) {
            // Application context for the same reason as the sound manager.
            musicController = new BackgroundMusicController(getApplicationContext());
        }
        // Starts the music now, because this screen's onResume may already have run while the
        // controller was still null.
        playBackgroundMusic();
    }

    /**
     * Cuts each theme's tile sheet into its tiles. The list is filled with a place per theme first,
     * so a board that needs the tiles meanwhile waits for its theme.
     */
    public void loadImages() {
        // A non-empty list means a load has already started or finished, so the sheets are never
        // cut twice.
        if (!pieceSets.isEmpty()) {
            return;
        }
        // The first pass reserves one null slot per theme, so set(i, ...) has an index to write to
        // and size() already matches the theme count.
        for (int i = 0; i < GameConfig.themeNames.length; i++) {
            pieceSets.add(null);
        }
        for (int i = 0; i < GameConfig.themeNames.length; i++) {
            // Each theme's sheet is the asset named by its theme name followed by "s.dat", decoded
            // as an image and cut into boardRows × boardCols tiles.
            try (InputStream in = getAssets().open(GameConfig.themeNames[i] + "s.dat")) {
                pieceSets.set(i, BitmapUtil.split(BitmapFactory.decodeStream(in), GameConfig.boardRows, GameConfig.boardCols));
            } catch (IOException e) {
                // A theme whose sheet cannot be read gets an empty list, so after this method no
                // slot is left null.
                pieceSets.set(i, new ArrayList<Bitmap>());
            }
        }
    }

    /** The sound switch and the item counts, from the preferences. */
    public void loadInventory() {
        // Defaults: sound on, and three of each item when no value has been saved yet.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        GameState.inventory.setSoundOn(prefs.getBoolean("game_sound", true));
        GameState.inventory.setPromptCount(prefs.getInt("prompt_count", 3));
        GameState.inventory.setAddTimeCount(prefs.getInt("addtime_count", 3));
        GameState.inventory.setRefreshCount(prefs.getInt("refresh_count", 3));
        inventoryLoaded = true;
    }

    public void saveInventory() {
        // Uses the same keys as loadInventory, so any change to a key must be made in both
        // methods.
        PreferenceManager.getDefaultSharedPreferences(this).edit()
                .putBoolean("game_sound", GameState.inventory.isSoundOn())
                .putInt("prompt_count", GameState.inventory.getPromptCount())
                .putInt("addtime_count", GameState.inventory.getAddTimeCount())
                .putInt("refresh_count", GameState.inventory.getRefreshCount())
                .apply();
    }

    /** Shows the stored balance in this screen's coin label. */
    public void refreshCoins() {
        // findViewById returns null on screens without a coin label, and instanceof is false for
        // null, so those screens are left unchanged.
        View coins = findViewById(ViewIds.coins);
        if (coins instanceof TextView) {
            ((TextView) coins).setText(String.valueOf(ServiceLocator.get(this, TreasureSettings.class).getCoins()));
        }
    }

    /** A spinner over the screen while something loads. */
    public class LoadingHelper {
        /**
         * Null until the first show adds it.
         */
        public ProgressBar spinner;

        public void show() {
            if (spinner == null) {
                spinner = new ProgressBar(BaseActivity.this);
                // Added over the existing content and centred, only once; later calls to show only
                // change its visibility.
                addContentView(spinner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            spinner.setVisibility(View.VISIBLE);
        }

        public void hide() {
            if (spinner != null) {
                // Calling hide before any show does nothing.
                spinner.setVisibility(View.GONE);
            }
        }
    }

    /** The sound each game event plays. */
    public static class GameEvents {
        /**
         * Every method here first checks soundManager, so events raised before loadSounds play no
         * sound.
         */
        public void onReadyGo() {
            if (soundManager != null) {
                soundManager.playReadyGo();
            }
        }

        public void onSelect() {
            if (soundManager != null) {
                soundManager.playSelect();
            }
        }

        /**
         * A hint plays the controller's prompt sound.
         */
        public void onHint() {
            if (soundManager != null) {
                soundManager.playPrompt();
            }
        }

        /**
         * A matched pair plays the erase sound.
         */
        public void onMatch() {
            if (soundManager != null) {
                soundManager.playErase();
            }
        }

        public void onCombo() {
            if (soundManager != null) {
                soundManager.playCombo();
            }
        }

        public void onRefresh() {
            if (soundManager != null) {
                soundManager.playRefresh();
            }
        }

        public void onLevelEnd() {
            if (soundManager != null) {
                soundManager.playWin();
            }
        }

        public void onGameOver() {
            if (soundManager != null) {
                soundManager.playFail();
            }
        }
    }

    /** The signed-in player. */
    public static class SessionInfo {
        /**
         * Public and written directly; the getter only returns it.
         */
        public int playerLevel;

        public int getPlayerLevel() {
            return playerLevel;
        }
    }
}
