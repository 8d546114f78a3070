/*
 * Declares an empty public class with no fields or methods.
 */
package kr.co.valberen.game.catchcatch.ADs;

public class DatabaseHelper {
}
