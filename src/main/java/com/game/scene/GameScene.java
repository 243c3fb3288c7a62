/*
 * Builds and animates one scene of a tile game on the shared stage taken from Game. The
 * constructor takes the stage, renderer, settings and strings from Game, registers entity types
 * and fades in an intro. Six state methods cover the main menu, new game, tutorial, game finished,
 * records and daily coins. Each of them tags the scene with setAction, adds its entities and logs
 * an event through the platform services. dispose nulls every field, so none of these methods may
 * run after it.
 */
package com.game.scene;

import a.a.a.g;
import a.a.b;
import a.a.d;

import com.badlogic.gdx.Gdx;
import com.engine.core.ArrayGenerator;
import com.engine.core.BaseScene;
import com.engine.core.GameData;
import com.engine.core.Stage;
import com.engine.core.data.PropertyFile;
import com.engine.core.render.ScreenRenderer;
import com.engine.core.services.PlatformServices;
import com.engine.core.ui.Button;
import com.engine.core.ui.CountLabel;
import com.engine.core.ui.Dialog;
import com.engine.core.ui.Entity;
import com.engine.core.ui.GameCamera;
import com.engine.core.ui.Picture;
import com.engine.core.ui.TextLabel;
import com.engine.core.ui.TimerLabel;
import com.game.scene.board.Board;

import java.util.Locale;
import java.util.Random;

public class GameScene extends BaseScene {
    private  Picture background;
    private  Stage scene;
    private  ScreenRenderer renderer;
    private PlatformServices analytics;
    /**
     * Store entries 1 and 3: strings supplies every displayed text by key, and settings supplies
     * the Lang index.
     */
    private PropertyFile settings, strings;
    private GameCamera viewport;
    /**
     * Last score given to onGameFinished; it is 0 after the constructor and after dispose.
     */
    private int score;

    public GameScene(Game game) {
        super(game, "", "scene1.s");
        score = 0;
        background = new Picture(0,  0, 9 /*bg*/);
        scene = game.getScene();
        renderer = game.getRenderer();
        renderer.setMode(0);
        settings = game.getStore().get(1);
        strings = game.getStore().get(3);    //strings
        renderer.setLayerCount(8);
        scene.register("ParticleEmitter", 6);
        scene.register("Board", 52);
        scene.register("TimerLabel", 9);
        scene.register("CountLabel", 2);
        scene.register("Dialog", 1);
        animateIn(new Intro());
        analytics = game.getServices();
    }

    /**
     * Adds 480 to x, so createLabel(-35, ...) starts at x 445; the label goes onto the stage at
     * layer 100 before it is returned.
     */
    private TextLabel createLabel(int x, int y, String key) {
        TextLabel label = new TextLabel(x + 480,  y,
                240, 30, strings.getString(key), "packedimages/arial.fnt", "packedimages/ariab.fnt",
                "000000DD", "FFFFFF33", game);
        label.scaleX = 1;
        label.scaleY = 1;
        label.layer = 100;
        label.visible = true;
        scene.add(label);
        return label;
    }

    /**
     * The offset moves the banner vertically (275 + offsetY). A value of -40 places it at y 235,
     * with x fixed at 510.
     */
    private TextLabel createBanner(int offsetY, String text) {
        TextLabel banner = new TextLabel(480 + 30, 275 + offsetY,
                400, 30, text, "packedimages/arial.fnt", "packedimages/ariab.fnt",
                "FF9582FF", "000000DD", game);
        banner.scaleX = 1;
        banner.scaleY = 1;
        banner.layer = 100;
        banner.visible = true;
        scene.add(banner);
        return banner;
    }

    /**
     * Makes the entity visible at alpha 0, hands the fadeIn chain (value 1f) to tweenManager, then
     * adds the entity to the stage; no caller adds these entities itself.
     */
    private void animateIn(Entity entity ) {
        entity.visible = true;
        entity.alpha = 0f;

        b fadeIn = b.b();
        fadeIn.a(d.a(entity, 0, 0.5f).a(1f).a(g.a)).a(tweenManager);

        scene.add(entity);
    }

