// Stands in for the Ice 3.2 runtime (no registry serves it): base of the (checked) exceptions a Slice operation declares.
package Ice;

public abstract class UserException extends Exception
{
	public abstract String ice_name();
}
