/*
 * Runs one Locator query for middata, the realtime context, scada and scd1-1, and prints the
 * result or the LocatorException stack trace.
 */
package agency.message.cmd;

import agency.exception.LocatorException;
import agency.message.locater.Locator;

import context.Context;

public class Test
{
	public static void main(String[] args)
	{
		// 测试locator

		try
		{
			System.out.println(Locator.getLocatorResult("middata", Context.REALTIME, "scada", "scd1-1", "111"));
		}
		catch (LocatorException e)
		{
			e.printStackTrace();
		}
	}

}
