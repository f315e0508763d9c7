/*
 * Builds and drives the board of tile views for one level: setup stores the controller and
 * activity, then lays out one card per non-empty grid cell, sized and placed from that cell. Tile
 * bitmaps are cut from a theme sheet, scaled once per tile size and kept in shared static caches.
 * A click hands the card's cell to the controller's selectPiece. The check, prompt and explode
 * methods find a card in the cards array by the cell's row and column, so createCards must have
 * run and that slot must still hold a card.
 */
package com.cytatec.game.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.fadai.particlesmasher.ParticleSmasher;
import com.cytatec.game.BaseActivity;
import com.cytatec.game.GameActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.BitmapUtil;
import unnamed.CellState;
import unnamed.GameBoardController;
import unnamed.GameConfig;
import unnamed.GridCell;
import unnamed.ParticleEffect;
import unnamed.ResourceIds;
import unnamed.TilePair;

/**
 * 棋牌布局显示控件
 */
public class CardsView extends RelativeLayout {
    /**
     * Passed to every card that createCards builds, so it must be set before the cards are created
     * to take effect.
     */
    int levelIndex = 0;

    private GameBoardController levelData = null;
    /**
     * Mirrors the controller's grid by row and column; slots are null for empty cells and for
     * pieces already exploded.
     */
    private GameCard[][] cards = null;
    private final OnClickListener cellClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            GameCard card = (GameCard) v;
            levelData.selectPiece(card.getPiece());
        }
    };
    /**
     * Decoded once per view and scaled separately for each blocked cell.
     */
    private Bitmap obstacleBitmap = BitmapFactory.decodeResource(getResources(), ResourceIds.obstacle);
    private GameActivity activity;

    /**
     * 重新创建对局控件对象
     */
    public void createCards(boolean dropped) {


        String theme = levelData.getLevel().getTheme();



        // Every tile bitmap is scaled to the size of the first cell, so non-blocked cells are
        // expected to share that size.
        List<Bitmap> pieces = getScaledBitmaps(theme);

        removeAllViews();
        // The column count comes from row 0, so the grid needs at least one row.
        cards = new GameCard[levelData.getPieces().length][levelData.getPieces()[0].length];
        for (int i = 0; i < levelData.getPieces().length; i++) {
            for (int j = 0; j < levelData.getPieces()[i].length; j++) {
                GridCell cell = levelData.getPieces()[i][j];
                if (cell.getKind() == CellState.EMPTY) {
                    cards[i][j] = null;
                    continue;
                }
                // A tile kind is a 1-based index into the theme's bitmaps: kind 3 takes the bitmap
                // at index 2. Blocked cells use the obstacle image scaled to their own size.
                Bitmap bitmap = (cell.getKind() != CellState.BLOCKED) ? pieces.get(cell.getKind() - 1) :
                        BitmapUtil.scale(this.obstacleBitmap, cell.getWidth(), cell.getHeight());
                GameCard card = new GameCard(getContext(), levelIndex);
                // The card is added before bind because bind positions it through the
                // RelativeLayout params that addView assigns; bound first, it would have no params
                // to cast.
                addView(card, cell.getWidth(), cell.getHeight());
                card.bind(cell, bitmap, dropped);
                card.setOnClickListener(this.cellClickListener);
                cards[i][j] = card;
            }
        }
    }

    /**
     * 销毁图片块
     */
    public void explodePiece(final GridCell piece) {
        // Needs a card still present at this cell.
        final GameCard card = this.cards[piece.getRow()][piece.getCol()];
        ParticleSmasher particleSmasher = new ParticleSmasher(activity);
        ParticleEffect effect = particleSmasher.f(card);
        effect.setCount(1);
        effect.setDuration(1000);
        effect.setDelay(200);
        effect.setSpeed(2.0f);
        effect.setSize(2.0f);

        effect.setListener(new ParticleEffect.Listener() {
            /*完成*/
            @Override
            public void onFinish() {
                super.onFinish();
                // The slot is cleared only when the effect ends, so for the effect's duration the
                // card can still be reached through the array.
                removeView(cards[piece.getRow()][piece.getCol()]);
                cards[piece.getRow()][piece.getCol()] = null;
            }
            /*打碎*/

            @Override
            public void onSmash() {
                super.onSmash();

            }
        });

        effect.start();
    }

    /**
     * 根据主题名称载入图片资源
     */
    private List<Bitmap> loadPieceBitmaps(String theme) {
        // A theme not found in themeNames falls back to index 0.
        int index = 0;
        for (int i = 0; i < GameConfig.themeNames.length; i++) {
            if (GameConfig.themeNames[i].equalsIgnoreCase(theme)) {
                index = i;
                break;
            }
        }
        // The first call loads every theme in themeNames order. A theme whose asset fails to open,
        // decode or split adds no entry.
        if (BaseActivity.pieceSets.isEmpty()) {
            for (String name : GameConfig.themeNames) {

                // The asset name is the theme name followed by "s.dat".
                String assetTheme = String.format("%ss.dat", name);

                try {

                    InputStream is = getResources().getAssets().open(assetTheme);

                    Bitmap source = BitmapFactory.decodeStream(is);
                    is.close();

                    // Cuts the sheet into a boardRows by boardCols grid of tile bitmaps.
                    List<Bitmap> elements = BitmapUtil.split(source, GameConfig.boardRows, GameConfig.boardCols);
                    if (elements != null) {
                        BaseActivity.pieceSets.add(elements);
                    }
                } catch (Exception e) {

                    e.getMessage();
                }
            }
        } else {

            //确保资源初始化完全
            while (BaseActivity.pieceSets.get(index) == null) {
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

        return BaseActivity.pieceSets.get(index);
    }

    /**
     * 返回缓存片段图片
     */
    private List<Bitmap> getScaledBitmaps(String theme) {

        int pieceWidth = this.levelData.getPieces()[0][0].getWidth();
        int pieceHeight = this.levelData.getPieces()[0][0].getHeight();

        // The key joins theme and pixel size, so theme T with 60 by 72 cells gives "T_60_72", and
        // each theme is scaled once per distinct size.
        String scaledThemeKey = String.format("%s_%s_%s", theme, String.valueOf(pieceWidth), String.valueOf(pieceHeight));

        if (!BaseActivity.scaledCache.containsKey(scaledThemeKey)) {
            List<Bitmap> bitmaps = loadPieceBitmaps(theme);
            List<Bitmap> scaledBitmaps = new ArrayList<Bitmap>();
            for (Bitmap bmp : bitmaps) {
                scaledBitmaps.add(BitmapUtil.scale(bmp, pieceWidth, pieceHeight));
            }
            BaseActivity.scaledCache.put(scaledThemeKey, scaledBitmaps);
        }

        return BaseActivity.scaledCache.get(scaledThemeKey);

    }

    /**
     * 显示可以连接的图片
     */
    public void showConnection(final TilePair path) {
        // Both cells of the pair must still hold cards.
        this.cards[path.getFirst().getRow()][path.getFirst().getCol()].showPrompt();
        this.cards[path.getSecond().getRow()][path.getSecond().getCol()].showPrompt();
    }


    public void hideConnection(TilePair path) {
        this.cards[path.getFirst().getRow()][path.getFirst().getCol()].hidePrompt();
        this.cards[path.getSecond().getRow()][path.getSecond().getCol()].hidePrompt();
    }

    /**
     * 检查选中
     */
    public void checkPiece(GridCell piece) {
        // Selects the card, which enlarges it and hides any hint.
        this.cards[piece.getRow()][piece.getCol()].setChecked(true);
    }

    /**
     * 检查不选中
     */
    public void uncheckPiece(GridCell piece) {
        this.cards[piece.getRow()][piece.getCol()].setChecked(false);
    }


    /**
     * 构造器
     */
    public CardsView(Context context) {
        super(context);

    }


    public CardsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 建立游戏桌面
     *
     * @param data     游戏数据
     * @param activity 相关联的activity
     */
    public void setup(GameBoardController data, GameActivity activity) {
        // Controller and activity are stored before the cards are built: createCards reads the
        // controller, and explodePiece passes the activity to the particle effect.
        this.levelData = data;
        this.activity = activity;
        createCards(false);

    }

    public void setLevelIndex(int index) {
        levelIndex = index;
    }
}