    /**
     * Returns a visible, unscaled button at layer 100 that is not yet on the stage; callers must
     * set it up and add it.
     */
    private Button createButton() {
        Button button = new Button();

        button.layer = 100;

        button.scaleX = 1;
        button.scaleY = 1;
        button.visible = true;

        return button;
    }

    private void showScores() {
        // The level is used both as an offset to picture 11 and as an index into
        // GameData.levelNames, so it must be a valid index there.
        int currentLevel = game.getRecords().getLevel();

        Picture highlight = new Picture(240 + 480, 400,
                15, true);

        highlight.scaleX = 2;
        highlight.scaleY = 2;

        scene.add(highlight);

        b spin = b.b();
        spin.a(d.a(highlight, 3, 10f).a(360f).a(g.a)).a(-1, 0).a(tweenManager);

        Picture level = new Picture(240 + 480, 400,
                11 + currentLevel, true);
        scene.add(level);

        TextLabel levelInfo = createBanner(0, strings.getString(GameData.levelNames[currentLevel]));
        // Sits 40 px below the level banner (y 235 against 275) and shows the localized Sum text
        // with the records total, formatted with Locale.US.
        TextLabel sum = createBanner(-40, String.format(Locale.US, "%s: %s", strings.getString("Sum"), game.getRecords().getTotal()));

        // Every entity here starts 480 px to the right of the number given for it in this chain:
        // highlight and level go from 720 to 240, and both banners from 510 to 30.
        b slideIn = b.b().a(0.5f).d();
        slideIn.a(d.a(highlight, 1, 2 / 3f).a(240f).a(a.a.a.f.b));
        slideIn.a(d.a(level, 1, 2 / 3f).a(240f).a(a.a.a.f.b));
        slideIn.a(d.a(levelInfo, 1, 2 / 3f).a(30f).a(a.a.a.f.b));
        slideIn.a(d.a(sum, 1, 2 / 3f).a(30f).a(a.a.a.f.b));
        slideIn.e().a(tweenManager);
    }

    //************* API *******************

    @Override
    public void onGameFinished(int score) {
        // submitScore's boolean result chooses which header is built.
        boolean isRecord = game.getRecords().submitScore(score);
        this.score = score;
        String resultHeader;

        if (isRecord) {
            setAction("ACHIEVE_ACTION");
            // The first occurrence of the score's digits in the records list is wrapped; for score
            // 350, the first "350" becomes " *** 350 ***    " followed by the NewRecord text.
            resultHeader = game.getRecords().buildList("").replaceFirst(score + "", " *** " + score + " ***    " + strings.getString("NewRecord"));
        } else {
            setAction("ACHIEVE_ACTION");
            // Upper-cased gameFinished text, four line breaks, the Finished text, then the score
            // on its own line.
            resultHeader = strings.getString("gameFinished").toUpperCase() + "\n\n\n\n"
                           + strings.getString("Finished")+ "\n" + score;
        }
        // The dialog is the stage entity with id 1; without it no header or scores are shown, but
        // the tutorial flag is still cleared and the event logged.
        Dialog dialog = (Dialog) scene.findById(1);
        if (dialog != null) {
            dialog.text = resultHeader;
            showScores();
        }

        // After any finished game the tutorial flag is off, so the next startNewGame uses the
        // random board.
        game.getStore().setTutorial(false);

        analytics.logEvent("gameFinished","score",""+score);
    }

    @Override
    public void create() {
        // A 480 by 800 view, the same size that cell positions in startNewGame are measured
        // against.
        viewport = new GameCamera();
        viewport.setToOrtho(false, 480, 800);
        scene.add(viewport);
        renderer.setCamera(viewport);

        background.listener = null;
        background.fullScreen = true;
        scene.add(background);

        // GameActivity.onResume sets this same processor again after a pause.
        Gdx.input.setInputProcessor(renderer);
    }

    @Override
    public void dispose() {
        tweenManager.a();
        // Every later API call would dereference these nulled fields.
        background = null;
        scene = null;
        viewport = null;
        renderer = null;
        analytics = null;
        strings = null;
        settings = null;
        score = 0;
    }

    @Override
    public boolean isMainMenu() {
        // Called on the literal, so a null action gives false; any later setAction also makes it
        // false.
        return "MAIN_MENU_ACTION".equalsIgnoreCase(action);
    }

