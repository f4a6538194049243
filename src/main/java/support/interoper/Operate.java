/*
 * Callback that handles a named operation with a serializable argument and result.
 */
package support.interoper;

import java.io.Serializable;

public interface Operate {
	public Serializable invoke(String operation , Serializable d1);
	
}
