/*
 * Callback that receives a serializable message arriving from a remote side.
 */
package support.interoper;

import java.io.Serializable;

public interface RemoteMessageListener {
	public void remoteMessageReceived(Serializable message);
}
