package kr.co.valberen.game.bug;

public class Var 
{
	public static String TAG = "Newkie";
	
	public static int splashTime = 1000;
	
	/**
	 * Static fields here are shared by every class in the process and hold their last assigned
	 * value until the process ends.
	 */
	public static boolean running = true;
	public static int seconds = 5;
	
	//////////////////////////////////////// HOMESCREEN
	public static int gameNumber = 5;// 게임 수
	public static int gameCount = 10; // 남은게임 
	
	//////////////////////////////////////// KEYPAD
	public static int keypadNumber = 9; // 블럭 숫자 **X**X 이면 9 
	public static int keypadCount = 9; // 남은게임 
	
	//////////////////////////////////////// FLASHING
	public static int flashTime = 400; // bug가 출현하는 시간
	
	//////////////////////////////////////// SHAKING
	public static int shakeCount = 10; // 남은게임 
	public static int bugsCount = 15; // 나오는 벌래 수
	
	//////////////////////////////////////// DRAGGING
	public static int dragCount = 200; // 남은게임 
	
	//////////////////////////////////////// COINS
	public static int coinsCount = 30; // 남은게임 
	
}
