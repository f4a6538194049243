/*
 * Declares an empty public class with no fields or methods.
 */
package agency.message.fileadm;

public class Test {
}
