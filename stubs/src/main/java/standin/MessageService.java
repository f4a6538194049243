package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for a service that takes operation messages (the buses MidMessage and
 * DataClient.messageCommand name, e.g. pas_dsacomp). The body is the operation text. The service
 * records it and answers nothing: these are requests with no response data.
 */
public class MessageService implements StandInServer.BusService {

	private final List<String> operations = new ArrayList<String>();

	public synchronized byte[] reply(StandInServer.Request request) throws IOException {
		operations.add(new String(request.body));
		return null;
	}

	/** The last operation received, null before any. */
	public synchronized String last() {
		return operations.isEmpty() ? null : operations.get(operations.size() - 1);
	}
}
