/*
 * A marker interface with no methods, returned by MessageInfoProvider.
 */
package unnamed;

public interface MessageInfo {
}
