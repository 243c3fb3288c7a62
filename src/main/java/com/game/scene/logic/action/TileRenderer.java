package com.game.scene.logic.action;

import com.engine.core.TextureAtlas;
import com.engine.core.sprite.EffectSprite;
import com.engine.core.sprite.SpriteLayer;
import com.engine.core.sprite.Tile;
import com.game.scene.Game;

/**
 * Draws the uncover effect for the tiles on the board.<br>
 * 
 */
public class TileRenderer {

    /**
     * Tween manager set for the uncover animations.
     */
    private a.a.h tweenGroup;

    /**
     * Provides the effect sprites.
     */
    private SpriteLayer spriteFactory;

    /**
     * Texture atlas for the tiles.
     */
    private TextureAtlas atlas;

    /**
     * Initializes a new TileRenderer
     * 
     * @param game the parent game
     */
    public TileRenderer(Game game) {
        spriteFactory = game.getEffectLayer();
        atlas = game.getAtlas();
    }

    /**
     * Draws the uncover effect when the player taps a tile.
     * 
     * @param sequence the animation sequence
     * @param x X coordinate of the effect
     * @param y Y coordinate of the effect
     * @param tileX X coordinate of the tile
     * @param tileY Y coordinate of the tile
     * @param type type of the tile
     * @param delay effect's starting time
     */
    private void drawEffect(a.a.b sequence, float x, float y, float tileX, float tileY, int type, float delay) {
        // obtain may return null; then only the effect is skipped, while render still queues the
        // tile fade and atlas steps.
        EffectSprite sprite = spriteFactory.obtain(x, y, 1f, 0);
        if (sprite != null) {
            sprite.depth = 29;
            sequence
                    .c()
                    .a(delay)
                    .a(a.a.d.a(sprite, 5).a(1f))
                    .a(a.a.d.a(sprite, 4, 0.15f).a(100f).a(a.a.a.g.a))
                    .a(a.a.d.a(sprite, 0, 0.1f).a(0f).a(a.a.a.j.b))
                    .a(a.a.d.a(sprite, 5).a(0f)).e();
        }
    }

    /**
     * Draws the uncover effect associated with this tile.
     * 
     * @param sequence the animation sequence
     * @param tile the uncovered tile
     * @param effectDelay the effect's starting time
     */
    public void render(a.a.b sequence, Tile tile, float effectDelay) {
        // Worked offset: a tile at (200, 300) puts the effect at (122, 277), that is x + 22 - 100
        // and y + 22 - 45.
        drawEffect(sequence, tile.x + 22 - 100, tile.y + 22 - 45, tile.x, tile.y,
                tile.getType(), effectDelay);

        // Both tile steps wait the same effectDelay as the effect, so all three start together.
        sequence.c().a(effectDelay).a(a.a.d.a(tile, 6).a(0f)).e();
        sequence.c().a(effectDelay).a(1, atlas).e();
    }

    /**
     * Sets a new Tween Group for all the animations used during the uncover
     * action.
     * 
     * @param group a new Tween Group
     */
    public void setTweenGroup(a.a.h group) {
        tweenGroup = group;
    }

}
