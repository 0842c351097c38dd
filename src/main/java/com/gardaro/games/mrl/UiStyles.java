/*
 * Static holders for a shared Skin and for four label styles, three text button styles and one
 * text field style.
 */
package com.gardaro.games.mrl;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

public final class UiStyles {
	/**
	 * Java starts each of these static references as null, so each must be assigned before it is
	 * read.
	 */
	public static Skin skin;
	public static Label.LabelStyle tinyLabelStyle;
	public static Label.LabelStyle largeLabelStyle;
	public static Label.LabelStyle mediumLabelStyle;
	public static Label.LabelStyle smallLabelStyle;
	public static TextButton.TextButtonStyle normalButtonStyle;
	public static TextButton.TextButtonStyle selectedButtonStyle;
	public static TextButton.TextButtonStyle disabledButtonStyle;
	public static TextField.TextFieldStyle textFieldStyle;
}
