/*
 * Builds a Skin for one of the SkinType codes. The UI skin is loaded from a JSON file. The
 * text-button and select-box skins are put together in code from a white Arial font and a grey
 * square texture, each style registered under the name "default". Every call creates a new Skin,
 * and any other code returns null.
 */
package com.gardaro.games.mrl.skin;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.SelectBox;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.gardaro.core.GameContext;

public final class SkinFactory {
    /**
     * An unknown code gives null rather than an exception, so callers must handle a missing skin.
     */
    public static Skin create(int i) {
        switch (i) {
            case SkinType.UI_SKIN: {
                return GameContext.assets.loadSkin("data/uiskin.json");
            }
            case SkinType.TEXT_BUTTON: {
                Skin skin = new Skin();
                TextButton.TextButtonStyle textButtonStyle = new TextButton.TextButtonStyle();
                textButtonStyle.font = GameContext.assets.loadFont("data/fonts/ArialWhite.fnt");
                // Only the font and the up drawable are set on this style.
                textButtonStyle.up = new TextureRegionDrawable(new Sprite(GameContext.assets.loadTexture("data/texture/entity/square_grey.png")));
                skin.add("default", textButtonStyle);
                return skin;
            }
            case SkinType.SELECT_BOX: {
                Skin skin = new Skin();
                SelectBox.SelectBoxStyle selectBoxStyle = new SelectBox.SelectBoxStyle();
                // One drawable serves as every background and as the list selection, so the
                // hovered, open, disabled and selected states look alike; the list reuses the
                // box's font object.
                TextureRegionDrawable lineDrawable = new TextureRegionDrawable(new Sprite(GameContext.assets.loadTexture("data/texture/entity/square_grey.png")));
                selectBoxStyle.backgroundOver = lineDrawable;
                selectBoxStyle.backgroundOpen = lineDrawable;
                selectBoxStyle.backgroundDisabled = lineDrawable;
                selectBoxStyle.background = lineDrawable;
                selectBoxStyle.font = GameContext.assets.loadFont("data/fonts/ArialWhite.fnt");
                selectBoxStyle.listStyle = new List.ListStyle();
                selectBoxStyle.listStyle.font = selectBoxStyle.font;
                selectBoxStyle.listStyle.selection = lineDrawable;
                // The scroll style is left empty, with none of its drawables set.
                selectBoxStyle.scrollStyle = new ScrollPane.ScrollPaneStyle();
                skin.add("default", selectBoxStyle);
                return skin;
            }
            default:
                return null;
        }
    }
}
