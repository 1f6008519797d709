// Stands in for the Ice 3.2 runtime (no registry serves it): raised when the servant has not the operation of a request.
package Ice;

public class OperationNotExistException extends RequestFailedException
{
}
