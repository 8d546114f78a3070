package kr.co.valberen.game.catchcatch.ADs;

/**
 * The round's background: a Texture that Renderer loads with bg_* and draws across the screen.
 */
public class GameBackgroundImg extends Texture {
}