    @Override
    public void showMainMenu() {
        setAction("MAIN_MENU_ACTION");

        animateIn(new Picture(95, 670, 19));
        // Lang is read as a Long whose int value indexes GameData.languageLabels, so it must be
        // within that array.
        Long currentLang = settings.getLong("Lang");

        Button button = createButton();
        button.setup("LANG_ACTION", 420, 90, 60, 46, GameData.languageLabels[currentLang.intValue()]);
        scene.add(button);

        // Shown only when the services report an update, as a 265 by 45 button at x 0, y 755.
        if (game.getServices().isUpdateAvailable()) {
            Button update = createButton();
            update.setup("UPDATE_ACTION", 0, 755, 265, 45, strings.getString("UpdateGame"), "PIC", 30);
            scene.add(update);
        }
        analytics.logEvent("homeScreen", "null", "null");
    }

    @Override
    public void startNewGame() {
        setAction("NEW_GAME_ACTION");

        // The board is 12 lines upward by 9 across; UncoverAction reads items[column][row], so
        // its columns run upward and its rows across. Cells whose tile value is 0 stay null in items.
        final Button[][]  items = new Button[12][9];
        Board board = new Board();
        board.setItems(items);
        board.setRows(9);
        board.setColumns(12);

        scene.add(board);
        // Seeded from the clock; it is used only to place the fives below.
        Random random = new Random(System.currentTimeMillis());
        int totalItems = 12 * 9;
        int[] values;
        if (game.getStore().isTutorial()) {
            // Tiles.values fills the front and the rest stays 0; indices 96 to 107 are then
            // zeroed, which at 9 per row is row 10, columns 6 to 8, plus all of row 11.
            values = new int[totalItems];
            for (int i = 0; i < Tiles.values.length; i++) {
                values[i] = Tiles.values[i];
            }
            for (int i = totalItems - 12; i < totalItems; i++) {
                values[i] = 0;
            }

        } else {
            // randomArray(108, 4) fills the board, then three random indices are set to 5; an
            // index can repeat, leaving fewer than three fives.
            values = ArrayGenerator.randomArray(totalItems, 4);
            for (int i = 0; i < 3; i++) {
                values[random.nextInt(totalItems)] = 5;
            }
        }
        // The same 50 px step used for cell positions below.
        board.setCellSize(50);

        //  *************        UI      *******************

        int delay = 0;

        animateIn(new Picture(207, 751, 20));

        TimerLabel scoreLabel = new TimerLabel();
        scoreLabel.setup(205, 796,
                158, 60, "0");
        scoreLabel.layer = 100;
        scoreLabel.scaleX = 1;
        scoreLabel.scaleY = 1;
        scoreLabel.step = 0.5f;
        scoreLabel.running = false;
        animateIn(scoreLabel);

        animateIn(new Picture(12, 755, 16));
        CountLabel bonusLabel = new CountLabel();
        bonusLabel.setup(78, 792, 200, 20,
                "x " + game.getPlayer().getBonusCount(), 0);
        bonusLabel.scaleX = 1;
        bonusLabel.scaleY = 1;
        bonusLabel.layer = 100;
        animateIn(bonusLabel);

        b grid = b.b().a(0.16666667f).d();
        for (int row = 0; row < 12; row++) {
            // delay grows once per row, so all cells in a row share one delay: 4/30 ≈ 0.13 for row 0
            // up to 48/30 = 1.6 for row 11.
            delay+=4;
            for (int col = 0; col < 9; col++) {
                int ind = (row * 9) + col;
                // A zero value gets no button, no stage entry and no drop animation.
                if (values[ind] > 0) {
                    Button cell = new Button();
                    // y starts above the 800 px view; the value passed below, cell.y - 800, is
                    // 94 + row * 50.
                    cell.setup("UNCOVER_ACTION", 13 + col * 50,
                            894 + row * 50, 49, 49, "?");
                    cell.setValue(values[ind]);

                    cell.layer = 100;

                    cell.scaleX = 1;
                    cell.scaleY = 1;
                    cell.visible = true;
                    cell.setRow(col);
                    cell.setColumn(row);

                    items[row][col]  = cell;

                    scene.add(cell);

                    b drop = grid.c()
                            .a(delay / 30f);

                    drop.a(d.a(cell, 2, 1f)
                               .a(cell.y - 800)
                               .a(a.a.a.i.b));
                    drop.e();
                }
            }
        }
        grid.e();
        // The finished grid is passed to game.getAnimations().enter before it is handed to
        // tweenManager.
        game.getAnimations().enter(grid);

        grid.a(tweenManager);
        analytics.logEvent("gameStarted", "null", "null");
    }

