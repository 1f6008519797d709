// Stands in for the Ice 3.2 runtime (no registry serves it): a proxy, endpoint or identity string that cannot be parsed.
package Ice;

public class ProxyParseException extends LocalException
{
	public ProxyParseException(String message)
	{
		super(message);
	}
}
