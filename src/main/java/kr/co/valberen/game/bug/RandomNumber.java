/*
 * Wraps one java.util.Random and returns integers from zero up to, but not including, the given
 * bound.
 */
package kr.co.valberen.game.bug;

import java.util.Random;

public class RandomNumber 
{
	private String TAG = Var.TAG;
	private Random rand = new Random();
	int number = 0;

	public RandomNumber()
	{

	}
	
	public int Rand(int count)
	{
		number = rand.nextInt(count);
		return number;
	}
}