    @Override
    public void showTutorial() {
        setAction("TUTORIAL_ACTION");
        Dialog dialog = (Dialog) scene.findById(1);
        if (dialog != null) {

            // The tutorial text goes above the dialog's current text with a blank line between;
            // calling it again stacks the text again.
            dialog.text = strings.getString("Tutorial") + "\n\n" + dialog.text;
        }
        analytics.logEvent("tutorial", "null", "null");
    }

    @Override
    public void showDailyCoins() {
        setAction("DAILY_COINS");

        // Each entity starts 480 px right of the number given for it in slideIn: coins 530, 780
        // and 780 go to 50, 300 and 300; caps 630 and 815 to 150 and 335; highlight 565 to 85;
        // labels 445, 695 and 695 to -35, 215 and 215.
        Picture highlight = new Picture(225 + 340, 610,
                15, true);

        scene.add(highlight);

        //dialog labels
        TextLabel todayCoins = createLabel(-35, 545, "Today");
        TextLabel laterCoins = createLabel(215, 545, "Tomorrow");
        TextLabel eachDayCoins = createLabel(215, 345, "EachDay");


        Picture coin0 = new Picture(530, 575,  17);
        Picture coin1 = new Picture(780, 575, 17);
        Picture coin2 = new Picture(780, 375, 17);
        Picture cap1  = new Picture(630, 590, 18);
        Picture cap2  = new Picture(815, 490, 18);
        cap2.flipped = true;
        cap2.rotation = -90;

        scene.add(coin0);
        scene.add(coin1);
        scene.add(coin2);
        scene.add(cap1);
        scene.add(cap2);

        b slideIn = b.b().d();
        slideIn.a(d.a(coin0, 1, 2 / 3f).a(50f).a(a.a.a.f.b));
        slideIn.a(d.a(coin1, 1, 2 / 3f).a(300f).a(a.a.a.f.b));
        slideIn.a(d.a(coin2, 1, 2 / 3f).a(300f).a(a.a.a.f.b));
        slideIn.a(d.a(cap1,  1, 2 / 3f).a(150f).a(a.a.a.f.b));
        slideIn.a(d.a(cap2,  1, 2 / 3f).a(335f).a(a.a.a.f.b));

        slideIn.a(d.a(highlight,  1, 2 / 3f).a(85f).a(a.a.a.f.b));

        slideIn.a(d.a(todayCoins, 1, 2 / 3f).a(-35f).a(a.a.a.f.b));
        slideIn.a(d.a(laterCoins, 1, 2 / 3f).a(215f).a(a.a.a.f.b));
        slideIn.a(d.a(eachDayCoins, 1, 2 / 3f).a(215f).a(a.a.a.f.b));
        slideIn.e().a(tweenManager);

        b spin = b.b();
        spin.a(d.a(highlight, 3, 10f).a(360f).a(g.a)).a(-1, 0).a(tweenManager);
        analytics.logEvent("dailyCoins", "null", "null");
    }

    @Override
    public void showRecords() {
        setAction("RECORDS_ACTION");
        Dialog dialog = (Dialog) scene.findById(1);
        if (dialog != null) {
            // buildList gets the dialog's current text and its result replaces it, whereas
            // onGameFinished passes an empty string.
            dialog.text = game.getRecords().buildList(dialog.text);
            showScores();
        }
        // Logged even when there is no dialog with id 1.
        game.getServices().logEvent("recordList", "null", "null");
    }

    @Override
    public int getScore() {
        // 0 until onGameFinished has run, and 0 again after dispose.
        return score;
    }
}
