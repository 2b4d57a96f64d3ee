package architect;

import java.util.ArrayList;
import java.util.List;

public class NavigationChain
{
	Object result;
	/**
	 * Steps are appended in call order and never removed here, so a call chain such as push then
	 * replace records both steps in that order.
	 */
	List<Chain> chains = new ArrayList<>();

	/**
	 * Go back to the first path in the navigation stack.
	 */
	public NavigationChain backToRoot()
	{
		chains.add(new Chain(5));
		return this;
	}

	/**
	 * Set the {@link Path} to be pushed on top of the navigation stack.
	 *
	 * @param path {@link Path} to push on top.
	 */
	public NavigationChain push(StackablePath path)
	{
		chains.add(new Chain(path, 1));
		return this;
	}

	/**
	 * Set the {@link Path} to be replace the top of the navigation stack.
	 *
	 * @param path {@link Path} to replace the top with.
	 */
	public NavigationChain replace(StackablePath path)
	{
		chains.add(new Chain(path, 3));
		return this;
	}
	
	public static class Chain
	{
		StackablePath path;
		int type;

		/**
		 * A step with no path, as used by backToRoot.
		 */
		public Chain(int type)
		{
			this(null, type);
		}
		public Chain(StackablePath path, int type)
		{
			this.path = path;
			this.type = type;
		}
	}
}
