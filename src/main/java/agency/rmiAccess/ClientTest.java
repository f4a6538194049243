/*
 * Empty public class with no fields, methods or behavior.
 */
package agency.rmiAccess;

public class ClientTest {
	
}
